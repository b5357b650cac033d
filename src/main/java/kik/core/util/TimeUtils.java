// The app's clock: the current time in milliseconds.
package kik.core.util;

public final class TimeUtils
{
    private TimeUtils()
    {
    }

    public static long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }
}
