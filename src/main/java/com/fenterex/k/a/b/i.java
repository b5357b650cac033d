package com.fenterex.k.a.b;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

/**
 * One permission a host holds: its type and its status, both optional, serialized through SCHEMA.
 */
public final class i implements Message, Externalizable {

    /**
     * What the page may use. Each value is written as its number.
     */
    public enum a_2
    {
        LOCATION(0),
        PROFILE(1);

        public final int value;

        a_2(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to its constant; an unknown number gives null.
         */
        public static a_2 fromValue(int v) {
            switch (v) {
                case 0:
                    return a_2.LOCATION;
                case 1:
                    return a_2.PROFILE;
                default:
                    return null;
            }
        }
    }

    /**
     * The user's answer. Each value is written as its number.
     */
    public enum b_2
    {
        ALLOWED(0),
        DECLINED(1);

        public final int value;

        b_2(int value) {
            this.value = value;
        }

        public static b_2 fromValue(int v) {
            switch (v) {
                case 0:
                    return b_2.ALLOWED;
                case 1:
                    return b_2.DECLINED;
                default:
                    return null;
            }
        }
    }

    a_2 type;

    public final i a(a_2 val) {
        this.type = val;
        return this;
    }

    public final a_2 c() {
        return this.type;
    }

    b_2 status;

    public final i a(b_2 val) {
        this.status = val;
        return this;
    }

    public final b_2 d() {
        return this.status;
    }

    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final i DEFAULT_INSTANCE = new i();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new iSchema();

}
