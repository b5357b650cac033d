// Stand-in for the outside protostuff runtime's stream helper (GraphIOUtil under a short name):
// reads and writes one length-prefixed record, or one record's bytes, in the protostuff format,
// handing on to io.protostuff's GraphIOUtil.
package com.b.a;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.LinkedBuffer;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class h {

    private h() {
    }

    /** Merges one length-prefixed record from in into message. */
    public static void a(ObjectInput in, Object message, u schema) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, message, schema(schema));
    }

    /** Writes message to out as one length-prefixed record. */
    public static void a(ObjectOutput out, Object message, u schema) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, message, schema(schema));
    }

    /** The record's bytes. */
    public static byte[] a(Object message, u schema) {
        return GraphIOUtil.toByteArray(message, schema(schema), LinkedBuffer.allocate());
    }

    /** Merges a record's bytes into message. */
    public static void a(byte[] data, Object message, u schema) {
        GraphIOUtil.mergeFrom(data, message, schema(schema));
    }

    static Schema<Object> schema(u schema) {
        return new Adapter(schema);
    }

    /** Shows a u to io.protostuff as a Schema; field names are not kept (the binary format needs none). */
    static final class Adapter implements Schema<Object> {

        final u schema;

        Adapter(u schema) {
            this.schema = schema;
        }

        public String getFieldName(int number) {
            return null;
        }

        public int getFieldNumber(String name) {
            return 0;
        }

        public boolean isInitialized(Object message) {
            return schema.a(message);
        }

        public Object newMessage() {
            return schema.a();
        }

        public String messageName() {
            return schema.getClass().getSimpleName();
        }

        public String messageFullName() {
            return schema.getClass().getName();
        }

        public Class<? super Object> typeClass() {
            return Object.class;
        }

        public void mergeFrom(Input input, Object message) throws IOException {
            schema.a(new k(input), message);
        }

        public void writeTo(Output output, Object message) throws IOException {
            schema.a(new o(output), message);
        }
    }
}
