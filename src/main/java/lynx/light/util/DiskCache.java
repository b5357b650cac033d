package lynx.light.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lynx.light.chat.KikApplication;

/**
 * Loaded pictures by key, kept as PNG files (named by the key's SHA-1) in the app's cache folder
 * "images", so every DiskCache sees the same pictures.
 */
public class DiskCache
{
    /**
     * Read from KikApplication.app_LYNX when the cache is made, so the application must be set by
     * then.
     */
    private final File dir = new File(KikApplication.app_LYNX.getCacheDir(), "images");

    private File file(String key)
    {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros, so a digest starting with a zero byte gives a name
            // under 40 hex digits; it is still one name per key.
            return new File(this.dir, new BigInteger(1, digest).toString(16) + ".png");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /** Null when the key has no picture. */
    public Bitmap get(String key)
    {
        File file = file(key);
        // decodeFile returns null for a file that does not decode, so a damaged file reads as a
        // miss.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void put(String key, Bitmap bitmap)
    {
        // A folder that cannot be made shows up as the IOException below.
        this.dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }
}
