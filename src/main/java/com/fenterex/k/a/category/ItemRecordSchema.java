/*
 * Maps ItemRecord fields to wire numbers 1 to 5 (categoryId, id, title, text, installDate) and
 * reads and writes them through protostuff Input and Output. mergeFrom loops over incoming field
 * numbers and assigns each known one onto an existing record. writeTo emits only the non-null
 * fields, in number order. getFieldName, getFieldNumber and the fieldNumbers map filled in the
 * constructor must list the same five pairs as the switch statements.
 */
package com.fenterex.k.a.category;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

final class ItemRecordSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new ItemRecord();
	}

	/**
	 * No field is required, so a record with every field null still passes.
	 */
	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		ItemRecord data__ = (ItemRecord) objData;

		// Loops until input.readFieldNumber(this) returns 0. Order does not matter, and a repeated
		// number keeps the last value read.
		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	data__.categoryId = input.readString();
	break;
}
				case 2: {
	data__.id = input.readString();
	break;
}
				case 3: {
	data__.title = input.readString();
	break;
}
				case 4: {
	data__.text = input.readString();
	break;
}
				case 5: {
	// The value from input.readInt64() is stored in the Long field, so it is always set, never
	// null, once field 5 is read.
	data__.installDate = input.readInt64();
	break;
}

				case 0:
				{
					return;
				}
				// Any number other than 0 to 5 goes to input.handleUnknownField, and the loop then
				// reads the next number.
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
		ItemRecord data__ = (ItemRecord) objData;
		if (data__.categoryId != null)
			output.writeString(1, data__.categoryId, false);
		if (data__.id != null)
			output.writeString(2, data__.id, false);
		if (data__.title != null)
			output.writeString(3, data__.title, false);
		if (data__.text != null)
			output.writeString(4, data__.text, false);
		// Unboxed only after the null check. A set value such as 0L is still written, since only
		// null is skipped.
		if (data__.installDate != null)
			output.writeInt64(5, data__.installDate.longValue(), false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "categoryId";
			case 2: return "id";
			case 3: return "title";
			case 4: return "text";
			case 5: return "installDate";
			default: return null;
		}
	}

	/**
	 * Returns 0 for any name not in fieldNumbers. For example "installDate" gives 5 but "date"
	 * gives 0.
	 */
	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return ItemRecord.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return ItemRecord.class.getName();
	}

	public final Class typeClass()
	{
		return ItemRecord.class;
	}

	final HashMap fieldNumbers = new HashMap();

	ItemRecordSchema()
	{

		fieldNumbers.put("categoryId", 1);
		fieldNumbers.put("id", 2);
		fieldNumbers.put("title", 3);
		fieldNumbers.put("text", 4);
		fieldNumbers.put("installDate", 5);
	}


}
