package com.fenterex.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Arrays;

import kik.core.model.ContentImage;
import lynx.light.util.BitmapEffects;

/**
 * A content message's preview image: decoded from the attachment's bytes through a cache,
 * optionally blurred, with an optional colour laid over it.
 */
public class ContentPreviewImageView extends ImageView {

    /** Told whether a preview could be decoded and shown. */
    public interface OnLoadListener {
        void onImageLoaded(ContentPreviewImageView view, boolean loaded);
    }

    public ContentPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the colour over the image; 0 removes it. */
    public void setOverlayColor(int color) {
        // SRC_ATOP keeps the image's alpha, so the colour shows only where the image is drawn.
        setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public void loadImage(ContentImage image, String convId, ImageCache cache, boolean blurred, OnLoadListener listener) {
        byte[] data = image.getData();
        // Blurred and clear copies get different keys. For example, "c1/12345" and
        // "c1/12345/blurred". Null data hashes to 0, which gives "c1/0".
        String key = convId + "/" + Arrays.hashCode(data) + (blurred ? "/blurred" : "");
        Bitmap bitmap = cache.get(key);
        // A cached bitmap is used even when data is null. Otherwise null data leaves the bitmap
        // null, and the listener is told false.
        if (bitmap == null && data != null) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null && blurred) {
                bitmap = BitmapEffects.blur(bitmap);
            }
            // A failed decode is not cached, so each call tries it again.
            if (bitmap != null) {
                cache.put(key, bitmap);
            }
        }
        setImageBitmap(bitmap);
        if (listener != null) {
            listener.onImageLoaded(this, bitmap != null);
        }
    }
}
