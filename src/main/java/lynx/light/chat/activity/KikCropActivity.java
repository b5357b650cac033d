package lynx.light.chat.activity;

import android.app.Activity;

/**
 * Crops an image for the app.
 */
public class KikCropActivity extends Activity
{
}
