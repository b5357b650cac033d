/*
 * Builds the settings screen from R.xml.settings, gives four rows their click handlers by key, and
 * styles the list divider once the view exists.
 */
package lynx.light.chat.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;

import lynx.light.R;
import lynx.light.widget.preferences.Website_LYNX;
import lynx.light.widget.preferences.ghost_LYNX;
import lynx.light.widget.preferences.rab_LYNX;
import lynx.light.widget.preferences.theme_LYNX;
import lynx.light.widget.preferences.update_LYNX;

/**
 * The settings screen: each row shows its dialog when clicked.
 */
public class SettingsFragment extends PreferenceFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // Each key must exist in R.xml.settings; for an unknown key findPreference returns null
        // and this call throws NullPointerException.
        findPreference("ghost_LYNX").setOnPreferenceClickListener(new ghost_LYNX(this));
        findPreference("rab_LYNX").setOnPreferenceClickListener(new rab_LYNX(this));
        findPreference("update_LYNX").setOnPreferenceClickListener(new update_LYNX(this));
        findPreference("Website_LYNX").setOnPreferenceClickListener(new Website_LYNX());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The list view exists only after the view is created, so the divider is styled here
        // rather than in onCreate.
        theme_LYNX.setDivider_LYNX(view.findViewById(android.R.id.list));
    }
}
