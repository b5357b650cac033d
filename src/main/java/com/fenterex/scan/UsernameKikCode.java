package com.fenterex.scan;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A scan code that names a user; encode writes a type byte, a byte telling whether a nonce is
 * set, the nonce (0 when unset), then the username in UTF-8.
 */
public class UsernameKikCode {

  static final byte TYPE = 3;

  private final String username;
  private final Integer nonce;

  public UsernameKikCode(String username, Integer nonce) {
    this.username = username;
    this.nonce = nonce;
  }

  public byte[] encode() {
    byte[] name = this.username.getBytes(StandardCharsets.UTF_8);
    // 6 is the type byte, the flag byte and a 4-byte big-endian nonce, so "bob" encodes to 9
    // bytes.
    return ByteBuffer.allocate(6 + name.length)
        .put(TYPE)
        .put((byte) (this.nonce == null ? 0 : 1))
        .putInt(this.nonce == null ? 0 : this.nonce)
        .put(name)
        .array();
  }

  public Integer getNonce() {
    return this.nonce;
  }
}
