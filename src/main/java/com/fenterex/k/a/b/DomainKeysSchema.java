/*
 * Protostuff schema for DomainKeys. mergeFrom reads field numbers until it gets 0, setting each
 * key from its bytes. writeTo writes each non-null key under its number. The name map built in the
 * constructor and getFieldName agree on the same two entries.
 */
package com.fenterex.k.a.b;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

/**
 * Field 1 is primaryKey and field 2 is secondaryKey.
 */
final class DomainKeysSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new DomainKeys();
	}

	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		DomainKeys data__ = (DomainKeys) objData;

		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	// If field 1 appears twice, the later value replaces the earlier one, so the last one read
	// wins.
	data__.primaryKey = input.readBytes();
	break;
}
				case 2: {
	data__.secondaryKey = input.readBytes();
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					input.handleUnknownField(n__, this);
					break;
				}
			}
		}

	}

	public final void writeTo(Output output, Object objData)
		throws java.io.IOException
	{
		DomainKeys data__ = (DomainKeys) objData;
		// An empty ByteString is not null, so it is still written and reads back as empty rather
		// than null.
		if (data__.primaryKey != null)
			output.writeBytes(1, data__.primaryKey, false);
		if (data__.secondaryKey != null)
			output.writeBytes(2, data__.secondaryKey, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "primaryKey";
			case 2: return "secondaryKey";
			default: return null;
		}
	}

	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		// Any name not in the map, including a misspelt one, gives 0.
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return DomainKeys.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return DomainKeys.class.getName();
	}

	public final Class typeClass()
	{
		return DomainKeys.class;
	}

	final HashMap fieldNumbers = new HashMap();

	DomainKeysSchema()
	{

		fieldNumbers.put("primaryKey", 1);
		fieldNumbers.put("secondaryKey", 2);
	}


}
