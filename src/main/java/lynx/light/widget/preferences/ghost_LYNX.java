/*
 * Handles a preference click by showing a confirmation dialog through the fragment's own fragment
 * manager. The dialog's task gets this listener and the clicked preference, and its second
 * callback is a DismissDialogListener.
 */
package lynx.light.widget.preferences;

import android.preference.Preference;
import android.preference.PreferenceFragment;

import lynx.light.chat.fragment.KikDialogFragment;

/**
 * Asks to confirm its setting; confirming applies it, cancelling dismisses.
 */
public class ghost_LYNX implements Preference.OnPreferenceClickListener {
    private final PreferenceFragment fragment_LYNX;

    public ghost_LYNX(PreferenceFragment fragment_LYNX2) {
        fragment_LYNX = fragment_LYNX2;
    }

    /**
     * Package-private so the task and listener, which get this object, can reach the hosting
     * fragment.
     */
    PreferenceFragment getFragment() {
        return fragment_LYNX;
    }

    @Override
    public boolean onPreferenceClick(Preference preference_LYNX) {
        // The dialog is shown without a tag.
        KikDialogFragment.create("", "", new PreferenceDialogTask(this, preference_LYNX), new DismissDialogListener(this))
                .show(fragment_LYNX.getFragmentManager(), null);
        return true;
    }
}
