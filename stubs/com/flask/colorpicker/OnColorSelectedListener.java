/*
 * Stand-in for the colour picker library com.flask.colorpicker (no registry here serves it):
 * told the colour of the swatch the user touches.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
