package com.fenterex.tracking.events;

/**
 * The kinds of analytics events the app tracks.
 */
public final class TrackedEvents
{
    /**
     * Only a holder for EventType, so it cannot be instantiated.
     */
    private TrackedEvents()
    {
    }

    public enum EventType
    {
        AB_TEST_JOINED
    }
}
