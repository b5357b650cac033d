package com.fenterex.k.a.b;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Field 1 is host, field 2 is each permission (repeated i) and field 3 is keys (an a_2).
 */
final class c_2Schema
	implements u
{


	public final Object a()
	{
		return new c_2();
	}

	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		c_2 data__ = (c_2) objData;

		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.host = input.g();
	break;
}
				case 2: {
	if (data__.permissions == null)
		data__.permissions = new ArrayList();
	data__.permissions.add((i) input.a(null, i.SCHEMA));
	break;
}
				case 3: {
	data__.keys = (a_2) input.a(data__.keys, a_2.SCHEMA);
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
		c_2 data__ = (c_2) objData;
		if (data__.host != null)
			output.a(1, data__.host, false);
		// Null entries are skipped: a repeated field has no way to write one.
		if (data__.permissions != null)
			for (Object permission : data__.permissions)
				if (permission != null)
					output.a(2, permission, i.SCHEMA, true);
		if (data__.keys != null)
			output.a(3, data__.keys, a_2.SCHEMA, false);

	}

	final HashMap fieldNumbers = new HashMap();

	c_2Schema()
	{

		fieldNumbers.put("host", 1);
		fieldNumbers.put("permissions", 2);
		fieldNumbers.put("keys", 3);
	}


}
