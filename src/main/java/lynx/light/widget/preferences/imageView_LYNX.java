/*
 * Tints its drawable by a ColorStateList. The colour for the current drawable state is reapplied
 * each time that state changes. Until a list is set, no tint is applied by this class.
 */
package lynx.light.widget.preferences;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView tinted by a ColorStateList: the colour for its current state.
 */
public class imageView_LYNX extends ImageView {
    private ColorStateList colors_LYNX;

    public imageView_LYNX(Context context_LYNX) {
        super(context_LYNX);
    }

    public imageView_LYNX(Context context_LYNX, AttributeSet attrs_LYNX) {
        super(context_LYNX, attrs_LYNX);
    }

    /**
     * This overloads ImageView's setColorFilter, and the tint is applied at once for the present
     * state.
     */
    public void setColorFilter(ColorStateList colors_LYNX2) {
        colors_LYNX = colors_LYNX2;
        applyColor_LYNX();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on press, focus and other state changes, so the tint tracks them.
        applyColor_LYNX();
    }

    private void applyColor_LYNX() {
        if (colors_LYNX != null) {
            // This calls ImageView's int and mode overload, not the method above. The default
            // colour is used when no state matches, and SRC_ATOP keeps the drawable's own alpha.
            setColorFilter(colors_LYNX.getColorForState(getDrawableState(), colors_LYNX.getDefaultColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
