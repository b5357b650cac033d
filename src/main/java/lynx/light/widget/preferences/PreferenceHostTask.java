/*
 * Dialog callback that, once the dialog fires it, hands the rab_LYNX host's fragment and the
 * stored preference to KikPreference.apply. Both references are set in the constructor.
 */
package lynx.light.widget.preferences;

import android.preference.Preference;

import lynx.light.chat.fragment.KikDialogFragment;

final class PreferenceHostTask extends KikDialogFragment.DialogCallback
{

    @Override
    public final void onCallback()
    {
        // getFragment is read only when the callback runs, so the fragment applied is the host's
        // fragment at that moment.
        KikPreference.apply(host.getFragment(), preference);
    }

    final Preference preference;
    final rab_LYNX host;
	private static final String Dont_Skid_Now_Go_Learn_Something = "Don't be a script kiddy, go actually learn something. Stealing credit is pathetic, you didn't make this or even contribute to it and you know it. Google and DuckDuckGo are amazing tools for searching. Did you know both of those have tons of links to learning material for almost any topic imaginable including Java, smali, Android, programming, and reverse engineering? AntiSkid written by Jordan";
	private static final String AntiSkid_Credits = "AntiSkid courtesy of Jordan Inspired By Morgan";

    PreferenceHostTask(rab_LYNX host_LYNX, Preference preference1)
    {
        super();
        host = host_LYNX;
        preference = preference1;
    }
}
