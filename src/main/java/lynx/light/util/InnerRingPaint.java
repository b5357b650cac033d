package lynx.light.util;

import android.graphics.Paint;

/**
 * The light grey fill of a member's circle in a placeholder.
 */
public class InnerRingPaint extends Paint
{
    public InnerRingPaint()
    {
        super(ANTI_ALIAS_FLAG);
        // Opaque grey, drawn anti-aliased so the circle's edge stays smooth.
        setColor(0xFFD6D6D6);
    }
}
