package lynx.light.util;

import android.graphics.Bitmap;

import com.fenterex.async.Deferred;
import com.fenterex.cache.ImageLoader;

/**
 * Resolves the Deferred with the loaded bitmap, or fails it with the load's error.
 */
public class DeferredCallback implements ImageLoader.Callback
{
    private final Deferred deferred;

    public DeferredCallback(Deferred deferred)
    {
        this.deferred = deferred;
    }

    @Override
    public void onResponse(Bitmap bitmap, boolean immediate)
    {
        // The immediate flag is not used; every response resolves, null bitmaps included.
        this.deferred.resolve(bitmap);
    }

    @Override
    public void onError(Throwable error)
    {
        // The load's error is passed through unchanged.
        this.deferred.fail(error);
    }
}
