/*
 * Starts FragmentWrapperActivity hosting SettingsFragment when created, and keeps itself in
 * context_LYNX.
 */
package lynx.light.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the screen that hosts the app's fragments.
 */
public class IntroActivity extends Activity
{
    public static Context context_LYNX;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context_LYNX = this;
        // No EXTRA_LAUNCH is put, so on close FragmentLauncher looks up id 0, finds no promise and
        // does nothing.
        startActivity(new Intent(this, FragmentWrapperActivity.class).putExtra(FragmentWrapperActivity.EXTRA_FRAGMENT, lynx.light.chat.fragment.SettingsFragment.class.getName()));
    }
}
