/*
 * Holds tracked events in memory as Record objects with final fields, in the order track is
 * called. track appends and getRecords returns a copy. Both are synchronized on the Metrics
 * instance, so concurrent callers never see a half-updated list.
 */
package com.fenterex.metrics;

import com.fenterex.metrics.events.types.MetricEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's usage metrics: keeps each tracked event with its data and time, in order.
 */
public class Metrics
{
    public static final class Record
    {
        public final MetricEvent event;
        public final Object first;
        public final Object second;
        public final Map<String, Object> data;
        public final long time;

        Record(MetricEvent event, Object first, Object second, Map<String, Object> data, long time)
        {
            this.event = event;
            this.first = first;
            this.second = second;
            // The map is kept as passed, so later changes the caller makes to it show in this
            // record.
            this.data = data;
            this.time = time;
        }
    }

    private final List<Record> records = new ArrayList<>();

    public synchronized void track(MetricEvent event, Object first, Object second, Map<String, Object> data, long time)
    {
        records.add(new Record(event, first, second, data, time));
    }

    public synchronized List<Record> getRecords()
    {
        // A copy, so callers can iterate over it while track keeps adding.
        return new ArrayList<>(records);
    }
}
