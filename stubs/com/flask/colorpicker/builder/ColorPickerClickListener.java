/*
 * Stand-in for the colour picker library com.flask.colorpicker (no registry here serves it):
 * the dialog's positive button, told the selected colour and all the picked colours.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
