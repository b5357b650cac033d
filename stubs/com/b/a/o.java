// Stand-in for the outside protostuff runtime's field writer (io.protostuff.Output under a short
// name): hands each write on to the wrapped Output.
package com.b.a;

import io.protostuff.Output;

import java.io.IOException;

public final class o {

    final Output output;

    o(Output output) {
        this.output = output;
    }

    /** A string field. */
    public void a(int fieldNumber, String value, boolean repeated) throws IOException {
        output.writeString(fieldNumber, value, repeated);
    }

    /** An int64 field. */
    public void a(int fieldNumber, long value, boolean repeated) throws IOException {
        output.writeInt64(fieldNumber, value, repeated);
    }

    /** A bytes field. */
    public void a(int fieldNumber, b_2 value, boolean repeated) throws IOException {
        output.writeBytes(fieldNumber, value.bytes, repeated);
    }

    /** A bool field. */
    public void a(int fieldNumber, boolean value, boolean repeated) throws IOException {
        output.writeBool(fieldNumber, value, repeated);
    }

    /** An enum field, written as its number. */
    public void b(int fieldNumber, int value, boolean repeated) throws IOException {
        output.writeEnum(fieldNumber, value, repeated);
    }

    /** A nested record written with its schema. */
    public void a(int fieldNumber, Object value, u schema, boolean repeated) throws IOException {
        output.writeObject(fieldNumber, value, h.schema(schema), repeated);
    }
}
