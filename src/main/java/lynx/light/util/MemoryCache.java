package lynx.light.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Loaded pictures by key, the least recently used dropped past 4 MB of pixels.
 */
public class MemoryCache extends LruCache<String, Bitmap>
{
    public MemoryCache()
    {
        super(4 * 1024 * 1024);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap)
    {
        return bitmap.getByteCount();
    }
}
