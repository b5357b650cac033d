package lynx.light;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Files in the app's own storage.
 */
public final class KikFileProvider
{
    private KikFileProvider()
    {
    }

    /**
     * Copies the stream (closed afterwards) to a new file in the app's "shared" files folder.
     * Null when there is no stream or the copy fails.
     */
    public static File writeStreamToFile(Context context, InputStream in)
    {
        if (in == null)
            return null;
        File dir = new File(context.getFilesDir(), "shared");
        File file = new File(dir, UUID.randomUUID().toString());
        // Made before the output is opened. If the folder already exists, mkdirs returns false,
        // and that is ignored.
        dir.mkdirs();
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read blocks until it has at least one byte or returns -1 at the end, so the loop
            // stops only at end of stream.
            for (int n; (n = source.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            // The partial file is removed so that a failed copy leaves nothing behind. The try
            // still closes both streams.
            file.delete();
            return null;
        }
    }
}
