/*
 * Hosts one fragment, made by class name from the launching intent, and reports how the screen
 * closed to FragmentLauncher. finishWithResult stores a Bundle and then finishes; finish hands
 * that Bundle, or null if none was stored, to FragmentLauncher.closed with the intent.
 */
package lynx.light.chat.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Hosts one fragment, named by the intent's EXTRA_FRAGMENT, with EXTRA_ARGUMENTS as its arguments.
 */
public class FragmentWrapperActivity extends Activity
{
    public static final String EXTRA_FRAGMENT = "FragmentWrapperActivity.fragment";
    public static final String EXTRA_ARGUMENTS = "FragmentWrapperActivity.arguments";

    public static Context context_LYNX;

    private Bundle result;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context_LYNX = this;
        FrameLayout content = new FrameLayout(this);
        // The id differs from android.R.id.content, so the fragment transaction targets this
        // frame.
        content.setId(android.R.id.content + 1);
        setContentView(content);
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        // With saved state, the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null && name != null) {
            Fragment fragment = Fragment.instantiate(this, name, getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        }
    }

    /** Closes the screen with the hosted fragment's result (see FragmentLauncher). */
    public void finishWithResult(Bundle result)
    {
        this.result = result;
        finish();
    }

    @Override
    public void finish()
    {
        super.finish();
        // A finish without finishWithResult leaves result null, which cancels the launcher's
        // promise.
        FragmentLauncher.closed(getIntent(), result);
    }
}
