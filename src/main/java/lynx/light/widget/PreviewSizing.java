package lynx.light.widget;

/**
 * How a preview view sizes itself to its image.
 */
public final class PreviewSizing {
    private PreviewSizing() {
    }

    /**
     * ClampedContentPreviewView resizes only in CLAMPED; a null mode keeps the default size.
     */
    public enum Mode {
        /** The image's aspect ratio, its height kept between the minimum size and the width. */
        CLAMPED
    }
}
