package kik.core.util;

/**
 * Text checks shared by core and view code.
 */
public final class Texts {
    private Texts() {
    }

    /** True for null or no characters; blank text is not empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
