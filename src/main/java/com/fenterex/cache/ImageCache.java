package com.fenterex.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded images by key, the least recently used dropped first once their bytes pass the limit.
 */
public class ImageCache {
    private final LruCache<String, Bitmap> bitmaps;

    public ImageCache(int maxBytes) {
        bitmaps = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The limit counts bytes, not entries. For example, a 100x100 ARGB_8888 bitmap
                // counts 40000.
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return bitmaps.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
