// Stand-in for the outside protostuff runtime's immutable bytes (io.protostuff.ByteString under a
// short name): hands on to ByteString.
package com.b.a;

import io.protostuff.ByteString;

public final class b_2 {

    final ByteString bytes;

    b_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** Copies the given bytes in. */
    public static b_2 b(byte[] bytes) {
        return new b_2(ByteString.copyFrom(bytes));
    }

    /** A copy of the bytes. */
    public byte[] c() {
        return bytes.toByteArray();
    }
}
