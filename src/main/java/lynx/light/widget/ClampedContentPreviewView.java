/*
 * Measures a preview image view so that, in CLAMPED mode, its height follows the drawable's aspect
 * ratio across the width left between its side paddings. The height is kept between the minimum
 * size and that width, and padding is added back around it. With no mode set, no drawable, or a
 * drawable without an intrinsic width, the ImageView's own measurement stands.
 */
package lynx.light.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenterex.cache.ContentPreviewImageView;

/**
 * A preview image whose height follows the image within limits, inset at its sides.
 */
public class ClampedContentPreviewView extends ContentPreviewImageView {
    private PreviewSizing.Mode mode;
    private int minSize;

    public ClampedContentPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asks for a new layout, so a change of mode takes effect on the next measure pass.
     */
    public void setMode(PreviewSizing.Mode mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
        requestLayout();
    }

    /** Left and right insets in pixels. */
    public void setInsets(int left, int right) {
        // The insets are stored as padding, which onMeasure subtracts before it derives the
        // height.
        setPadding(left, getPaddingTop(), right, getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable image = getDrawable();
        // A zero intrinsic width would divide by zero below, so such drawables keep the default
        // size.
        if (mode != PreviewSizing.Mode.CLAMPED || image == null || image.getIntrinsicWidth() <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Integer math, e.g. width 300 with 10px side paddings gives inner 280; a 200x100 image
        // gives 280*100/200 = 140, raised to a minSize of 160; a 100x200 image gives 560, capped
        // at 280.
        int height = Math.max(minSize, Math.min(inner, inner * image.getIntrinsicHeight() / image.getIntrinsicWidth()));
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }
}
