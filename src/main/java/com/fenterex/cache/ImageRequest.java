package com.fenterex.cache;

import android.graphics.Bitmap;

import com.fenterex.android.AppContext;

import lynx.light.util.BitmapEffects;
import lynx.light.util.DiskCache;
import lynx.light.util.MemoryCache;

/**
 * A picture to load from its URL, the caches to look in first (either may be null) and whether
 * the loaded picture is blurred.
 */
public class ImageRequest
{
    final String      url;
    final MemoryCache memoryCache;
    final DiskCache   diskCache;
    private final boolean blur;
    private final int     blurRadius;

    /** A blur radius of 0 blurs by BitmapEffects' default. */
    protected ImageRequest(String url, MemoryCache memoryCache, DiskCache diskCache, boolean blur, int blurRadius)
    {
        this.url = url;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.blur = blur;
        this.blurRadius = blurRadius;
    }

    /** Blurring is asked for and the "Blur Profile Pictures" test's variant is "Yes". */
    static boolean blurs(boolean blur, AppContext appContext)
    {
        // The variant must be exactly "Yes". A null context or any other value means no blur.
        return blur && appContext != null && "Yes".equals(appContext.getSettings().getString("Blur Profile Pictures"));
    }

    /** The cache key: the URL, the blur and the size limits of the load. */
    final String key(int maxWidth, int maxHeight)
    {
        // For example, url "u" blurred at radius 0 with no limits gives "u#0#0x0", and unblurred
        // gives "u#-1#0x0". So a clear copy and a blurred copy never share a key.
        return this.url + "#" + (this.blur ? this.blurRadius : -1) + "#" + maxWidth + "x" + maxHeight;
    }

    final Bitmap process(Bitmap loaded)
    {
        if (!this.blur)
            return loaded;
        // A radius of 0 or less uses BitmapEffects' default blur.
        return this.blurRadius > 0 ? BitmapEffects.blur(loaded, this.blurRadius) : BitmapEffects.blur(loaded);
    }
}
