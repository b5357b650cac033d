/*
 * Gives the current wall-clock time in milliseconds since the epoch; Clock.now passes it on.
 */
package kik.core.util;

/**
 * The app's clock.
 */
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
