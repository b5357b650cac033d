package com.fenterex.platform.util;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads an image file's EXIF data.
 */
public final class ExifHelper
{
    private ExifHelper()
    {
    }

    /** The clockwise rotation in degrees that the EXIF orientation asks for; 0 when there is none. */
    public static int getRotation(String path)
    {
        try {
            // A missing orientation tag reads as ORIENTATION_NORMAL and gives 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also give 0; only the three plain rotations
                // are reported.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that cannot be read gives 0 rather than an error.
            return 0;
        }
    }
}
