package lynx.light.chat;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenterex.metrics.Metrics;

/**
 * The application: keeps itself for the parts that reach the app through static helpers.
 */
public class KikApplication extends Application
{
    public static KikApplication app_LYNX;

    private final Metrics metrics = new Metrics();

    @Override
    public void onCreate()
    {
        super.onCreate();
        app_LYNX = this;
    }

    public Metrics getMetrics()
    {
        return metrics;
    }

    public static int getColorFromRes(int resId)
    {
        return app_LYNX.getResources().getColor(resId, null);
    }

    public static int dpToPx(int dp)
    {
        return Math.round(dp * app_LYNX.getResources().getDisplayMetrics().density);
    }

    /** Scales a size given for a density of 1 to the screen's density. */
    public static int scale(int size)
    {
        return dpToPx(size);
    }

    public static Bitmap loadBitmap(int resId)
    {
        return BitmapFactory.decodeResource(app_LYNX.getResources(), resId);
    }
}
