/*
 * Turns each colour the wheel reports into the ColorPickerDialogs prefix plus Integer.toHexString
 * text and passes it to KikApplication.applyHexColor; toHexString drops leading zeros, so alpha
 * values below 0x10 give fewer than eight digits.
 */
package com.zenlafen.light.colorpicker;

import com.flask.colorpicker.OnColorSelectedListener;

import lynx.light.chat.KikApplication;

final class HexColorListener implements OnColorSelectedListener {
    @Override
    public void onColorSelected(int selectedColor) {
        String hexColor = ColorPickerDialogs.getColorPrefix()
                .concat(Integer.toHexString(selectedColor));
        KikApplication.applyHexColor(hexColor);
    }
}
