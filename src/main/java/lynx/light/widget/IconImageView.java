package lynx.light.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of the app a content message came from.
 */
public class IconImageView extends ImageView {
    public IconImageView(Context context, AttributeSet attrs) {
        // Only the inflation constructor exists.
        super(context, attrs);
    }
}
