// Stand-in for the outside protostuff runtime's field reader (io.protostuff.Input under a short
// name): hands each read on to the wrapped Input.
package com.b.a;

import io.protostuff.Input;

import java.io.IOException;

public final class k {

    final Input input;

    k(Input input) {
        this.input = input;
    }

    /** The next field number, 0 at the end of the record. */
    public int a(u schema) throws IOException {
        return input.readFieldNumber(h.schema(schema));
    }

    /** Skips the value of a field the schema does not know. */
    public void a(int fieldNumber, u schema) throws IOException {
        input.handleUnknownField(fieldNumber, h.schema(schema));
    }

    /** An int64 field. */
    public long b() throws IOException {
        return input.readInt64();
    }

    /** A bool field. */
    public boolean c() throws IOException {
        return input.readBool();
    }

    /** An enum field's number. */
    public int d() throws IOException {
        return input.readEnum();
    }

    /** A string field. */
    public String g() throws IOException {
        return input.readString();
    }

    /** A bytes field. */
    public b_2 h() throws IOException {
        return new b_2(input.readBytes());
    }

    /** A nested record, merged into message (a new one from schema when null). */
    public Object a(Object message, u schema) throws IOException {
        return input.mergeObject(message, h.schema(schema));
    }
}
