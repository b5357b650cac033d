package com.fenterex.metrics.events.types;

/**
 * The kinds of usage event the app records.
 */
public enum MetricEvent
{
    /**
     * The only kind defined; a record's first, second and data carry the details.
     */
    SETTING_USED
}
