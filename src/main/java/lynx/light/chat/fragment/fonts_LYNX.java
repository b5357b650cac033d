/*
 * Turns chat text into decorative forms by plain string substitution, with one public static
 * method per style and no fields or state shared between calls. Every method first drops the first
 * three characters of its argument and works on the rest. All but latinWide_LYNX then lowercase
 * that rest and run a fixed sequence of String.replace passes, each pass rewriting every
 * occurrence of one key in the output of the pass before it. binary_LYNX and hue_e_LYNX encode
 * text as codes that hue_d_LYNX turns back into letters. Because hue_d_LYNX also drops three
 * characters, a caller round-tripping text must put a three-character prefix back in front of the
 * encoded string. latinWide_LYNX instead shifts character values arithmetically and keeps case.
 */
package lynx.light.chat.fragment;

/**
 * Holds only static methods and no fields, so each call is independent of every other call and
 * needs no instance. Callers choose a style by choosing which method to call, passing text that
 * still carries its three leading characters.
 */
public class fonts_LYNX {

    /**
     * Maps each lowercase ASCII letter to a single non-ASCII look-alike, with one replace pass per
     * letter from a to z. Each one-character key becomes one character, so the result is as long
     * as the text left after the cut. A string shorter than three characters makes substring throw
     * StringIndexOutOfBoundsException, and a null argument throws NullPointerException. The same
     * holds for every method in the class, since each starts with substring(3).
     */
    public static String fancy_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        // Cutting comes before lowercasing, so the three dropped characters are counted on the
        // text as typed: "xx Hi" loses "xx " and leaves "hi". Lowercasing is what lets "H" and "h"
        // share one replacement, since every key that follows is lowercase.
        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        // Each replace scans the whole current string and returns a new one, so the passes compose
        // in order. Every replacement here is non-ASCII, so no later pass can match text an
        // earlier pass produced. For "ab", the a pass leaves its look-alike followed by "b", and
        // the b pass then changes only that remaining "b".
        final_text = final_text.replace("a", "\u03B1"); //replace characters with similar values
        final_text = final_text.replace("b", "\u0432");
        // Several replacements are shared with other styles: c and p with wowzers_LYNX, e, f, l
        // and t with crawling_LYNX, and k with both. Each method still keeps its own full list, so
        // editing one style's table leaves the others as they are.
        final_text = final_text.replace("c", "\u00A2");
        final_text = final_text.replace("d", "\u2202");
        final_text = final_text.replace("e", "\u0454");
        final_text = final_text.replace("f", "\u0192");
        final_text = final_text.replace("g", "\u0260");
        final_text = final_text.replace("h", "\u043D");
        final_text = final_text.replace("i", "\u03B9");
        final_text = final_text.replace("j", "\u029D");
        final_text = final_text.replace("k", "\u043A");
        final_text = final_text.replace("l", "\u2113");
        final_text = final_text.replace("m", "\u0271");
        final_text = final_text.replace("n", "\u03B7");
        final_text = final_text.replace("o", "\u03C3");
        final_text = final_text.replace("p", "\u03C1");
        final_text = final_text.replace("q", "\u02A0");
        final_text = final_text.replace("r", "\u044F");
        final_text = final_text.replace("s", "\u0455");
        final_text = final_text.replace("t", "\u0442");
        final_text = final_text.replace("u", "\u03C5");
        final_text = final_text.replace("v", "\u03BD");
        final_text = final_text.replace("w", "\u03C9");
        final_text = final_text.replace("x", "\u03C7");
        final_text = final_text.replace("y", "\u0443");
        // Once the z pass is done, only a to z have been rewritten. Digits, spaces and punctuation
        // stay as they were after lowercasing, so "hi 42!" keeps " 42!" unchanged.
        final_text = final_text.replace("z", "\u0290");

        return final_text;
    }

    /**
     * Renders each supported character as a multi-line text glyph by replacing it with a literal
     * block of rows, each row ending in a newline. The passes handle letters, then the space, then
     * @ $ % ^ & * : ; , . and /, then the digits, and finally "?" and "#". A character with no
     * entry is left as it is, inline with the glyph rows around it.
     */
    public static String _3d_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        // Lowercasing first folds "A" into "a", so both cases get the same glyph; there is no
        // uppercase key in this method.
        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        // Every glyph ends in a newline, so consecutive characters are stacked one under another
        // rather than placed side by side. "hi" yields the six rows of h followed by the six rows
        // of i, twelve lines in all. Each row of the a glyph is eight characters wide.
        final_text = final_text.replace("a", "\u2592\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u255D\n");

        // Glyph literals contain only non-ASCII characters and newlines, never an ASCII letter,
        // digit, space or symbol key, so later passes cannot match inside a glyph already
        // inserted. A glyph literal that contained, say, an ASCII "c" would be rewritten by the c
        // pass that follows it.
        final_text = final_text.replace("b", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        // The order of passes does not decide the order of output, because replace keeps each
        // character in place. "cab" still comes out as the c glyph, then the a glyph, then the b
        // glyph, even though the a and b passes ran first.
        final_text = final_text.replace("c", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\n");

        final_text = final_text.replace("d", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("e", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u255D\u2592\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\n");

        final_text = final_text.replace("f", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u255D\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u255A\u2550\u255D\u2592\u2592\u2592\u2592\u2592\n");

        final_text = final_text.replace("g", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\n");

        // Row widths differ between letters and are not padded to one width. h uses eight columns,
        // i uses seven and m uses eleven, so the right edge of stacked output is ragged.
        final_text = final_text.replace("h", "\u2588\u2588\u2557\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u255D\n");

        final_text = final_text.replace("i", "\u2592\u2592\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2551\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2551\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2551\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2551\u2592\u2592\n" +
                "\u2592\u2592\u255A\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("j", "\u2592\u2592\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("k", "\u2588\u2588\u2557\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2588\u2588\u2554\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2557\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u255D\n");

        final_text = final_text.replace("l", "\u2588\u2588\u2557\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\n");

        // The m glyph is the widest letter in this style at eleven characters per row, and n
        // follows at ten.
        final_text = final_text.replace("m", "\u2588\u2588\u2588\u2557\u2592\u2592\u2592\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2557\u2592\u2588\u2588\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2554\u2588\u2588\u2588\u2588\u2554\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u255A\u2588\u2588\u2554\u255D\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u255A\u2550\u255D\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2550\u255D\u2592\u2592\u2592\u2592\u2592\u255A\u2550\u255D\n");

        final_text = final_text.replace("n", "\u2588\u2588\u2588\u2557\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2557\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2554\u2588\u2588\u2557\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u255A\u2588\u2588\u2557\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u255A\u2588\u2588\u2588\u2588\u2551\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u2550\u2550\u255D\n");

        final_text = final_text.replace("o", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("p", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u255D\u2592\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u255A\u2550\u255D\u2592\u2592\u2592\u2592\u2592\u2592\n");

        // Checked one by one, every letter glyph from a to z has exactly six newline-terminated
        // rows, so each letter adds six lines to the output.
        final_text = final_text.replace("q", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2584\u2584\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2580\u2580\u2550\u255D\u2592\n");

        final_text = final_text.replace("r", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u255D\n");

        final_text = final_text.replace("s", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\n");

        final_text = final_text.replace("t", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2588\u2588\u2554\u2550\u2550\u255D\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("u", "\u2588\u2588\u2557\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("v", "\u2588\u2588\u2557\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2557\u2592\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u2592\u255A\u2550\u2550\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("w", "\u2588\u2588\u2557\u2592\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2592\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2592\u2588\u2557\u2592\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2588\u2588\u2588\u2557\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2554\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u255D\u255A\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("x", "\u2588\u2588\u2557\u2592\u2592\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2588\u2588\u2557\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u255A\u2588\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2554\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u255D\u2592\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u255D\u2592\u2592\u255A\u2550\u255D\u2592\n");

        final_text = final_text.replace("y", "\u2588\u2588\u2557\u2592\u2592\u2592\u2588\u2588\u2557\n" +
                "\u255A\u2588\u2588\u2557\u2592\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u2592\u255A\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("z", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u2592\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\n");

        // Spaces turn into bare newlines. The glyph before a space already ends with a newline, so
        // the extra one leaves an empty line between words: "a b" gives a's six rows, one empty
        // line, then b's six rows. No glyph contains a space, so running this pass after the
        // letters changes nothing inside them.
        final_text = final_text.replace(" ", "\n");

        // Symbol keys are replaced after the letters and the space pass. None of the symbol keys
        // or digits appears in any glyph text, so their place in the order only decides when a
        // character is rewritten, never whether an inserted glyph is altered.
        final_text = final_text.replace("@", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2588\u2588\u2557\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2551\u2588\u2588\u2551\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2551\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u255D\u255A\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("$", "\u2584\u2584\u2588\u2588\u2588\u2584\u2584\u00B7\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2551\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u2592\n" +
                "\u255A\u2550\u2580\u2580\u2580\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("%", "\u2588\u2588\u2557\u2592\u2588\u2588\u2557\u2592\u2592\n" +
                "\u255A\u2550\u255D\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2554\u255D\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2554\u255D\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2554\u255D\u2588\u2588\u2557\u2592\u2592\n" +
                "\u255A\u2550\u255D\u2592\u255A\u2550\u255D\u2592\u2592\n");

        // Symbol glyphs vary in height: "^" has three rows; "*", ":" and ";" have four; "," and
        // "." have two; the other symbols and the digits have six. A line of mixed characters
        // therefore stacks glyphs of different heights.
        final_text = final_text.replace("^", "\u2592\u2592\u2588\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2554\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2592\u255A\u2550\u255D\u255A\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("&", "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2554\u2550\u2588\u2588\u2554\u2550\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u2592\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("*", "\u2592\u2584\u2592\u2588\u2588\u2557\u2584\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2592\u2580\u255A\u2588\u2588\u2554\u2580\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace(":", "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace(";", "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2584\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2580\u2550\u255D\u2592\u2592\u2592\n");

        // Comma and period share the same second row and differ only in their first row.
        final_text = final_text.replace(",", "\u2592\u2592\u2592\u2584\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace(".", "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("/", "\u2592\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2554\u255D\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2554\u255D\u2592\u2592\u2592\u2592\n" +
                "\u2588\u2588\u2554\u255D\u2592\u2592\u2592\u2592\u2592\n" +
                "\u255A\u2550\u255D\u2592\u2592\u2592\u2592\u2592\u2592\n");

        // Digits are replaced only after every letter and symbol pass, and no earlier glyph
        // contains a digit. Zero is covered here, unlike in rounded_LYNX.
        final_text = final_text.replace("0", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2588\u2588\u2588\u2588\u2557\n" +
                "\u2588\u2588\u2551\u2588\u2588\u2554\u2588\u2588\u2551\n" +
                "\u2588\u2588\u2588\u2588\u2554\u255D\u2588\u2588\u2551\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("1", "\u2592\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u255A\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("2", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u255D\u2592\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("3", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("4", "\u2588\u2588\u2557\u2592\u2592\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2551\u2592\u2592\u2588\u2588\u2551\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2551\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2588\u2588\u2551\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u255A\u2550\u255D\u2592\n");

        final_text = final_text.replace("5", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2551\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("6", "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2550\u255D\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2550\u2588\u2588\u2557\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u2550\u255D\u2592\n");

        final_text = final_text.replace("7", "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2551\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2554\u255D\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2551\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("8", "\u2592\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u255D\u2592\u2592\n");

        final_text = final_text.replace("9", "\u2592\u2588\u2588\u2588\u2588\u2588\u2557\u2592\u2592\n" +
                "\u2588\u2588\u2554\u2550\u2550\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u2592\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2588\u2588\u2551\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2554\u255D\u2592\n" +
                "\u2592\u255A\u2550\u2550\u2550\u2550\u255D\u2592\u2592\n");

        // A character with no key, such as "!" or "(", is left in place. It has no newline of its
        // own, so it ends up at the start of the first row of the following glyph, or after the
        // last newline if nothing follows.
        final_text = final_text.replace("?", "\u2588\u2588\u2588\u2588\u2588\u2588\u2557\u2592\n" +
                "\u255A\u2550\u2550\u2550\u2550\u2588\u2588\u2557\n" +
                "\u2592\u2592\u2584\u2588\u2588\u2588\u2554\u255D\n" +
                "\u2592\u2592\u2580\u2580\u2550\u2550\u255D\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2557\u2592\u2592\u2592\n" +
                "\u2592\u2592\u255A\u2550\u255D\u2592\u2592\u2592\n");

        final_text = final_text.replace("#", "\u2592\u2588\u2588\u2557\u2592\u2588\u2588\u2557\u2592\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2588\u2588\u2554\u2550\u2588\u2588\u2554\u255D\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2557\n" +
                "\u255A\u2588\u2588\u2554\u2550\u2588\u2588\u2554\u255D\n" +
                "\u2592\u255A\u2550\u255D\u2592\u255A\u2550\u255D\u2592\n");

        // The returned text is one string of newline-separated rows. Its line count is the sum of
        // the glyph heights used plus one per space.
        return final_text;
    }

    /**
     * Swaps each lowercase letter and each digit from 1 to 9 for one character from two
     * consecutive runs of code points. The letters run from 0x24D0 for a to 0x24E9 for z, one code
     * point apart in alphabet order, so a (97) maps to 0x24D0 and z (122) to 0x24D0 + 25. Each
     * table is therefore a fixed offset from its key.
     */
    public static String rounded_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        // Every replacement is a single non-ASCII character, so letter passes cannot re-match
        // earlier output and the text length is unchanged.
        final_text = final_text.replace("a", "\u24D0"); //replace character
        final_text = final_text.replace("b", "\u24D1");
        final_text = final_text.replace("c", "\u24D2");
        final_text = final_text.replace("d", "\u24D3");
        final_text = final_text.replace("e", "\u24D4");
        final_text = final_text.replace("f", "\u24D5");
        final_text = final_text.replace("g", "\u24D6");
        final_text = final_text.replace("h", "\u24D7");
        final_text = final_text.replace("i", "\u24D8");
        final_text = final_text.replace("j", "\u24D9");
        final_text = final_text.replace("k", "\u24DA");
        final_text = final_text.replace("l", "\u24DB");
        final_text = final_text.replace("m", "\u24DC");
        final_text = final_text.replace("n", "\u24DD");
        final_text = final_text.replace("o", "\u24DE");
        final_text = final_text.replace("p", "\u24DF");
        final_text = final_text.replace("q", "\u24E0");
        final_text = final_text.replace("r", "\u24E1");
        final_text = final_text.replace("s", "\u24E2");
        final_text = final_text.replace("t", "\u24E3");
        final_text = final_text.replace("u", "\u24E4");
        final_text = final_text.replace("v", "\u24E5");
        final_text = final_text.replace("w", "\u24E6");
        final_text = final_text.replace("x", "\u24E7");
        final_text = final_text.replace("y", "\u24E8");
        final_text = final_text.replace("z", "\u24E9");
        // Digits are rewritten after the letters: 1 maps to 0x2460 and 9 to 0x2460 + 8 = 0x2468.
        // Zero has no entry and stays "0" in the output, as do spaces and punctuation.
        final_text = final_text.replace("1", "\u2460");
        final_text = final_text.replace("2", "\u2461");
        final_text = final_text.replace("3", "\u2462");
        final_text = final_text.replace("4", "\u2463");
        final_text = final_text.replace("5", "\u2464");
        final_text = final_text.replace("6", "\u2465");
        final_text = final_text.replace("7", "\u2466");
        final_text = final_text.replace("8", "\u2467");
        final_text = final_text.replace("9", "\u2468");

        return final_text;
    }

    /**
     * Another single-character look-alike table for a to z. It works like fancy_LYNX: lowercase
     * after the three-character cut, one pass per letter, and non-letters untouched.
     */
    public static String wowzers_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        final_text = final_text.replace("a", "\u0E04"); //replace characters with similar values
        final_text = final_text.replace("b", "\u0E56");
        final_text = final_text.replace("c", "\u00A2");
        final_text = final_text.replace("d", "\u0ED3");
        final_text = final_text.replace("e", "\u0113");
        final_text = final_text.replace("f", "\u0284");
        final_text = final_text.replace("g", "\u0E87");
        final_text = final_text.replace("h", "\u0452");
        final_text = final_text.replace("i", "\u0E40");
        final_text = final_text.replace("j", "\u0E27");
        final_text = final_text.replace("k", "\u043A");
        // l here, and t further down, are replaced by themselves, so they leave the output as
        // plain ASCII letters. The passes after this one look only for m through z, so the kept
        // "l" is never picked up again. The same holds for t, which is followed only by u through
        // z.
        final_text = final_text.replace("l", "l");
        final_text = final_text.replace("m", "\u0E53");
        final_text = final_text.replace("n", "\u0E96");
        final_text = final_text.replace("o", "\u0E4F");
        final_text = final_text.replace("p", "\u03C1");
        final_text = final_text.replace("q", "\u0E51");
        final_text = final_text.replace("r", "\u0433");
        final_text = final_text.replace("s", "\u0E23");
        final_text = final_text.replace("t", "t");
        final_text = final_text.replace("u", "\u0E19");
        final_text = final_text.replace("v", "\u0E07");
        final_text = final_text.replace("w", "\u0E9F");
        final_text = final_text.replace("x", "\u05D0");
        final_text = final_text.replace("y", "\u0E2F");
        final_text = final_text.replace("z", "\u0E8A");

        return final_text;
    }

    /**
     * A third look-alike table. a to y get non-ASCII replacements and z is replaced by itself, so
     * z is the only ASCII letter that can remain in the output.
     */
    public static String crawling_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        final_text = final_text.replace("a", "\u0E04"); //replace characters with similar values
        final_text = final_text.replace("b", "\u0E52");
        final_text = final_text.replace("c", "\u03C2");
        final_text = final_text.replace("d", "\u0E54");
        final_text = final_text.replace("e", "\u0454");
        final_text = final_text.replace("f", "\u0192");
        final_text = final_text.replace("g", "\uFEEE");
        final_text = final_text.replace("h", "\u0452");
        final_text = final_text.replace("i", "\u0E40");
        final_text = final_text.replace("j", "\u05DF");
        final_text = final_text.replace("k", "\u043A");
        final_text = final_text.replace("l", "\u2113");
        final_text = final_text.replace("m", "\u0E53");
        final_text = final_text.replace("n", "\u0E20");
        final_text = final_text.replace("o", "\u0E4F");
        final_text = final_text.replace("p", "\u05E7");
        final_text = final_text.replace("q", "\u1EE3");
        final_text = final_text.replace("r", "\u0433");
        final_text = final_text.replace("s", "\u0E23");
        final_text = final_text.replace("t", "\u0442");
        final_text = final_text.replace("u", "\u0E22");
        final_text = final_text.replace("v", "\u05E9");
        final_text = final_text.replace("w", "\u0E2C");
        final_text = final_text.replace("x", "\u00D7");
        final_text = final_text.replace("y", "\u03C8");
        final_text = final_text.replace("z", "z");

        return final_text;
    }

    /**
     * Replaces each lowercase letter with a single non-ASCII character and then widens the gaps
     * between words. All letter passes run first and the space pass runs last.
     */
    public static String gook_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        String final_text = text.substring(3).toLowerCase();  //this is to hold the final copy

        final_text = final_text.replace("a", "\u4E39"); //replace characters with similar values
        final_text = final_text.replace("b", "\u4E43");
        final_text = final_text.replace("c", "\u531A");
        final_text = final_text.replace("d", "\u5200");
        final_text = final_text.replace("e", "\u30E2");
        final_text = final_text.replace("f", "\u4E0B");
        final_text = final_text.replace("g", "\u30E0");
        final_text = final_text.replace("h", "\u5344");
        final_text = final_text.replace("i", "\u5DE5");
        final_text = final_text.replace("j", "\uFF2A");
        final_text = final_text.replace("k", "\uFF2B");
        final_text = final_text.replace("l", "\u3125");
        final_text = final_text.replace("m", "\u722A");
        final_text = final_text.replace("n", "\u308C");
        final_text = final_text.replace("o", "\u53E3");
        final_text = final_text.replace("p", "\u3117");
        final_text = final_text.replace("q", "\uFF31");
        final_text = final_text.replace("r", "\u5C3A");
        final_text = final_text.replace("s", "\uFF33");
        final_text = final_text.replace("t", "\u5315");
        final_text = final_text.replace("u", "\u222A");
        final_text = final_text.replace("v", "\u2228");
        final_text = final_text.replace("w", "\u5C71");
        final_text = final_text.replace("x", "\u30E1");
        final_text = final_text.replace("y", "\u311A");
        final_text = final_text.replace("z", "\u4E59");
        // Each space becomes three spaces: "a b" gives the a character, three spaces and the b
        // character, and two spaces in a row give six. This is the final pass, so nothing
        // afterwards touches the inserted spaces.
        final_text = final_text.replace(" ", "   ");

        return final_text;
    }

    /**
     * Builds multi-line glyphs like _3d_LYNX, but each glyph is a grid made of two characters, one
     * as fill and one as drawing. The passes handle letters, then the space, then digits 0 to 9,
     * then "?" and "#"; any other character stays as typed.
     */
    public static String blocky_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        // Lowercasing lets capital letters share the lowercase glyphs, since only lowercase keys
        // exist here.
        String final_text = text.substring(3).toLowerCase(); //this is to hold the final text

        // Each letter glyph is six newline-terminated rows of nine characters. Its first row is
        // made only of the fill character, so consecutive glyphs are separated by that row with no
        // extra code.
        final_text = final_text.replace("a", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2592\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("b", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n");

        final_text = final_text.replace("c", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("d", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n");

        final_text = final_text.replace("e", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("f", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n");

        final_text = final_text.replace("g", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("h", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        // In the letter glyphs, the left and right border columns hold only the fill character.
        // The drawing sits in the inner seven columns.
        final_text = final_text.replace("i", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("j", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("k", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("l", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("m", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2592\u2592\u2592\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2588\u2592\u2588\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2588\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("n", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2588\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2588\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2588\u2588\u2592\n");

        final_text = final_text.replace("o", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("p", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n");

        // q is the one letter whose last row breaks that border: its final character is the
        // drawing character, reaching the ninth column.
        final_text = final_text.replace("q", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n");

        final_text = final_text.replace("r", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("s", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("t", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n");

        final_text = final_text.replace("u", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("v", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2592\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n");

        final_text = final_text.replace("w", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2588\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2588\u2592\u2588\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2592\u2592\u2592\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("x", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("y", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2592\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n");

        final_text = final_text.replace("z", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2588\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        // Spaces become bare newlines, leaving an empty line between words because the preceding
        // glyph already ended with one. This pass runs before the digit passes, and no digit glyph
        // contains a space, so the order does not affect them.
        final_text = final_text.replace(" ", "\n");

        // Digit glyphs use the same six-row, nine-column layout as the letters, with the same
        // fill-only first row. They come after the letters because no letter glyph contains a
        // digit that could be rewritten.
        final_text = final_text.replace("0", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2588\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2588\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("1", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2588\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("2", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("3", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("4", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("5", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n");

        final_text = final_text.replace("6", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("7", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n");

        final_text = final_text.replace("8", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        final_text = final_text.replace("9", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n");

        // The "?" glyph has seven rows rather than six, so a question mark adds one more line than
        // any other character in this style.
        final_text = final_text.replace("?", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2588\u2588\u2588\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2592\u2592\u2592\u2592\u2592\u2588\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2592\u2592\u2588\u2592\u2592\u2592\u2592\n");

        // "#" is the last pass. Any character still unmatched, such as "!", "@" or ".", remains as
        // itself with no newline, at the head of the next glyph's first row.
        final_text = final_text.replace("#", "\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n" +
                "\u2592\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2592\n" +
                "\u2592\u2592\u2588\u2592\u2592\u2592\u2588\u2592\u2592\n");

        return final_text;
    }

    /**
     * Encodes each lowercase letter and the space as its 8-bit ASCII value written in binary
     * digits, with the trailing marker that hue_d_LYNX matches together with the digits. A pass
     * outputs only "0", "1" and that marker, so no later letter pass can match it. Characters with
     * no entry, such as digits and punctuation, keep their value after lowercasing.
     */
    public static String binary_LYNX(String text) {
        String command = text.toLowerCase().substring(3);
        // Lowercasing first lets "A" and "a" share the code 01100001, so case is lost and decoding
        // gives back lowercase only.
        String final_text = text.substring(3).toLowerCase();
        // Binary (8 bit), each code followed by a zero width no-break space
        final_text = final_text.replace("a", "01100001\uFEFF");
        // Each code can be checked bit by bit: b is 01100010 = 64 + 32 + 2 = 98, the same number
        // hue_e_LYNX writes as "98_".
        final_text = final_text.replace("b", "01100010\uFEFF");
        final_text = final_text.replace("c", "01100011\uFEFF");
        final_text = final_text.replace("d", "01100100\uFEFF");
        final_text = final_text.replace("e", "01100101\uFEFF");
        final_text = final_text.replace("f", "01100110\uFEFF");
        final_text = final_text.replace("g", "01100111\uFEFF");
        final_text = final_text.replace("h", "01101000\uFEFF");
        final_text = final_text.replace("i", "01101001\uFEFF");
        final_text = final_text.replace("j", "01101010\uFEFF");
        final_text = final_text.replace("k", "01101011\uFEFF");
        final_text = final_text.replace("l", "01101100\uFEFF");
        final_text = final_text.replace("m", "01101101\uFEFF");
        // n is 01101110 = 64 + 32 + 8 + 4 + 2 = 110. The codes for a through z are consecutive,
        // from 97 to 122.
        final_text = final_text.replace("n", "01101110\uFEFF");
        final_text = final_text.replace("o", "01101111\uFEFF");
        final_text = final_text.replace("p", "01110000\uFEFF");
        final_text = final_text.replace("q", "01110001\uFEFF");
        final_text = final_text.replace("r", "01110010\uFEFF");
        final_text = final_text.replace("s", "01110011\uFEFF");
        final_text = final_text.replace("t", "01110100\uFEFF");
        final_text = final_text.replace("u", "01110101\uFEFF");
        final_text = final_text.replace("v", "01110110\uFEFF");
        final_text = final_text.replace("w", "01110111\uFEFF");
        final_text = final_text.replace("x", "01111000\uFEFF");
        final_text = final_text.replace("y", "01111001\uFEFF");
        // z is 01111010 = 64 + 32 + 16 + 8 + 2 = 122, the highest letter code.
        final_text = final_text.replace("z", "01111010\uFEFF");
        // The space code 00100000 is 32. Tracing "hi": h becomes 01101000 plus the marker and i
        // becomes 01101001 plus the marker, two nine-character codes and 18 characters in total.
        final_text = final_text.replace(" ", "00100000\uFEFF");

        // A digit in the input, for example "7", stays "7" beside the codes. hue_d_LYNX leaves it
        // alone, because every binary key it matches ends with the marker.
        return final_text;
    }

    /**
     * Decodes text in three stages applied in turn to the same string: binary codes with their
     * marker, then decimal codes ending in "_", then single symbol characters. Each stage turns
     * its codes back into letters or symbols. Every stage runs on every input, so a string may mix
     * encodings. Like the encoders it drops three leading characters, so an encoded string needs a
     * prefix before it is passed here.
     */
    public static String hue_d_LYNX(String text) {
        String command = text.toLowerCase().substring(3);
        // The binary and decimal keys are made only of digits, "_" and the marker, which
        // lowercasing leaves as they are. Capital letters typed beside the codes therefore come
        // out lowercase while the codes still match.
        String final_text = text.substring(3).toLowerCase();
        // Binary (8 bit)
        final_text = final_text.replace("01100001\uFEFF", "a");
        final_text = final_text.replace("01100010\uFEFF", "b");
        final_text = final_text.replace("01100011\uFEFF", "c");
        final_text = final_text.replace("01100100\uFEFF", "d");
        final_text = final_text.replace("01100101\uFEFF", "e");
        final_text = final_text.replace("01100110\uFEFF", "f");
        final_text = final_text.replace("01100111\uFEFF", "g");
        // h is 01101000 = 64 + 32 + 8 = 104, which is also the decimal key "104_" further down, so
        // both encodings of h decode to the same letter.
        final_text = final_text.replace("01101000\uFEFF", "h");
        final_text = final_text.replace("01101001\uFEFF", "i");
        final_text = final_text.replace("01101010\uFEFF", "j");
        final_text = final_text.replace("01101011\uFEFF", "k");
        final_text = final_text.replace("01101100\uFEFF", "l");
        final_text = final_text.replace("01101101\uFEFF", "m");
        final_text = final_text.replace("01101110\uFEFF", "n");
        final_text = final_text.replace("01101111\uFEFF", "o");
        final_text = final_text.replace("01110000\uFEFF", "p");
        final_text = final_text.replace("01110001\uFEFF", "q");
        final_text = final_text.replace("01110010\uFEFF", "r");
        final_text = final_text.replace("01110011\uFEFF", "s");
        final_text = final_text.replace("01110100\uFEFF", "t");
        final_text = final_text.replace("01110101\uFEFF", "u");
        final_text = final_text.replace("01110110\uFEFF", "v");
        final_text = final_text.replace("01110111\uFEFF", "w");
        final_text = final_text.replace("01111000\uFEFF", "x");
        final_text = final_text.replace("01111001\uFEFF", "y");
        final_text = final_text.replace("01111010\uFEFF", "z");

        // Each binary key has its single marker at the end, so a match always covers exactly the
        // eight characters before a marker. The order among these passes therefore does not change
        // the result, and the space code can come last.
        final_text = final_text.replace("00100000\uFEFF", " ");

        // Decimal
        final_text = final_text.replace("97_", "a");
        final_text = final_text.replace("98_", "b");
        final_text = final_text.replace("99_", "c");
        final_text = final_text.replace("100_", "d");
        // e is 101, matching the binary 01100101 = 64 + 32 + 4 + 1 = 101 used by binary_LYNX.
        final_text = final_text.replace("101_", "e");
        final_text = final_text.replace("102_", "f");
        final_text = final_text.replace("103_", "g");
        final_text = final_text.replace("104_", "h");
        final_text = final_text.replace("105_", "i");
        final_text = final_text.replace("106_", "j");
        final_text = final_text.replace("107_", "k");
        final_text = final_text.replace("108_", "l");
        final_text = final_text.replace("109_", "m");
        final_text = final_text.replace("110_", "n");
        final_text = final_text.replace("111_", "o");
        final_text = final_text.replace("112_", "p");
        final_text = final_text.replace("113_", "q");
        final_text = final_text.replace("114_", "r");
        final_text = final_text.replace("115_", "s");
        final_text = final_text.replace("116_", "t");
        final_text = final_text.replace("117_", "u");
        final_text = final_text.replace("118_", "v");
        final_text = final_text.replace("119_", "w");
        final_text = final_text.replace("120_", "x");
        final_text = final_text.replace("121_", "y");
        final_text = final_text.replace("122_", "z");

        final_text = final_text.replace(" ", " ");
        // Symbol codes run after the letter codes. All sixteen keys here match entries written by
        // hue_e_LYNX, for example "@" as 64 and "?" as 63, so every symbol that encoder handles
        // comes back.
        final_text = final_text.replace("64_", "@");
        final_text = final_text.replace("35_", "#");
        final_text = final_text.replace("36_", "$");
        final_text = final_text.replace("37_", "%");
        final_text = final_text.replace("94_", "^");
        final_text = final_text.replace("38_", "&");
        final_text = final_text.replace("42_", "*");
        final_text = final_text.replace("40_", "(");
        final_text = final_text.replace("41_", ")");
        final_text = final_text.replace("58_", ":");
        final_text = final_text.replace("44_", ",");
        final_text = final_text.replace("46_", ".");
        final_text = final_text.replace("60_", "<");
        final_text = final_text.replace("62_", ">");
        final_text = final_text.replace("47_", "/");
        // Digits in the input survive the round trip when they are not directly followed by "_":
        // "a1" is encoded as "97_1" and decoded back to "a1".
        final_text = final_text.replace("63_", "?");

        // Symbols
        final_text = final_text.replace("\u20AA", "a");
        final_text = final_text.replace("\u27A3", "b");
        final_text = final_text.replace("\u221E", "c");
        final_text = final_text.replace("\u0BF9", "d");
        final_text = final_text.replace("\u00A4", "e");
        final_text = final_text.replace("\u2718", "f");
        final_text = final_text.replace("\u2727", "g");
        final_text = final_text.replace("\u2720", "h");
        final_text = final_text.replace("\u266C", "i");
        final_text = final_text.replace("\u1D4B", "j");
        final_text = final_text.replace("\u1D2D", "k");
        final_text = final_text.replace("\u2714", "l");
        final_text = final_text.replace("\u26A1", "m");
        final_text = final_text.replace("\u20A9", "n");
        final_text = final_text.replace("\u267B", "o");
        final_text = final_text.replace("\u2756", "p");
        final_text = final_text.replace("\u265B", "q");
        final_text = final_text.replace("\u270F", "r");
        final_text = final_text.replace("\u2721", "s");
        final_text = final_text.replace("\u2761", "t");
        final_text = final_text.replace("\u00A7", "u");
        final_text = final_text.replace("\u2122", "v");
        final_text = final_text.replace("\u203B", "w");
        final_text = final_text.replace("\u2665", "x");
        final_text = final_text.replace("\u267F", "y");
        // The chained toLowerCase applies to the whole string at this point, not just to the z
        // replacement, so it runs after every earlier stage.
        final_text = final_text.replace("\u264B", "z").toLowerCase();

        // This last pass turns one more non-ASCII character back into "!". It runs after the
        // second lowercasing, so that call cannot affect it.
        final_text = final_text.replace("\u00BF", "!");

        // Anything no stage recognises, such as plain letters typed into the encoded text, is
        // returned unchanged apart from the lowercasing.
        return final_text;
    }

    /**
     * Encodes lowercase letters and sixteen symbols as decimal character codes followed by "_",
     * the form that hue_d_LYNX's decimal stage reads back. For example "xx hi!" drops "xx " and
     * gives "104_105_!", since "!" has no entry.
     */
    public static String hue_e_LYNX(String text) {
        String command = text.toLowerCase().substring(3);
        // Lowercasing lets capitals use the same codes, so decoding returns lowercase.
        String final_text = text.substring(3).toLowerCase();

        // Decimal
        final_text = final_text.replace("a", "97_");
        final_text = final_text.replace("b", "98_");
        final_text = final_text.replace("c", "99_");
        final_text = final_text.replace("d", "100_");
        // d is the first three-digit code, 100. From here to z every code takes four characters
        // with its "_", against three for a, b and c.
        final_text = final_text.replace("e", "101_");
        final_text = final_text.replace("f", "102_");
        final_text = final_text.replace("g", "103_");
        final_text = final_text.replace("h", "104_");
        final_text = final_text.replace("i", "105_");
        final_text = final_text.replace("j", "106_");
        final_text = final_text.replace("k", "107_");
        final_text = final_text.replace("l", "108_");
        final_text = final_text.replace("m", "109_");
        final_text = final_text.replace("n", "110_");
        final_text = final_text.replace("o", "111_");
        final_text = final_text.replace("p", "112_");
        final_text = final_text.replace("q", "113_");
        final_text = final_text.replace("r", "114_");
        final_text = final_text.replace("s", "115_");
        final_text = final_text.replace("t", "116_");
        final_text = final_text.replace("u", "117_");
        final_text = final_text.replace("v", "118_");
        final_text = final_text.replace("w", "119_");
        final_text = final_text.replace("x", "120_");
        final_text = final_text.replace("y", "121_");
        final_text = final_text.replace("z", "122_");

        final_text = final_text.replace(" ", " ");
        // Symbols come after the letters, and the codes produced contain no symbol characters. "@"
        // becomes "64_" and no later pass touches it.
        final_text = final_text.replace("@", "64_");
        final_text = final_text.replace("#", "35_");
        final_text = final_text.replace("$", "36_");
        final_text = final_text.replace("%", "37_");
        final_text = final_text.replace("^", "94_");
        final_text = final_text.replace("&", "38_");
        final_text = final_text.replace("*", "42_");
        // These codes are the characters' ASCII values: "(" is 40 and ")" is 41.
        final_text = final_text.replace("(", "40_");
        final_text = final_text.replace(")", "41_");
        final_text = final_text.replace(":", "58_");
        final_text = final_text.replace(",", "44_");
        final_text = final_text.replace(".", "46_");
        final_text = final_text.replace("<", "60_");
        final_text = final_text.replace(">", "62_");
        final_text = final_text.replace("/", "47_");
        // Characters with no entry, including digits, "!", ";" and "_" itself, are copied through
        // unchanged.
        final_text = final_text.replace("?", "63_");

        return final_text;
    }

    /**
     * Replaces each lowercase letter with its capital followed by a fixed run of extra non-ASCII
     * characters, whose length differs from letter to letter. Every replacement starts with a
     * capital and all keys are lowercase, so later passes never match inside earlier output. For
     * example "ab" gives "A" plus six extra characters, then "B" plus three.
     */
    public static String eeemo_LYNX(String text) {
        String command = text.toLowerCase().substring(3);

        String final_text = text.substring(3).toLowerCase();  //this is to hold the final text

        // The a run has six extra characters, so "a" becomes a seven-character string. Output
        // length therefore grows by a letter-dependent amount, up to ten characters each for c, j
        // and o.
        final_text = final_text.replace("a", "A\u0316\u0323\u0332\u0333\u034D\u0323");
        final_text = final_text.replace("b", "B\u031E\u0318\u033A");
        final_text = final_text.replace("c", "C\u0329\u032F\u032D\u034D\u0326\u0359\u032E\u0323\u032E");
        final_text = final_text.replace("d", "D\u0348\u035A\u0354\u035A\u032C");
        final_text = final_text.replace("e", "E\u0316\u0349\u032E");
        final_text = final_text.replace("f", "F\u035A\u031D\u033A\u0354\u032B\u0319\u0320\u0325");
        final_text = final_text.replace("g", "G\u0323\u031C\u0323\u0325\u0354\u033A\u032D");
        final_text = final_text.replace("h", "H\u0345\u032B\u0324\u032F\u0323\u0348\u0355");
        final_text = final_text.replace("i", "I\u0326\u032A\u032C\u031D");
        final_text = final_text.replace("j", "J\u0329\u0317\u032B\u0347\u0347\u0345\u0349\u031E\u0333");
        final_text = final_text.replace("k", "K\u032A\u032B");
        final_text = final_text.replace("l", "L\u0354\u0345\u0316\u0329\u0359\u032E\u0330");
        final_text = final_text.replace("m", "M\u0319\u0316\u032D");
        final_text = final_text.replace("n", "N\u032A\u0329\u0317\u031F\u0345\u032C");
        final_text = final_text.replace("o", "O\u033C\u031C\u032D\u032F\u0320\u0325\u032C\u0318\u031F");
        final_text = final_text.replace("p", "P\u033A\u031F\u0349");
        final_text = final_text.replace("q", "Q\u0333\u031E\u031D\u0345\u0316\u0348\u0330");
        final_text = final_text.replace("r", "R\u0326\u0333\u0354\u033B\u034E\u0349\u0330\u0356");
        final_text = final_text.replace("s", "S\u032E\u032A\u0319\u0317\u033C\u0318\u0356");
        final_text = final_text.replace("t", "T\u0354\u0324\u0332\u033C\u035A");
        final_text = final_text.replace("u", "U\u0332\u0339\u0316\u0355\u034D\u032F");
        final_text = final_text.replace("v", "V\u031C\u032E\u032D");
        final_text = final_text.replace("w", "W\u0332\u0332\u0349\u034D\u032F\u0345\u0354\u0317");
        final_text = final_text.replace("x", "X\u032B\u032C\u031F\u0356\u031F\u032F\u0326");
        final_text = final_text.replace("y", "Y\u034E\u0320\u031C\u034D\u032C\u031F\u032E\u031D");
        final_text = final_text.replace("z", "Z\u034E\u0354\u0323");

        // Digits, spaces and punctuation have no entry and are kept, so word breaks survive.
        return final_text;
    }

    /**
     * Maps ASCII characters 65 to 122 onto the range 0xFF21 to 0xFF5A by integer arithmetic
     * instead of a table, and keeps every other character. Unlike the other methods it does not
     * lowercase, so "A" and "a" map to different characters.
     */
    public static String latinWide_LYNX(String text) {
        // The output is built one character at a time; each concat returns a new String, which the
        // loop assigns back to final_text.
        String final_text = "";
        // The loop walks the text after the three-character cut, char by char. A character outside
        // the Basic Multilingual Plane arrives as two surrogate chars, both outside 65 to 122, so
        // the pair is copied unchanged and stays together.
        for(char c : (text.substring(3)).toCharArray()) {
            // The range 65 to 122 runs from "A" to "z" and includes the six characters between "Z"
            // and "a": "[", "\", "]", "^", "_" and the backtick, which are shifted the same way. c
            // - 65 - 223 is negative for every c in range: "A" gives 65 - 288 = -223, and the char
            // cast adds 65536, giving 65313 = 0xFF21; "z" gives -166, that is 0xFF5A.
            if(c>=65 && c<=122) {
                // wraps around into the fullwidth forms block
                final_text = final_text.concat(Character.toString((char) (c - 65 - 223)));
            }
            else {
                // Digits, spaces, punctuation below 65 or above 122 and all non-ASCII characters
                // take this branch and are copied as they are.
                final_text = final_text.concat(Character.toString(c));
            }
        }
        return final_text;
    }

}
