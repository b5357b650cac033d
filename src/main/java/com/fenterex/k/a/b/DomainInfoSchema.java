/*
 * Protostuff schema that reads and writes a DomainInfo by field number. mergeFrom loops over field
 * numbers until the input reports 0, filling the object in place. writeTo emits only the fields
 * that are set. getFieldName and getFieldNumber map between names and numbers using the same three
 * entries.
 */
package com.fenterex.k.a.b;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Field 1 is host, field 2 is each permission (repeated Permission) and field 3 is keys
 * (DomainKeys).
 */
final class DomainInfoSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new DomainInfo();
	}

	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		DomainInfo data__ = (DomainInfo) objData;

		// The loop has no exit other than the case 0 return; each pass reads the next field
		// number.
		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	data__.host = input.readString();
	break;
}
				case 2: {
	// Each field-2 entry appends a new Permission, so permissions already on the object are kept
	// and the list grows in the order read.
	if (data__.permissions == null)
		data__.permissions = new ArrayList();
	data__.permissions.add((Permission) input.mergeObject(null, Permission.SCHEMA));
	break;
}
				case 3: {
	// Merging into the existing keys means two field-3 entries combine, with later values
	// replacing earlier ones field by field.
	data__.keys = (DomainKeys) input.mergeObject(data__.keys, DomainKeys.SCHEMA);
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Numbers other than 1 to 3 are left to the input to handle and are not stored
					// on the object.
					input.handleUnknownField(n__, this);
					break;
				}
			}
		}

	}

	public final void writeTo(Output output, Object objData)
		throws java.io.IOException
	{
		DomainInfo data__ = (DomainInfo) objData;
		if (data__.host != null)
			output.writeString(1, data__.host, false);
		// Null entries are skipped: a repeated field has no way to write one.
		if (data__.permissions != null)
			for (Object permission : data__.permissions)
				if (permission != null)
					output.writeObject(2, permission, Permission.SCHEMA, true);
		if (data__.keys != null)
			output.writeObject(3, data__.keys, DomainKeys.SCHEMA, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "host";
			case 2: return "permissions";
			case 3: return "keys";
			default: return null;
		}
	}

	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		// An unknown name gives 0, the same number that ends mergeFrom.
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return DomainInfo.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return DomainInfo.class.getName();
	}

	public final Class typeClass()
	{
		return DomainInfo.class;
	}

	final HashMap fieldNumbers = new HashMap();

	DomainInfoSchema()
	{

		fieldNumbers.put("host", 1);
		fieldNumbers.put("permissions", 2);
		fieldNumbers.put("keys", 3);
	}


}
