/*
 * Keeps analytics events in memory in the order trackEvent is called. Each TrackedEvent holds the
 * type, a copy of the parameters and the time, and getTrackedEvents returns a copy of the list.
 * Both methods lock the tracker.
 */
package com.fenterex.tracking;

import com.fenterex.tracking.events.TrackedEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the analytics events it is given, oldest first.
 */
public class EventTracker
{
    public static final class TrackedEvent
    {
        public final TrackedEvents.EventType type;
        public final Map                     params;
        public final long                    time;

        TrackedEvent(TrackedEvents.EventType type, Map params, long time)
        {
            this.type = type;
            this.params = params;
            this.time = time;
        }
    }

    private final List<TrackedEvent> trackedEvents = new ArrayList<TrackedEvent>();

    public synchronized void trackEvent(TrackedEvents.EventType type, Map params, long time)
    {
        // Copying params keeps later edits to the caller's map out of the stored event; a null map
        // throws NullPointerException.
        trackedEvents.add(new TrackedEvent(type, new HashMap(params), time));
    }

    public synchronized List<TrackedEvent> getTrackedEvents()
    {
        return new ArrayList<TrackedEvent>(trackedEvents);
    }
}
