package com.fenterex.k.a.color;

import com.b.a.k;
import com.b.a.o;
import com.b.a.u;

import java.util.HashMap;

/**
 * Field 1 is visible and field 2 is color, written as ColorName.value and read back with
 * ColorName.fromValue.
 */
final class ColorPreferenceSchema
	implements u
{


	public final Object a()
	{
		return new ColorPreference();
	}

	/**
	 * Always true, so a preference with neither field set is still accepted.
	 */
	public final boolean a(Object data)
	{
		return true;
	}

	public final void a(k input, Object objData)
		throws java.io.IOException
	{
		ColorPreference data__ = (ColorPreference) objData;

		for (int n__ = input.a(this); ; n__ = input.a(this))
		{
			switch (n__)
			{
				case 1: {
	data__.visible = input.c();
	break;
}
				case 2: {
	data__.color = ColorPreference.ColorName.fromValue(input.d());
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
		ColorPreference data__ = (ColorPreference) objData;
		if (data__.visible != null)
			output.a(1, data__.visible.booleanValue(), false);
		if (data__.color != null)
			output.b(2, data__.color.value, false);

	}

	final HashMap fieldNumbers = new HashMap();

	ColorPreferenceSchema()
	{

		fieldNumbers.put("visible", 1);
		fieldNumbers.put("color", 2);
	}


}
