package com.zenlafen.light.colorpicker;

import android.content.DialogInterface;

/** The other button: closes the picker and keeps nothing. */
final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the picker's initial colour stays as it was.
        dialog.dismiss();
    }
}
