/*
 * Clips a frame layout and all its children to a rounded rectangle of 12dp corners, by way of a
 * view outline.
 */
package lynx.light.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A message bubble: its background and children are clipped to a rounded rectangle.
 */
public class MaskedFramelayout extends FrameLayout {
    public MaskedFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels, e.g. 24 at a density of 2.
        final float radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is taken from the view's current size each time it is asked for, so
                // it follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
