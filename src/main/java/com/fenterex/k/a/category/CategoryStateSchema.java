/*
 * Reads and writes CategoryState objects field by field, as strings: categoryId is field 1 and
 * activeId is field 2. mergeFrom fills an existing object from an Input, and writeTo emits its
 * non-null fields. getFieldName and getFieldNumber translate between these numbers and names, the
 * latter through the fieldNumbers map built in the constructor.
 */
package com.fenterex.k.a.category;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

final class CategoryStateSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new CategoryState();
	}

	/**
	 * No field is required, so every object counts as complete, even one with both ids null.
	 */
	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		CategoryState data__ = (CategoryState) objData;

		// Runs until input.readFieldNumber(this) returns 0. Fields may come in any order, and a
		// repeated field keeps its last value.
		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	data__.categoryId = input.readString();
	break;
}
				case 2: {
	data__.activeId = input.readString();
	break;
}

				// Number 0 marks the end of the message, which is why no field uses it.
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
		CategoryState data__ = (CategoryState) objData;
		// Null fields are skipped, so a null field and an absent one read back the same. An empty
		// string is not null and is written.
		if (data__.categoryId != null)
			output.writeString(1, data__.categoryId, false);
		if (data__.activeId != null)
			output.writeString(2, data__.activeId, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "categoryId";
			case 2: return "activeId";
			default: return null;
		}
	}

	/**
	 * Unknown names give 0, the same number that ends mergeFrom. For example "activeId" gives 2
	 * while "foo" gives 0.
	 */
	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return CategoryState.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return CategoryState.class.getName();
	}

	public final Class typeClass()
	{
		return CategoryState.class;
	}

	final HashMap fieldNumbers = new HashMap();

	CategoryStateSchema()
	{

		fieldNumbers.put("categoryId", 1);
		fieldNumbers.put("activeId", 2);
	}


}
