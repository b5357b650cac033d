package lynx.light.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Bitmaps by name, each held softly so the collector may take it back.
 */
public class BitmapCache extends HashMap<String, SoftReference<Bitmap>>
{
}
