package lynx.light.chat.bubble;

/**
 * The colours of one kind of bubble: its fill, the text on it and the links in that text.
 */
public class BubbleColors {
    private final int bubbleColor;
    private final int textColor;
    private final int linkColor;

    /**
     * ARGB ints, as Android views take them. The object is fixed once made.
     */
    public BubbleColors(int bubbleColor, int textColor, int linkColor) {
        this.bubbleColor = bubbleColor;
        this.textColor = textColor;
        this.linkColor = linkColor;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLinkColor() {
        return linkColor;
    }
}
