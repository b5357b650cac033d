/*
 * Checks KikCodePayload's four factories. ofRaw hands back the exact values it was given, while
 * the other three derive the encoding, invite code, tag and nonce from the code object they wrap.
 * Null codes give empty arrays with zero, null or "" defaults; ofRaw instead passes its null
 * straight through.
 */
package lynx.light.scan.codes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.RemoteKikCode;
import com.fenterex.scan.UsernameKikCode;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scan code payloads: each kind answers from its code; missing codes give empty arrays. */
@RunWith(RobolectricTestRunner.class)
public class KikCodePayloadTest {

  @Test
  public void eachKindAnswersFromItsCode() {
    byte[] raw = {1, 2};
    byte[] invite = {7, 8};
    KikCodePayload r = KikCodePayload.ofRaw(raw, invite, "t", (short) -1);
    // assertSame shows that the raw arrays are returned as given, not copied.
    assertSame(raw, r.encode());
    assertSame(invite, r.getInviteCode());
    assertEquals("t", r.getTag());
    assertEquals(-1, r.getNonce());

    KikCodePayload g = KikCodePayload.ofGroup(new GroupKikCode(invite));
    // The group encoding is the invite bytes behind a leading 2.
    assertArrayEquals(new byte[] {2, 7, 8}, g.encode());
    assertSame(invite, g.getInviteCode());
    assertNull(g.getTag());
    assertEquals(0, g.getNonce());

    KikCodePayload u = KikCodePayload.ofUsername(new UsernameKikCode("ab", 5));
    // The nonce 5 appears as the four bytes 0, 0, 0, 5 ahead of the name's bytes.
    assertArrayEquals(new byte[] {3, 1, 0, 0, 0, 5, 'a', 'b'}, u.encode());
    assertEquals(5, u.getNonce());
    assertNull(u.getInviteCode());

    KikCodePayload e = KikCodePayload.ofExtended(
        new ExtendedRemoteKikCode(new RemoteKikCode(new byte[] {9}), "text", 4, "tag"));
    // Only the wrapped remote code's bytes are encoded, behind a leading 1; the text does not
    // appear.
    assertArrayEquals(new byte[] {1, 9}, e.encode());
    assertEquals("tag", e.getTag());
    assertEquals(4, e.getNonce());

    // A null nonce and a zero nonce encode differently.
    assertFalse(Arrays.equals(new UsernameKikCode("ab", null).encode(),
        new UsernameKikCode("ab", 0).encode()));
  }

  @Test
  public void missingCodesGiveEmptyArrays() {
    assertArrayEquals(new byte[0], KikCodePayload.ofGroup(null).encode());
    assertNull(KikCodePayload.ofGroup(null).getInviteCode());
    assertArrayEquals(new byte[0], KikCodePayload.ofUsername(null).encode());
    assertEquals(0, KikCodePayload.ofUsername(null).getNonce());
    KikCodePayload none = KikCodePayload.ofExtended(null);
    assertArrayEquals(new byte[0], none.encode());
    // An empty extended payload answers "" for the tag, unlike a group payload's null.
    assertEquals("", none.getTag());
    assertEquals(0, none.getNonce());
    // An extended code wrapping a null remote code still encodes as empty.
    assertArrayEquals(new byte[0],
        KikCodePayload.ofExtended(new ExtendedRemoteKikCode(null, "x", 1, "t")).encode());
    // ofRaw returns its null array rather than an empty one.
    assertNull(KikCodePayload.ofRaw(null, null, null, (short) 0).encode());
  }
}
