package com.fenterex.k.a.category;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Numbers 1 to 5 map to categoryId, id, title, text and installDate. Reading, writing and
 * fieldNumbers must stay in step.
 */
final class ItemRecordSchema
	implements u
{


	public final Object a()
	{
		return new ItemRecord();
	}

	/**
	 * Always true, so no field is required.
	 */
	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		ItemRecord data__ = (ItemRecord) objData;

		// Loops until input.a(this) returns 0. Order does not matter, and a repeated number keeps
		// the last value read.
		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.categoryId = input.g();
	break;
}
				case 2: {
	data__.id = input.g();
	break;
}
				case 3: {
	data__.title = input.g();
	break;
}
				case 4: {
	data__.text = input.g();
	break;
}
				case 5: {
	// The value from input.b() is stored in the Long field, so it is always set, never null, once
	// field 5 is read.
	data__.installDate = input.b();
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Unknown numbers go to input instead of causing an error.
					input.a(n__, this);
					break;
				}
			}
		}

	}

	public final void a(o output, Object objData)
		throws java.io.IOException
	{
		ItemRecord data__ = (ItemRecord) objData;
		if (data__.categoryId != null)
			output.a(1, data__.categoryId, false);
		if (data__.id != null)
			output.a(2, data__.id, false);
		if (data__.title != null)
			output.a(3, data__.title, false);
		if (data__.text != null)
			output.a(4, data__.text, false);
		// Unboxed only after the null check. Calling longValue() on a null installDate would
		// throw.
		if (data__.installDate != null)
			output.a(5, data__.installDate.longValue(), false);

	}

	final HashMap fieldNumbers = new HashMap();

	ItemRecordSchema()
	{

		// Same numbering as the switch cases and the write calls.
		fieldNumbers.put("categoryId", 1);
		fieldNumbers.put("id", 2);
		fieldNumbers.put("title", 3);
		fieldNumbers.put("text", 4);
		fieldNumbers.put("installDate", 5);
	}


}
