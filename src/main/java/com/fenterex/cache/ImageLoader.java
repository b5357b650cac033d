package com.fenterex.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import lynx.light.util.MemoryCache;

/**
 * Loads pictures: from the request's memory cache, then its disk cache, then the loader's own memory
 * cache, else from the picture's URL through Volley (decoded within the size limits, 0 meaning none),
 * keeping the result in all three. Loaded pictures are told on the main thread.
 */
public class ImageLoader
{
    public interface Callback
    {
        void onResponse(Bitmap bitmap, boolean immediate);

        void onError(Throwable error);
    }

    /**
     * NoCache means Volley keeps no HTTP cache, so only the caches below keep pictures.
     */
    private final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
    private final Handler      main  = new Handler(Looper.getMainLooper());
    private final MemoryCache  ownCache = new MemoryCache();

    public ImageLoader()
    {
        // The queue's dispatch threads start with the loader.
        this.queue.start();
    }

    public final void load(ImageRequest request, Callback callback, boolean immediate)
    {
        // A limit of 0 by 0 means no size limit.
        load(request, callback, 0, 0, immediate);
    }

    /**
     * A cached picture is told inside this call when immediate is true, else posted to the main
     * thread like a loaded one.
     */
    public final void load(final ImageRequest request, final Callback callback, int maxWidth, int maxHeight, boolean immediate)
    {
        final String key = request.key(maxWidth, maxHeight);
        Bitmap cached = request.memoryCache != null ? request.memoryCache.get(key) : null;
        if (cached == null && request.diskCache != null) {
            cached = request.diskCache.get(key);
            // A disk hit is copied into memory, so the next lookup stops at the first cache.
            if (cached != null && request.memoryCache != null)
                request.memoryCache.put(key, cached);
        }
        if (cached == null)
            cached = this.ownCache.get(key);
        if (cached != null) {
            final Bitmap found = cached;
            // When immediate is true, the callback runs on the caller's thread before load
            // returns.
            if (immediate)
                callback.onResponse(found, true);
            else
                this.main.post(() -> callback.onResponse(found, false));
            return;
        }
        // Only a picture found in no cache reaches the network.
        this.queue.add(new com.android.volley.toolbox.ImageRequest(request.url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap loaded)
            {
                // Processed (blurred) before caching, so every cache holds the processed picture
                // under a key that names the blur.
                Bitmap bitmap = request.process(loaded);
                if (request.memoryCache != null)
                    request.memoryCache.put(key, bitmap);
                if (request.diskCache != null)
                    request.diskCache.put(key, bitmap);
                ownCache.put(key, bitmap);
                // Volley delivers responses on the main thread, so this runs there, like a posted
                // cached picture.
                callback.onResponse(bitmap, false);
            }
        }, maxWidth, maxHeight, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Failures are not cached, so a later load goes to the network again.
                callback.onError(error);
            }
        }));
    }
}
