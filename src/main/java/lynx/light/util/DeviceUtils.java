package lynx.light.util;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceUtils
{
    private DeviceUtils()
    {
    }

    /**
     * An emulator counts as a test device: a generic build fingerprint, an SDK product or the
     * emulator's hardware names.
     */
    public static boolean isTestDevice()
    {
        // One match is enough; the prefix and name checks are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.startsWith("sdk")
            || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }
}
