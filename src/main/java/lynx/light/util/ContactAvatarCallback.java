package lynx.light.util;

/**
 * Fills a holder with the loaded bitmap, as BitmapSyncCallback does.
 */
public class ContactAvatarCallback extends BitmapSyncCallback
{
    /**
     * Behaves exactly as BitmapSyncCallback with the same holder.
     */
    public ContactAvatarCallback(ImageUtils.BitmapHolder holder)
    {
        super(holder);
    }
}
