package lynx.light.util;

import android.graphics.Paint;

/**
 * The fill that draws an avatar through its shader.
 */
public class ShaderPaint extends Paint
{
    public ShaderPaint()
    {
        // Only anti-aliasing is set; without a shader the fill would be Paint's default black.
        super(ANTI_ALIAS_FLAG);
    }
}
