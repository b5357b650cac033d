package lynx.light.chat.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops an image for the app: the image at the intent's data, cut to its centre square, is written
 * as a JPEG to the "output" extra's uri, and the activity finishes with RESULT_OK (RESULT_CANCELED
 * when the image can't be read or written).
 */
public class KikCropActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra("output");
        int result = RESULT_CANCELED;
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // An image that can't be decoded leaves RESULT_CANCELED.
            if (image != null) {
                int side = Math.min(image.getWidth(), image.getHeight());
                // The offsets centre the square: a 400x300 image gives side 300 and origin (50,
                // 0).
                Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    // JPEG quality 80 on the 0–100 scale.
                    square.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                result = RESULT_OK;
            }
        } catch (IOException e) {
            // Failing to open, read or write the image ends as RESULT_CANCELED.
            result = RESULT_CANCELED;
        }
        setResult(result);
        finish();
    }
}
