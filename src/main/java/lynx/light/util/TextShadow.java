package lynx.light.util;

/**
 * Text shadows: a soft dark one for text drawn on images, and none.
 */
public enum TextShadow {
    ON_IMAGE(3f, 1f, 0x99000000),
    /**
     * A zero radius makes setShadowLayer remove any shadow the view had.
     */
    DEFAULT(0f, 0f, 0);

    final float radius;
    final float dy;
    final int color;

    TextShadow(float radius, float dy, int color) {
        this.radius = radius;
        this.dy = dy;
        this.color = color;
    }
}
