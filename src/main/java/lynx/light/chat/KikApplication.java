package lynx.light.chat;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kik.a.i.o;

/**
 * The application: keeps itself for the parts that reach the app through static helpers.
 */
public class KikApplication extends Application
{
    public static KikApplication app_LYNX;
    /** The signed-in user's profile, set when the user signs in; null before. */
    public static UserProfile profile;
    private static o recordStore;

    @Override
    public void onCreate()
    {
        super.onCreate();
        app_LYNX = this;
        recordStore = new o(this);
    }

    /** The app's record store. */
    public static o getRecordStore()
    {
        return recordStore;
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
