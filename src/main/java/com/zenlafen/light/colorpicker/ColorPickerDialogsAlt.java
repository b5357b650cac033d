/*
 * Matches ColorPickerDialogs with its own copy of the start colour and helper strings, but it
 * wires the positive button to PositiveClickListenerAlt instead. The dialog is a flower wheel
 * whose colour changes still go through HexColorListener, which reads its prefix from
 * ColorPickerDialogs and not from this class. State set here through changeBackgroundColor is
 * separate from the other class, so each one opens at the colour last set on that same class.
 */
package com.zenlafen.light.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import lynx.light.chat.KikApplication;

public class ColorPickerDialogsAlt {
    /**
     * Kept apart from ColorPickerDialogs.currentBackgroundColor; setting one never changes the
     * other.
     */
    private static int currentBackgroundColor = 0xFFFFFFFF;

    private static String getTitle() {
        byte[] encodedBytes = {};
        String result = "";
        // Each char comes from a single byte, so this builds text only from 8-bit values, with no
        // multi-byte decoding.
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    static String getEmptyPrefix() {
        byte[] encodedBytes = {};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    private static String getPositiveLabel() {
        byte[] encodedBytes = {0x4F, 0x6B};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    static String getColorPrefix() {
        byte[] encodedBytes = {0x23};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    static String getEmptyText() {
        byte[] encodedBytes = {};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    private static String getNegativeLabel() {
        byte[] encodedBytes = {};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    private static String getPrefsName() {
        byte[] encodedBytes = {};
        String result = "";
        for (int b : encodedBytes) {
            result += (char)b;
        }
        return result;
    }

    /**
     * Opens a new dialog every time. The only difference from the other class is the positive
     * listener, so a change to the shared options should be made in both classes.
     */
    public static void showColorPicker(Context context_LYNX) {
        ColorPickerDialogBuilder
                .with(context_LYNX)
                .setTitle(getTitle())
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new HexColorListener())
                .setPositiveButton(getPositiveLabel(), new PositiveClickListenerAlt())
                .setNegativeButton(getNegativeLabel(), new NegativeClickListener())
                .build()
                .show();
    }

    public static SharedPreferences getSP_LYNX() {
        // Opens a preferences file by the name that getPrefsName builds; the application object
        // must exist, or the call throws NullPointerException.
        return KikApplication.app_LYNX.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    /**
     * Only sets the start colour for later showColorPicker calls on this class.
     */
    static void changeBackgroundColor(int selectedColor) {
        currentBackgroundColor = selectedColor;
    }
}
