package kik.core.data;

import android.content.Context;

import lynx.light.chat.KikApplication;

/**
 * The app's stored data by key, kept in its "store" preferences as text.
 */
public final class Store
{
    private Store()
    {
    }

    /** The text stored under the key, or null. */
    public static String fetch(String key)
    {
        // Null when the key is absent. app_LYNX must be set before the first call.
        return KikApplication.app_LYNX.getSharedPreferences("store", Context.MODE_PRIVATE).getString(key, null);
    }
}
