package com.fenterex.scan;

import java.nio.ByteBuffer;

/**
 * A scan code that points at a remote record by its id; encode writes a type byte, then the id.
 */
public class RemoteKikCode {

  static final byte TYPE = 1;

  private final byte[] id;

  public RemoteKikCode(byte[] id) {
    this.id = id;
  }

  public byte[] encode() {
    // One type byte, 1, then the id: a 16-byte id encodes to 17 bytes.
    return ByteBuffer.allocate(1 + this.id.length).put(TYPE).put(this.id).array();
  }
}
