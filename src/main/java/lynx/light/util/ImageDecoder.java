package lynx.light.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image bytes.
 */
public final class ImageDecoder
{
    private ImageDecoder()
    {
    }

    /**
     * Decodes the bytes so that the longest side becomes n pixels, subsampling large images while
     * decoding. Null when the bytes are no image.
     */
    public static Bitmap decodeScaled(byte[] bytes, int n)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int max = Math.max(options.outWidth, options.outHeight);
        // A failed bounds decode leaves outWidth and outHeight at -1.
        if (max <= 0)
            return null;
        options = new BitmapFactory.Options();
        // n must be positive. Example: a longest side of 3000 with n = 1000 asks for 3; the
        // decoder rounds down to 2 and gives 1500, and the scale below makes it 1000.
        options.inSampleSize = Math.max(1, max / n);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (decoded == null)
            return null;
        // This also scales up: a 500-pixel image with n = 1000 doubles.
        float factor = n / (float) Math.max(decoded.getWidth(), decoded.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * factor), Math.round(decoded.getHeight() * factor), true);
        // createScaledBitmap may return its input when the size is unchanged, and recycling it
        // then would destroy the result.
        if (scaled != decoded)
            decoded.recycle();
        return scaled;
    }
}
