package lynx.light.chat.bubble;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.android.FeatureConfig;

import lynx.light.R;

/**
 * Paints row parts in a bubble's colours.
 */
public final class BubbleTinter {
    private BubbleTinter() {
    }

    /** Text takes the bubble's text colour; any other view is filled with the bubble colour. */
    public static void applyColors(View view, BubbleColors colors) {
        // TextView subclasses such as Button and EditText count as text.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colors.getTextColor());
        } else {
            view.setBackgroundColor(colors.getBubbleColor());
        }
    }

    public static void applyColors(ImageView shareButton, BubbleColors colors, FeatureConfig featureConfig) {
        // Counts the bubble as someone else's, so the icon takes the link colour.
        applyColors(shareButton, colors, featureConfig, false);
    }

    /**
     * The share icon the "Content Share Button" test's variant names, tinted in the text colour on
     * the user's own bubbles and in the link colour on others. The icon's own drawable is tinted, so
     * that a new image resource comes untinted.
     */
    public static void applyColors(ImageView shareButton, BubbleColors colors, FeatureConfig featureConfig, boolean fromMe) {
        // Constant first, so a null variant falls back to the default icon.
        if ("Native Share Icon".equals(featureConfig.getExperiments().getVariant("Content Share Button"))) {
            shareButton.setImageResource(R.drawable.share_icon_native_active);
        } else {
            shareButton.setImageResource(R.drawable.share_icon_active);
        }
        // mutate gives this view its own drawable state. Without it, the filter could reach every
        // view sharing the resource's drawable.
        shareButton.getDrawable().mutate().setColorFilter(fromMe ? colors.getTextColor() : colors.getLinkColor(), PorterDuff.Mode.SRC_ATOP);
    }
}
