package com.fenterex.k.a.b;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

/**
 * One permission a host holds: its type and its status, both optional, serialized through SCHEMA.
 */
public final class Permission implements Message, Externalizable {

    /**
     * What the page may use. Each value is written as its number.
     */
    public enum Type
    {
        /**
         * The numbers, not the names, are what gets stored, so changing or reusing a number
         * changes how stored permissions read back.
         */
        LOCATION(0),
        PROFILE(1);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to its constant; an unknown number gives null.
         */
        public static Type fromValue(int v) {
            switch (v) {
                case 0:
                    return Type.LOCATION;
                case 1:
                    return Type.PROFILE;
                default:
                    // A null from here leaves the field unset after reading, and writeTo then
                    // skips it.
                    return null;
            }
        }
    }

    /**
     * The user's answer. Each value is written as its number.
     */
    public enum Status
    {
        ALLOWED(0),
        DECLINED(1);

        public final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Same mapping rule as Type.fromValue: an unknown number gives null.
         */
        public static Status fromValue(int v) {
            switch (v) {
                case 0:
                    return Status.ALLOWED;
                case 1:
                    return Status.DECLINED;
                default:
                    return null;
            }
        }
    }

    /**
     * Null means unset; the schema writes only fields that are not null.
     */
    Type type;

    public final Permission setType(Type val) {
        this.type = val;
        return this;
    }

    public final Type getType() {
        return this.type;
    }

    Status status;

    public final Permission setStatus(Status val) {
        this.status = val;
        return this;
    }

    public final Status getStatus() {
        return this.status;
    }

    /**
     * Merges into this instance, so a field missing from the stream keeps its current value.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final Permission DEFAULT_INSTANCE = new Permission();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new PermissionSchema();

}
