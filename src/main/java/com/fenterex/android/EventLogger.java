package com.fenterex.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lynx.light.chat.KikApplication;

/**
 * The app's event logger. An event made with createEvent is recorded when sent, with the
 * properties set on the logger at that time. When the app's ABTestManager gives a tracking key
 * for the event, it is recorded once more under that key.
 */
public class EventLogger
{
    public final class Event
    {
        public final String              name;
        public final Map<String, Object> properties = new HashMap<String, Object>();

        Event(String name)
        {
            this.name = name;
        }

        public final void send()
        {
            // Recorded with the logger's properties as they are now, before any tracking copy.
            record(this.name);
            ABTestManager manager = KikApplication.getABTestManager();
            // With no manager there is no tracking copy, but the event is still recorded under its
            // own name.
            String trackingKey = manager != null ? manager.getTrackingKey(this.name) : null;
            if (trackingKey != null)
                record(trackingKey);
        }
    }

    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final List<Event>         sentEvents = new ArrayList<Event>();

    public final Event createEvent(String name)
    {
        return new Event(name);
    }

    public final synchronized void setProperty(String name, Object value)
    {
        this.properties.put(name, value);
    }

    /** The sent events, oldest first. */
    public final synchronized List<Event> getSentEvents()
    {
        // A copy, so callers can walk it while other threads keep recording.
        return new ArrayList<Event>(this.sentEvents);
    }

    private synchronized void record(String name)
    {
        Event sent = new Event(name);
        // Copied at record time, so a later setProperty call does not change an event already
        // recorded.
        sent.properties.putAll(this.properties);
        this.sentEvents.add(sent);
    }
}
