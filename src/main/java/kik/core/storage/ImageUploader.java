package kik.core.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads image bytes to the content server and keeps a local copy of each upload.
 */
public class ImageUploader
{
    private final File dir;

    public ImageUploader(Context context)
    {
        this.dir = new File(context.getFilesDir(), "uploads");
    }

    /**
     * Posts the JPEG bytes to url and, once the server accepts them, returns the local file they
     * are kept in. The three flags (true; the caller's syncSources; false) have no known use here
     * and are not read. A refusal or network fault throws IOException.
     */
    public File upload(String url, byte[] bytes, boolean flag1, boolean syncSources, boolean flag3) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "image/jpeg");
            // Fixed-length mode streams the body without buffering it all and sends bytes.length
            // as Content-Length, so writing any other number of bytes fails.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            // Any status outside 200–299 counts as a refusal: integer division turns 201 into 2
            // and 304 into 3.
            if (status / 100 != 2)
                throw new IOException("Upload refused: HTTP " + status);
        } finally {
            // Runs whether the server accepted or refused, and before anything is written locally.
            connection.disconnect();
        }
        // The local copy is made only after the server accepted the bytes. A disk fault here still
        // throws IOException, although the upload went through.
        this.dir.mkdirs();
        File file = new File(this.dir, UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
