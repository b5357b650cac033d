package lynx.light.chat.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.e.Promise;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a fragment in FragmentWrapperActivity; getResult() is the promise of the result Bundle the
 * fragment closes with, cancelled when the screen closes with none.
 */
public final class FragmentLauncher
{
    /** Names a fragment class and the arguments it gets. */
    public static class Builder
    {
        /**
         * Package access: launch reads it when it builds the intent.
         */
        final Class<? extends Fragment> fragment;
        protected final Bundle arguments = new Bundle();

        protected Builder(Class<? extends Fragment> fragment)
        {
            this.fragment = fragment;
        }
    }

    static final String EXTRA_LAUNCH = "FragmentLauncher.launch";

    /**
     * Promises of screens still open, by launch id. Entries leave only in closed.
     */
    private static final Map<Integer, Promise<Bundle>> open = new HashMap<Integer, Promise<Bundle>>();
    private static int launches;

    private final Promise<Bundle> result = new Promise<Bundle>();

    private FragmentLauncher()
    {
    }

    public final Promise<Bundle> getResult()
    {
        return result;
    }

    public static FragmentLauncher launch(Builder builder, Activity activity)
    {
        FragmentLauncher launcher = new FragmentLauncher();
        int id;
        synchronized (open) {
            // Ids start at 1, so the 0 that getIntExtra returns for an intent without an id
            // matches no entry.
            id = ++launches;
            // Registered before the activity starts, so its close always finds the entry.
            open.put(id, launcher.result);
        }
        activity.startActivity(new Intent(activity, FragmentWrapperActivity.class)
                .putExtra(FragmentWrapperActivity.EXTRA_FRAGMENT, builder.fragment.getName())
                .putExtra(FragmentWrapperActivity.EXTRA_ARGUMENTS, builder.arguments)
                .putExtra(EXTRA_LAUNCH, id));
        return launcher;
    }

    /** The screen opened by launch closed: resolves its promise with result, or cancels it when null. */
    static void closed(Intent intent, Bundle result)
    {
        Promise<Bundle> promise;
        synchronized (open) {
            promise = open.remove(intent.getIntExtra(EXTRA_LAUNCH, 0));
        }
        // There is no entry when the intent carries no id or the promise was already settled, for
        // example by a second finish.
        if (promise == null)
            return;
        // An empty Bundle is a result. Only null cancels.
        if (result != null)
            promise.resolve(result);
        else
            promise.cancel();
    }
}
