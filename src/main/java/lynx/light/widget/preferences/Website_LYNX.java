/*
 * Answers a preference click with a dialog of two buttons, each wired to a WebsiteLinkListener
 * that gets this listener and a flag.
 */
package lynx.light.widget.preferences;

import android.app.AlertDialog;
import android.preference.Preference;

import lynx.light.R;

/**
 * Offers the website: opening shows its link, closing dismisses.
 */
public class Website_LYNX implements Preference.OnPreferenceClickListener {

    @Override
    public boolean onPreferenceClick(Preference preference_LYNX) {
        new AlertDialog.Builder(preference_LYNX.getContext())
                .setTitle("")
                .setMessage("")
                .setPositiveButton(R.string.button_open, new WebsiteLinkListener(this, true))
                .setNegativeButton(R.string.button_close, new WebsiteLinkListener(this, false))
                .show();
        // True marks the click as handled.
        return true;
    }
}
