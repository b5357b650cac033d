package com.fenterex.k.a.category;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Field 1 is categoryId and field 2 is activeId. Changing a number breaks data written with the
 * old one.
 */
final class CategoryStateSchema
	implements u
{


	public final Object a()
	{
		return new CategoryState();
	}

	/**
	 * Always true, so a state with both ids null is still accepted.
	 */
	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		CategoryState data__ = (CategoryState) objData;

		// Runs until input.a(this) returns 0. Fields may come in any order, and a repeated field
		// keeps its last value.
		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.categoryId = input.g();
	break;
}
				case 2: {
	data__.activeId = input.g();
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Any number other than 1 or 2 is handed back to input, so unknown fields do
					// not stop the read.
					input.a(n__, this);
					break;
				}
			}
		}

	}

	public final void a(o output, Object objData)
		throws java.io.IOException
	{
		CategoryState data__ = (CategoryState) objData;
		// Null ids are skipped, so an empty state writes no fields.
		if (data__.categoryId != null)
			output.a(1, data__.categoryId, false);
		if (data__.activeId != null)
			output.a(2, data__.activeId, false);

	}

	final HashMap fieldNumbers = new HashMap();

	CategoryStateSchema()
	{

		// Must match the case labels in the read loop and the numbers passed when writing.
		fieldNumbers.put("categoryId", 1);
		fieldNumbers.put("activeId", 2);
	}


}
