package lynx.light.util;

import com.fenterex.cache.ImageCache;

/**
 * Loaded pictures by key, the least recently used dropped past 4 MB of pixels.
 */
public class MemoryCache extends ImageCache
{
    public MemoryCache()
    {
        // 4 * 1024 * 1024 = 4,194,304, the size of one 1024 by 1024 bitmap at four bytes a pixel.
        super(4 * 1024 * 1024);
    }
}
