package lynx.light.util;

import android.graphics.Paint;

/**
 * The grey outline of an empty group's ring (its width is set when drawn).
 */
public class StrokePaint extends Paint
{
    public StrokePaint()
    {
        super(ANTI_ALIAS_FLAG);
        // Outline only; until a width is set, Paint draws a hairline.
        setStyle(Style.STROKE);
        setColor(0xFF9E9E9E);
    }
}
