package com.fenterex.k.a.b;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Field 1 is type and field 2 is status, written as their value numbers and read back with
 * fromValue.
 */
final class iSchema
	implements u
{


	public final Object a()
	{
		return new i();
	}

	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		i data__ = (i) objData;

		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.type = i.a_2.fromValue(input.d());
	break;
}
				case 2: {
	data__.status = i.b_2.fromValue(input.d());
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
		i data__ = (i) objData;
		if (data__.type != null)
			output.b(1, data__.type.value, false);
		if (data__.status != null)
			output.b(2, data__.status.value, false);

	}

	final HashMap fieldNumbers = new HashMap();

	iSchema()
	{

		fieldNumbers.put("type", 1);
		fieldNumbers.put("status", 2);
	}


}
