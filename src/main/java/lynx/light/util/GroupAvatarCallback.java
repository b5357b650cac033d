package lynx.light.util;

/**
 * Fills a holder with the loaded bitmap, as BitmapSyncCallback does.
 */
public class GroupAvatarCallback extends BitmapSyncCallback
{
    /**
     * Behaves exactly as BitmapSyncCallback with the same holder.
     */
    public GroupAvatarCallback(ImageUtils.BitmapHolder holder)
    {
        super(holder);
    }
}
