/*
 * Protostuff schema for ColorPreference: mergeFrom fills an existing ColorPreference field by
 * field until readFieldNumber returns 0, and writeTo emits only the fields that are set.
 * Name-to-number lookups go through the fieldNumbers map filled in the constructor; number-to-name
 * lookups go through the switch in getFieldName.
 */
package com.fenterex.k.a.color;

import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.util.HashMap;

/**
 * Field 1 is visible and field 2 is color, written as ColorName.value and read back with
 * ColorName.fromValue.
 */
final class ColorPreferenceSchema
	implements Schema
{


	public final Object newMessage()
	{
		return new ColorPreference();
	}

	/**
	 * Always true, so a preference with neither field set is still accepted.
	 */
	public final boolean isInitialized(Object data)
	{
		return true;
	}

	public final void mergeFrom(Input input, Object objData)
		throws java.io.IOException
	{
		ColorPreference data__ = (ColorPreference) objData;

		for (int n__ = input.readFieldNumber(this); ; n__ = input.readFieldNumber(this))
		{
			switch (n__)
			{
				case 1: {
	// The boolean read here is boxed into visible, a Boolean field that writeTo treats as unset
	// when null.
	data__.visible = input.readBool();
	break;
}
				case 2: {
	data__.color = ColorPreference.ColorName.fromValue(input.readEnum());
	break;
}

				case 0:
				{
					return;
				}
				default:
				{

					// Fields with other numbers are handed to the input to skip, so the loop goes
					// on to the next field.
					input.handleUnknownField(n__, this);
					break;
				}
			}
		}

	}

	public final void writeTo(Output output, Object objData)
		throws java.io.IOException
	{
		ColorPreference data__ = (ColorPreference) objData;
		// Unset fields are not written, so reading the bytes into a new ColorPreference leaves
		// them null.
		if (data__.visible != null)
			output.writeBool(1, data__.visible.booleanValue(), false);
		if (data__.color != null)
			output.writeEnum(2, data__.color.value, false);

	}

	public final String getFieldName(int number)
	{
		switch (number)
		{
			case 1: return "visible";
			case 2: return "color";
			default: return null;
		}
	}

	public final int getFieldNumber(String name)
	{
		Integer number = (Integer) fieldNumbers.get(name);
		// Names other than visible and color map to 0.
		return number == null ? 0 : number;
	}

	public final String messageName()
	{
		return ColorPreference.class.getSimpleName();
	}

	public final String messageFullName()
	{
		return ColorPreference.class.getName();
	}

	public final Class typeClass()
	{
		return ColorPreference.class;
	}

	final HashMap fieldNumbers = new HashMap();

	ColorPreferenceSchema()
	{

		fieldNumbers.put("visible", 1);
		fieldNumbers.put("color", 2);
	}


}
