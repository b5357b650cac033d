package com.zenlafen.light.colorpicker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/** OK: the selected colour becomes the Alt picker's next initial colour. */
final class PositiveClickListenerAlt implements ColorPickerClickListener {
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // As in PositiveClickListener but for the Alt picker; allColors is ignored.
        ColorPickerDialogsAlt.changeBackgroundColor(selectedColor);
    }
}
