package com.fenterex.encoding;

import android.util.Base64;

/**
 * Turns the stored (Base64 text) form of data back into its bytes.
 */
public final class Codec
{
    private Codec()
    {
    }

    public static byte[] transform(byte[] stored)
    {
        // Android's Base64.decode throws IllegalArgumentException on bad input rather than
        // returning null.
        return Base64.decode(stored, Base64.DEFAULT);
    }
}
