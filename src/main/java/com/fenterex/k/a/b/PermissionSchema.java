/*
 * Protostuff schema for Permission: mergeFrom fills an existing Permission one field at a time
 * until readFieldNumber returns 0, and writeTo emits only the fields that are set. The
 * field-number map built in the constructor answers name lookups, while getFieldName answers
 * number lookups.
 */
package com.fenterex.k.a.b;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

/**
 * Field 1 is type and field 2 is status, written as their value numbers and read back with
 * fromValue.
 */
final class PermissionSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new Permission();
	}

	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		Permission data__ = (Permission) objData;

		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	// An enum number other than 0 or 1 makes fromValue return null, so type reads back as unset
	// instead of failing.
	data__.type = Permission.Type.fromValue(input.readEnum());
	break;
}
				case 2: {
	data__.status = Permission.Status.fromValue(input.readEnum());
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Other field numbers go to the input to skip, so reading carries on past
					// them.
					input.handleUnknownField(n__, this);
					break;
				}
			}
		}

	}

	public final void writeTo(Output output, Object objData)
		throws java.io.IOException
	{
		Permission data__ = (Permission) objData;
		// A null field is left out, so merging the bytes into an object keeps that object's own
		// value for it.
		if (data__.type != null)
			output.writeEnum(1, data__.type.value, false);
		if (data__.status != null)
			output.writeEnum(2, data__.status.value, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "type";
			case 2: return "status";
			default: return null;
		}
	}

	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		// Any name other than type or status gives 0.
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return Permission.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return Permission.class.getName();
	}

	public final Class typeClass()
	{
		return Permission.class;
	}

	final HashMap fieldNumbers = new HashMap();

	PermissionSchema()
	{

		fieldNumbers.put("type", 1);
		fieldNumbers.put("status", 2);
	}


}
