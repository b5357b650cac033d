package com.fenterex.scan;

import java.nio.ByteBuffer;

/**
 * A scan code that invites to a group; encode writes a type byte, then the invite code.
 */
public class GroupKikCode {

  static final byte TYPE = 2;

  private final byte[] inviteCode;

  public GroupKikCode(byte[] inviteCode) {
    this.inviteCode = inviteCode;
  }

  public byte[] encode() {
    // One type byte, then the code as given: a 4-byte code encodes to 5 bytes, the first being 2.
    return ByteBuffer.allocate(1 + this.inviteCode.length).put(TYPE).put(this.inviteCode).array();
  }

  public byte[] getInviteCode() {
    return this.inviteCode;
  }
}
