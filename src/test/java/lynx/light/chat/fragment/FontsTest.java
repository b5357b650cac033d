/*
 * Checks the static styles of fonts_LYNX against fixed outputs: letter substitutions, multi-line
 * block glyphs, and binary and decimal encodings that hue_d_LYNX decodes back. Every call passes
 * "xx " as the prefix.
 */
package lynx.light.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat text styles: each drops the three-character command prefix and restyles the rest. */
@RunWith(RobolectricTestRunner.class)
public class FontsTest {

  @Test
  public void letterMapsReplaceLettersAndKeepTheRest() {
    // Punctuation and spaces pass through unchanged; in rounded_LYNX the digit 0 does too.
    assertEquals("\u043D\u03B9!", fonts_LYNX.fancy_LYNX("xx Hi!"));
    assertEquals("\u24D0\u2460 0", fonts_LYNX.rounded_LYNX("xx A1 0"));
    assertEquals("\u0E56\u0E4Flt", fonts_LYNX.wowzers_LYNX("xx bolt"));
    assertEquals("z\u0E4F", fonts_LYNX.crawling_LYNX("xx zo"));
    // gook_LYNX widens the single space between the letters to three spaces.
    assertEquals("\u4E39   \u4E43", fonts_LYNX.gook_LYNX("xx a b"));
    assertEquals("K\u032A\u032B.", fonts_LYNX.eeemo_LYNX("xx k."));
  }

  @Test
  public void blockStylesStackOneGlyphPerLetter() {
    assertEquals("▒█████╗▒\n██╔══██╗\n███████║\n██╔══██║\n██║▒▒██║\n╚═╝▒▒╚═╝\n",
        fonts_LYNX._3d_LYNX("xx A"));
    String a = ".........\n....#....\n...#.#...\n..#...#..\n.#######.\n.#.....#.\n";
    // The expected block is written with dots and hashes, then mapped to the two block characters
    // so the shape stays readable here.
    assertEquals(a.replace('.', '\u2592').replace('#', '\u2588'), fonts_LYNX.blocky_LYNX("xx A"));
  }

  @Test
  public void binaryDecodesBackThroughHueD() {
    String bits = fonts_LYNX.binary_LYNX("xx Hi z");
    // Input is lowercased before encoding, so "H" gives the bits of "h"; each byte is eight bits
    // followed by a U+FEFF separator.
    assertEquals("01101000\uFEFF01101001\uFEFF00100000\uFEFF01111010\uFEFF", bits);
    assertEquals("hi z", fonts_LYNX.hue_d_LYNX("xx " + bits));
  }

  @Test
  public void decimalCodesAndSymbolsDecodeThroughHueD() {
    String codes = fonts_LYNX.hue_e_LYNX("xx Hello, world?");
    // Each character is lowercased and becomes its decimal code plus an underscore, except the
    // space, which stays a space.
    assertEquals("104_101_108_108_111_44_ 119_111_114_108_100_63_", codes);
    assertEquals("hello, world?", fonts_LYNX.hue_d_LYNX("xx " + codes));
    // hue_d_LYNX also maps single symbols back to letters and punctuation.
    assertEquals("hi!", fonts_LYNX.hue_d_LYNX("xx \u2720\u266C\u00BF"));
  }

  @Test
  public void latinWideKeepsCaseAndCopiesOthers() {
    assertEquals("\uFF21\uFF42 1", fonts_LYNX.latinWide_LYNX("xx Ab 1"));
  }

  @Test
  public void inputShorterThanThePrefixThrows() {
    // Input shorter than the three-character prefix makes the prefix cut throw.
    assertThrows(StringIndexOutOfBoundsException.class, () -> fonts_LYNX.fancy_LYNX("xx"));
    assertThrows(StringIndexOutOfBoundsException.class, () -> fonts_LYNX.latinWide_LYNX("x"));
  }
}
