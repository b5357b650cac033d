package lynx.light.util;

import android.graphics.Bitmap;

import com.fenterex.cache.ImageLoader;

/**
 * Fills a holder with the loaded bitmap; a failure leaves it empty. Either way the holder is done.
 */
public class BitmapSyncCallback implements ImageLoader.Callback
{
    private final ImageUtils.BitmapHolder holder;

    public BitmapSyncCallback(ImageUtils.BitmapHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Bitmap bitmap, boolean immediate)
    {
        this.holder.setBitmap(bitmap);
        // The bitmap is set before markDone, so a holder marked done already has it.
        this.holder.markDone();
    }

    @Override
    public void onError(Throwable error)
    {
        // No bitmap is set: a failed load ends like a load that returned nothing.
        this.holder.markDone();
    }
}
