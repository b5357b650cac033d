/*
 * Handles a preference click by showing a confirmation dialog through the fragment's fragment
 * manager. A PreferenceUpdateTask gets this listener and the clicked preference, and the dialog is
 * given no second callback.
 */
package lynx.light.widget.preferences;

import android.preference.Preference;
import android.preference.PreferenceFragment;

import lynx.light.chat.fragment.KikDialogFragment;

/**
 * Asks to confirm its setting; confirming applies it, cancelling closes the dialog.
 */
public class update_LYNX implements Preference.OnPreferenceClickListener {
    private final PreferenceFragment fragment_LYNX;

    public update_LYNX(PreferenceFragment fragment_LYNX2) {
        fragment_LYNX = fragment_LYNX2;
    }

    /**
     * Package-private so the task, which gets this object, can reach the hosting fragment.
     */
    PreferenceFragment getFragment() {
        return fragment_LYNX;
    }

    @Override
    public boolean onPreferenceClick(Preference preference_LYNX) {
        KikDialogFragment.create("", "", new PreferenceUpdateTask(this, preference_LYNX), null)
                .show(fragment_LYNX.getFragmentManager(), null);
        return true;
    }
}
