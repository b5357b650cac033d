/*
 * Wraps a preference click listener so that a click first passes through the owning
 * KikModalPreference's own check and then through the wrapped listener. A SETTING_USED metric is
 * recorded only when both return true, using the modal preference's setting id and its app's
 * metrics tracker.
 */
package lynx.light.widget.preferences;

import android.preference.Preference;

import com.fenterex.metrics.events.types.MetricEvent;

import java.util.HashMap;
import java.util.Map;

import kik.core.util.Clock;

final class PreferenceClickTracker implements android.preference.Preference.OnPreferenceClickListener
{

    @Override
    public final boolean onPreferenceClick(Preference clickedPreference)
    {
        boolean flag = false;
        // If the modal preference rejects the click, the wrapped listener is never called and
        // false is returned.
        if (!modalPreference.onPreferenceClick(clickedPreference))
        {
            flag = false;
        } else
        {
            flag = clickListener.onPreferenceClick(clickedPreference);
            if (flag)
            {
                // The event map carries the setting id cast to long, and the event is stamped with
                // Clock.now().
                Map map = new HashMap<>();
                map.put("", (long) modalPreference.setting.getId());
                modalPreference.app.getMetrics().track(MetricEvent.SETTING_USED, null, null, map, Clock.now());
            }
        }
        return flag;
    }

    final KikModalPreference modalPreference;
    final android.preference.Preference.OnPreferenceClickListener clickListener;

    PreferenceClickTracker(KikModalPreference modalPreference, android.preference.Preference.OnPreferenceClickListener clickListener)
    {
        this.modalPreference = modalPreference;
        this.clickListener = clickListener;
    }
}
