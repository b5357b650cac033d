/*
 * Wraps four kinds of code source behind one abstract type whose encode gives bytes and whose
 * optional getters default to null or zero. Static factories pick the subclass: wrappers around
 * group, username or extended codes delegate to them and turn a null wrapped object or null
 * encoding into an empty array, while the raw variant returns its stored values as given.
 */
package lynx.light.scan.codes;

import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.UsernameKikCode;

public abstract class KikCodePayload {

  public abstract byte[] encode();

  /**
   * Base defaults; each subclass overrides only the accessors its source supports.
   */
  public byte[] getInviteCode() {
    return null;
  }

  public String getTag() {
    return null;
  }

  public int getNonce() {
    return 0;
  }

  private static final class ExtendedPayload extends KikCodePayload {

    ExtendedRemoteKikCode extended;

    ExtendedPayload(ExtendedRemoteKikCode extended) {
      this.extended = extended;
    }

    @Override
    public final byte[] encode() {
      byte[] encoded = null;
      if (this.extended != null && this.extended.getCode() != null) {
        encoded = this.extended.getCode().encode();
      }

      // A missing wrapper, a missing code or a null encoding all yield a zero-length array.
      return encoded == null ? new byte[0] : encoded;
    }

    @Override
    public final String getTag() {
      // A null wrapper gives an empty string.
      return extended == null ? "" : extended.getTag();
    }

    @Override
    public final int getNonce() {
      // Zero when no wrapper exists, matching the base default.
      return extended == null ? 0 : extended.getNonce();
    }
  }

  private static final class UsernamePayload extends KikCodePayload {

    UsernameKikCode username;

    UsernamePayload(UsernameKikCode username) {
      this.username = username;
    }

    @Override
    public final byte[] encode() {
      byte[] encoded = null;
      if (this.username != null) {
        encoded = this.username.encode();
      }

      return encoded == null ? new byte[0] : encoded;
    }

    @Override
    public final int getNonce() {
      // Reads the nonce from the username code, or zero when none is wrapped.
      return this.username == null ? 0 : this.username.getNonce();
    }
  }

  private static final class GroupPayload extends KikCodePayload {

    GroupKikCode group;

    GroupPayload(GroupKikCode group) {
      this.group = group;
    }

    @Override
    public final byte[] encode() {
      byte[] encoded = null;
      if (this.group != null) {
        encoded = this.group.encode();
      }

      return encoded == null ? new byte[0] : encoded;
    }

    @Override
    public final byte[] getInviteCode() {
      // Null, like the base default, when no group is wrapped.
      return this.group == null ? null : this.group.getInviteCode();
    }
  }

  private static final class RawPayload extends KikCodePayload {

    private final short version;
    private final String tag;
    private final byte[] inviteCode;
    private final byte[] payload;

    RawPayload(byte[] payload, byte[] inviteCode, String tag, short version) {
      this.version = version;
      this.tag = tag;
      this.inviteCode = inviteCode;
      this.payload = payload;
    }

    @Override
    public final byte[] encode() {
      // Returned as stored, with no copy and no empty-array fallback, so a null payload gives
      // null.
      return this.payload;
    }

    @Override
    public final byte[] getInviteCode() {
      return this.inviteCode;
    }

    @Override
    public final String getTag() {
      return this.tag;
    }

    @Override
    public final int getNonce() {
      // The short version widens to int, so version 5 comes back as nonce 5.
      return this.version;
    }
  }

  public static KikCodePayload ofRaw(byte[] payload, byte[] inviteCode, String tag, short version) {
    return new RawPayload(payload, inviteCode, tag, version);
  }

  public static KikCodePayload ofGroup(GroupKikCode group) {
    return new GroupPayload(group);
  }

  public static KikCodePayload ofUsername(UsernameKikCode username) {
    return new UsernamePayload(username);
  }

  public static KikCodePayload ofExtended(ExtendedRemoteKikCode extendedCode) {
    return new ExtendedPayload(extendedCode);
  }
}
