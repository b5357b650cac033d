/*
 * Reads and writes SecretPayload objects, whose single bytes field is numbered 1 and named
 * "secret". mergeFrom reads field 1 with readBytes into an existing payload until it meets field
 * number 0. writeTo emits the field only when it is non-null. The name and number lookups agree
 * through the switch and the fieldNumbers map.
 */
package com.fenterex.k.a.secret;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

final class SecretPayloadSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new SecretPayload();
	}

	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		SecretPayload data__ = (SecretPayload) objData;

		// Loops until input.readFieldNumber(this) returns 0. A repeated field 1 overwrites the
		// earlier value, so the last one wins.
		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	data__.secret = input.readBytes();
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
		SecretPayload data__ = (SecretPayload) objData;
		// A null secret writes nothing, so it reads back as null. An empty ByteString is not null
		// and is written.
		if (data__.secret != null)
			output.writeBytes(1, data__.secret, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "secret";
			default: return null;
		}
	}

	/**
	 * Any name other than "secret" maps to 0, the number that ends mergeFrom.
	 */
	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return SecretPayload.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return SecretPayload.class.getName();
	}

	public final Class typeClass()
	{
		return SecretPayload.class;
	}

	final HashMap fieldNumbers = new HashMap();

	SecretPayloadSchema()
	{

		fieldNumbers.put("secret", 1);
	}


}
