package lynx.light.util;

import android.util.Log;

/**
 * Writes caught errors to the Android log.
 */
public final class ErrorLogger
{
    private ErrorLogger()
    {
    }

    public static void log(Throwable error)
    {
        // String.valueOf logs "null" instead of failing on a null error.
        Log.e("ErrorLogger", String.valueOf(error), error);
    }
}
