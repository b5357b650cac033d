package com.fenterex.cache;

import com.fenterex.android.AppContext;

import kik.core.model.Contact;
import lynx.light.util.DiskCache;
import lynx.light.util.MemoryCache;

/**
 * A request for a contact's picture, blurred by blurRadius when asked and the blur test says "Yes".
 */
public class ContactImage extends ImageRequest
{
    private ContactImage(String url, MemoryCache memoryCache, DiskCache diskCache, boolean blur, int blurRadius)
    {
        super(url, memoryCache, diskCache, blur, blurRadius);
    }

    /**
     * Null when there is no contact or it has no picture. The two flags (false at every call) have
     * no known use and are not read.
     */
    public static ContactImage create(Contact contact, MemoryCache memoryCache, DiskCache diskCache, boolean blur, int blurRadius, boolean flag1, boolean flag2, AppContext appContext)
    {
        // Both a missing contact and a missing picture give null, so callers must check before
        // loading.
        if (contact == null || contact.getPictureUrl() == null)
            return null;
        // The blur test is read once here and the request keeps the result, so a later change of
        // variant does not affect it.
        return new ContactImage(contact.getPictureUrl(), memoryCache, diskCache, blurs(blur, appContext), blurRadius);
    }
}
