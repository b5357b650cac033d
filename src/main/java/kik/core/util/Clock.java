package kik.core.util;

/**
 * The time stamp for recorded events: the same clock as TimeUtils.
 */
public final class Clock
{
    private Clock()
    {
    }

    public static long now()
    {
        // Goes through TimeUtils so that both report the same time.
        return TimeUtils.currentTimeMillis();
    }
}
