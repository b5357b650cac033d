package lynx.light.widget.preferences;

import android.preference.Preference;

import com.fenterex.metrics.events.types.MetricEvent;

import java.util.HashMap;
import java.util.Map;

import kik.core.util.Clock;

final class PreferenceClickTracker implements android.preference.Preference.OnPreferenceClickListener
{

    @Override
    public final boolean onPreferenceClick(Preference preference1)
    {
        boolean flag = false;
        if (!preference.onPreferenceClick(preference1))
        {
            flag = false;
        } else
        {
            flag = clickListener.onPreferenceClick(preference1);
            if (flag)
            {
                Map map = new HashMap<>();
                map.put("", (long) preference.setting.getId());
                preference.core.getMetrics().track(MetricEvent.SETTING_USED, null, null, map, Clock.now());
            }
        }
        return flag;
    }

    final KikModalPreference preference;
    final android.preference.Preference.OnPreferenceClickListener clickListener;

    PreferenceClickTracker(KikModalPreference kikmodalpreference, android.preference.Preference.OnPreferenceClickListener onpreferenceclicklistener)
    {
        preference = kikmodalpreference;
        clickListener = onpreferenceclicklistener;
    }
}
