package com.fenterex.k.a.b;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Field 1 is host, field 2 is each permission (repeated i) and field 3 is keys (an a_2).
 */
final class c_2Schema
	implements Schema
{


	public final Object newMessage()
	{
		return new c_2();
	}

	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		c_2 data__ = (c_2) objData;

		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	data__.host = input.readString();
	break;
}
				case 2: {
	if (data__.permissions == null)
		data__.permissions = new ArrayList();
	data__.permissions.add((i) input.mergeObject(null, i.SCHEMA));
	break;
}
				case 3: {
	data__.keys = (a_2) input.mergeObject(data__.keys, a_2.SCHEMA);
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
		c_2 data__ = (c_2) objData;
		if (data__.host != null)
			output.writeString(1, data__.host, false);
		// Null entries are skipped: a repeated field has no way to write one.
		if (data__.permissions != null)
			for (Object permission : data__.permissions)
				if (permission != null)
					output.writeObject(2, permission, i.SCHEMA, true);
		if (data__.keys != null)
			output.writeObject(3, data__.keys, a_2.SCHEMA, false);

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
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return c_2.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return c_2.class.getName();
	}

	public final Class typeClass()
	{
		return c_2.class;
	}

	final HashMap fieldNumbers = new HashMap();

	c_2Schema()
	{

		fieldNumbers.put("host", 1);
		fieldNumbers.put("permissions", 2);
		fieldNumbers.put("keys", 3);
	}


}
