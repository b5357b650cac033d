package com.fenterex.cache;

import com.fenterex.android.AppContext;

import kik.core.model.AvatarSource;
import lynx.light.util.DiskCache;
import lynx.light.util.MemoryCache;

/**
 * A request for a profile picture, blurred when asked and the blur test says "Yes".
 */
public class ProfileImageRequest extends ImageRequest
{
    private ProfileImageRequest(String url, MemoryCache memoryCache, DiskCache diskCache, boolean blur)
    {
        // Radius 0 gives every blurred profile picture BitmapEffects' default blur, and "#0#" in
        // its key.
        super(url, memoryCache, diskCache, blur, 0);
    }

    /**
     * Null when there is no source or it has no picture. The two flags (false at every call) have
     * no known use and are not read.
     */
    public static ProfileImageRequest create(AvatarSource source, MemoryCache memoryCache, boolean blur, DiskCache diskCache, boolean flag1, boolean flag2, AppContext appContext)
    {
        if (source == null || source.getPictureUrl() == null)
            return null;
        // The blur test is read once here, and the request keeps the result.
        return new ProfileImageRequest(source.getPictureUrl(), memoryCache, diskCache, blurs(blur, appContext));
    }
}
