package lynx.light.chat.bubble;

import lynx.light.widget.preferences.prefs_LYNX;
import lynx.light.widget.preferences.theme_LYNX;

/**
 * Bubble colours by direction, read from the current theme: outgoing bubbles take the theme colour
 * with its type colour on them; incoming and other bubbles are light with dark text and theme
 * coloured links.
 */
public class BackgroundProvider {
    /**
     * Opaque ARGB values (alpha FF).
     */
    private static final int INCOMING_BUBBLE = 0xFFF1F1F1;
    private static final int DEFAULT_BUBBLE = 0xFFE0E0E0;

    public BubbleColors getOutgoingColors() {
        int text = prefs_LYNX.getTextColor_LYNX(true);
        // Links take the text colour too, because the theme colour used for links elsewhere is
        // this bubble's own fill.
        return new BubbleColors(theme_LYNX.getThemeColor_LYNX(), text, text);
    }

    public BubbleColors getIncomingColors() {
        return new BubbleColors(INCOMING_BUBBLE, prefs_LYNX.getTextColor_LYNX(false), theme_LYNX.getThemeColor_LYNX());
    }

    public BubbleColors getDefaultColors() {
        return new BubbleColors(DEFAULT_BUBBLE, prefs_LYNX.getTextColor_LYNX(false), theme_LYNX.getThemeColor_LYNX());
    }
}
