package lynx.light.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Effects on bitmaps; each returns a new bitmap and leaves its argument as it was.
 */
public final class BitmapEffects
{
    /**
     * Radius for blur(Bitmap): each pixel averages a 17 by 17 square (2 * 8 + 1).
     */
    private static final int DEFAULT_RADIUS = 8;
    /** The veil mask lays over a picture, so that dark text on it stays readable. */
    private static final int VEIL = 0xA0FFFFFF;

    private BitmapEffects()
    {
    }

    public static Bitmap blur(Bitmap bitmap)
    {
        return blur(bitmap, DEFAULT_RADIUS);
    }

    /** A box blur: each pixel becomes the mean of the square of side 2 * radius + 1 around it. */
    public static Bitmap blur(Bitmap bitmap, int radius)
    {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] across = new int[w * h];
        // Two one-dimensional passes give the square box. Rows go into across, then the columns of
        // across go back into pixels.
        boxPass(pixels, across, w, h, 1, w, radius);
        boxPass(across, pixels, h, w, w, 1, radius);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Means over runs of length lines of the given count: pixel i of line l is at l * lineStep +
     * i * step. Positions past either end take the end pixel.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius)
    {
        // Clamping at the ends keeps every window at exactly span pixels, so dividing by span is
        // always right.
        int span = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            long[] sum = new long[4];
            // Seeds the window for i = 0. Positions left of 0 repeat pixel 0, so it counts radius
            // + 1 times.
            for (int i = -radius; i <= radius; i++)
                add(sum, in[base + Math.min(Math.max(i, 0), length - 1) * step], 1);
            for (int i = 0; i < length; i++) {
                // Each mean is 0..255, so the four shifted channels never overlap.
                out[base + i * step] = (int) (sum[0] / span) << 24 | (int) (sum[1] / span) << 16 | (int) (sum[2] / span) << 8 | (int) (sum[3] / span);
                // Slides the window to i + 1: the pixel at i + radius + 1 enters and the one at i
                // - radius leaves, clamped as in the seed.
                add(sum, in[base + Math.min(i + radius + 1, length - 1) * step], 1);
                add(sum, in[base + Math.max(i - radius, 0) * step], -1);
            }
        }
    }

    private static void add(long[] sum, int pixel, int sign)
    {
        // The unsigned shift keeps alpha at 0..255 instead of going negative.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 0xFF);
        sum[2] += sign * (pixel >> 8 & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }

    /** The picture under a light translucent veil. */
    public static Bitmap mask(Bitmap bitmap)
    {
        // A mutable copy, because Canvas can only draw on a mutable bitmap; the argument is left
        // unchanged.
        Bitmap masked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(masked).drawColor(VEIL);
        return masked;
    }
}
