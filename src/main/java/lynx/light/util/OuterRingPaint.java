package lynx.light.util;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The white border around each member's circle.
 */
public class OuterRingPaint extends Paint
{
    public OuterRingPaint()
    {
        super(ANTI_ALIAS_FLAG);
        // Opaque white, drawn anti-aliased so the border's curve stays smooth.
        setColor(Color.WHITE);
    }
}
