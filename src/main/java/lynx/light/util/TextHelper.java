package lynx.light.util;

import kik.core.util.Texts;

/**
 * The view code's name for the core text checks.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Gives the same answer as Texts.isEmpty for every input.
        return Texts.isEmpty(text);
    }
}
