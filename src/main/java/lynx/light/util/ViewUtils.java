package lynx.light.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Small view changes the chat rows make: margins, text alphas, shadows, visibility, height and
 * placement inside a RelativeLayout.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets margins of one view, each call applied at once. */
    public static final class Margins {
        private final View view;

        private Margins(View view) {
            this.view = view;
        }

        /**
         * The layout params must be MarginLayoutParams or the cast throws. requestLayout makes the
         * new margin take effect.
         */
        public Margins leftMargin(int px) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = px;
            view.requestLayout();
            return this;
        }

        public Margins rightMargin(int px) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = px;
            view.requestLayout();
            return this;
        }
    }

    /**
     * Each call makes a new wrapper; the margins live in the view's layout params, not in Margins.
     */
    public static Margins margins(View view) {
        return new Margins(view);
    }

    /** Alpha 0..255 on the text colour the view has now. */
    public static void setTextAlpha(TextView view, int alpha) {
        // The current colour replaces any state list with one fixed colour.
        view.setTextColor(withAlpha(view.getCurrentTextColor(), alpha));
    }

    /** Alpha 0..255 on the link colour the view has now. */
    public static void setLinkTextAlpha(TextView view, int alpha) {
        // Only the default colour is kept, so per-state link colours are replaced.
        view.setLinkTextColor(withAlpha(view.getLinkTextColors().getDefaultColor(), alpha));
    }

    private static int withAlpha(int color, int alpha) {
        // Example: 0xFF336699 with alpha 0x80 gives 0x80336699. Only the low 8 bits of alpha
        // survive the shift.
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    public static void applyShadow(TextView view, TextShadow shadow) {
        // The horizontal offset is always 0.
        view.setShadowLayer(shadow.radius, 0f, shadow.dy, shadow.color);
    }

    public static void hide(View... views) {
        for (View view : views) {
            // GONE also frees the view's space in the layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // setLayoutParams is called so that the view lays out again with the new height.
        view.setLayoutParams(params);
    }

    /** Lays the view over the anchor's bottom edge (both in one RelativeLayout). */
    public static void alignBottomTo(View view, View anchor) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // BELOW is dropped first so the two placements never apply together; placeBelow undoes
        // this.
        params.removeRule(RelativeLayout.BELOW);
        // The anchor needs an id for the rule to find it.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, anchor.getId());
        view.setLayoutParams(params);
    }

    /** Places the view under the anchor (both in one RelativeLayout). */
    public static void placeBelow(View view, View anchor) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_BOTTOM);
        params.addRule(RelativeLayout.BELOW, anchor.getId());
        view.setLayoutParams(params);
    }
}
