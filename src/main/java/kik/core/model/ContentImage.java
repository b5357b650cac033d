package kik.core.model;

/**
 * An image attachment: its encoded bytes (PNG or JPEG), or null when they did not arrive.
 */
public class ContentImage extends ContentItem {
    private final byte[] data;

    /**
     * data is kept as given, null included; getData returns the same array.
     */
    public ContentImage(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
