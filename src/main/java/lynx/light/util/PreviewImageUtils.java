package lynx.light.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import kik.core.model.ContentImage;

/**
 * Checks on preview images.
 */
public final class PreviewImageUtils {
    private PreviewImageUtils() {
    }

    /** The brightness, 0..255, above which white text on a preview needs a darkening overlay. */
    public static final class PreviewConfig {
        public final int maxBrightness;

        public PreviewConfig(int maxBrightness) {
            this.maxBrightness = maxBrightness;
        }
    }

    /** True when the image decodes and its mean brightness is above the configured limit. */
    public static boolean needsOverlay(PreviewConfig config, ContentImage image) {
        if (image == null || image.getData() == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A quarter of each side, so a sixteenth of the pixels, is enough for a mean.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeByteArray(image.getData(), 0, image.getData().length, options);
        if (bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        for (int pixel : pixels) {
            // Luma weights of 0.299, 0.587 and 0.114 in thousandths, with alpha ignored. Pure
            // white gives 255 and pure red gives 76 (299 * 255 / 1000, truncated).
            sum += (299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000;
        }
        // Strictly above: a mean equal to maxBrightness needs no overlay.
        return sum / pixels.length > config.maxBrightness;
    }
}
