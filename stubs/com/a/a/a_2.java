// Stand-in for the outside crash-report library's log (com.a.a): writes the message to the Android log.
package com.a.a;

import android.util.Log;

public final class a_2
{
    private a_2()
    {
    }

    public static void a(String message)
    {
        Log.w("CrashLog", message);
    }
}
