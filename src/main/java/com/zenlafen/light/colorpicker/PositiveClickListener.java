package com.zenlafen.light.colorpicker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/** OK: the selected colour becomes the picker's next initial colour. */
final class PositiveClickListener implements ColorPickerClickListener {
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // allColors is ignored; only the selected colour is passed on.
        ColorPickerDialogs.changeBackgroundColor(selectedColor);
    }
}
