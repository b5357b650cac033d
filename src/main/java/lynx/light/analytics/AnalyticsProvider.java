package lynx.light.analytics;

import com.fenterex.tracking.EventTracker;

/**
 * Gives the app's analytics event tracker.
 */
public interface AnalyticsProvider
{
    /**
     * KikApplication gives one tracker, made with the application.
     */
    EventTracker getEventTracker();
}
