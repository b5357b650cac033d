package com.fenterex.k.a.b;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Field 1 is primaryKey and field 2 is secondaryKey.
 */
final class a_2Schema
	implements u
{


	public final Object a()
	{
		return new a_2();
	}

	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		a_2 data__ = (a_2) objData;

		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.primaryKey = input.h();
	break;
}
				case 2: {
	data__.secondaryKey = input.h();
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					input.a(n__, this);
					break;
				}
			}
		}

	}

	public final void a(o output, Object objData)
		throws java.io.IOException
	{
		a_2 data__ = (a_2) objData;
		if (data__.primaryKey != null)
			output.a(1, data__.primaryKey, false);
		if (data__.secondaryKey != null)
			output.a(2, data__.secondaryKey, false);

	}

	final HashMap fieldNumbers = new HashMap();

	a_2Schema()
	{

		fieldNumbers.put("primaryKey", 1);
		fieldNumbers.put("secondaryKey", 2);
	}


}
