package lynx.light.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.AttributeSet;

/**
 * The app's preference row.
 */
public class KikPreference extends Preference
{
    public KikPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Applies a confirmed preference: stores it as on (true under its key) in its screen's preferences. */
    static void apply(PreferenceFragment fragment, Preference preference)
    {
        // apply() updates memory at once and writes to disk in the background, reporting no
        // result.
        fragment.getPreferenceManager().getSharedPreferences().edit().putBoolean(preference.getKey(), true).apply();
    }
}
