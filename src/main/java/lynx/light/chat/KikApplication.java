package lynx.light.chat;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.fenterex.android.ABTestManager;
import com.fenterex.android.AppContext;
import com.fenterex.android.EventLogger;
import com.fenterex.metrics.Metrics;
import com.fenterex.tracking.EventTracker;

import kik.a.i.RecordStore;

import lynx.light.analytics.AnalyticsProvider;

/**
 * The application: keeps itself for the parts that reach the app through static helpers.
 */
public class KikApplication extends Application implements AnalyticsProvider
{
    /**
     * Set in onCreate. The static helpers that use it (colours, dp, bitmaps, colour preference)
     * throw NullPointerException before then.
     */
    public static KikApplication app_LYNX;
    private static EventLogger eventLogger;
    private static ABTestManager abTestManager;
    private static AppContext appContext;
    private final EventTracker eventTracker = new EventTracker();
    private final Metrics metrics = new Metrics();
    /** The signed-in user's profile, set when the user signs in; null before. */
    public static UserProfile profile;
    private static RecordStore recordStore;

    @Override
    public void onCreate()
    {
        super.onCreate();
        app_LYNX = this;
        eventLogger = new EventLogger();
        // eventLogger is made first because the A/B test manager takes it.
        abTestManager = new ABTestManager(PreferenceManager.getDefaultSharedPreferences(this), eventLogger);
        recordStore = new RecordStore(this);
        // Made last because it takes abTestManager.
        appContext = new AppContext(abTestManager);
    }

    /** The one A/B test manager, made in onCreate. */
    public static ABTestManager getABTestManager()
    {
        return abTestManager;
    }

    /** What the image code reads from the app (its settings), made in onCreate. */
    public static AppContext getAppContext()
    {
        return appContext;
    }

    public static EventLogger getEventLogger()
    {
        return eventLogger;
    }

    public static AnalyticsProvider getAnalyticsProvider()
    {
        // The application itself, or null before onCreate.
        return app_LYNX;
    }

    @Override
    public EventTracker getEventTracker()
    {
        return eventTracker;
    }

    public Metrics getMetrics()
    {
        return metrics;
    }

    /** The app's record store. */
    public static RecordStore getRecordStore()
    {
        return recordStore;
    }

    public static int getColorFromRes(int resId)
    {
        // A null theme gives the resource's colour without resolving theme attributes.
        return app_LYNX.getResources().getColor(resId, null);
    }

    public static int dpToPx(int dp)
    {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * app_LYNX.getResources().getDisplayMetrics().density);
    }

    /** Scales a size given for a density of 1 to the screen's density. */
    public static int scale(int size)
    {
        return dpToPx(size);
    }

    public static Bitmap loadBitmap(int resId)
    {
        // Null when the resource can't be decoded as a bitmap.
        return BitmapFactory.decodeResource(app_LYNX.getResources(), resId);
    }

    /** Stores a colour given as "#aarrggbb" as the custom theme colour, under the hidden key theme_LYNX reads. */
    public static void applyHexColor(String hex)
    {
        // apply writes to disk in the background, but readers see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(app_LYNX).edit().putString("", hex).apply();
    }
}
