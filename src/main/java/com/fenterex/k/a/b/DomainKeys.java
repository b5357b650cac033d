/*
 * Message holding a host's two optional byte strings, with setters that return the object so calls
 * can be chained. Java serialization goes through readExternal and writeExternal, which use the
 * delimited protostuff form that SCHEMA defines.
 */
package com.fenterex.k.a.b;

import io.protostuff.ByteString;
import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

/**
 * A host's two keys, both optional bytes, serialized through SCHEMA.
 */
public final class DomainKeys implements Message, Externalizable {

    /**
     * Null means absent: writeTo skips it, and a read that has no field 1 leaves it null.
     */
    ByteString primaryKey;

    public final DomainKeys setPrimaryKey(ByteString val) {
        this.primaryKey = val;
        return this;
    }

    public final ByteString getPrimaryKey() {
        return this.primaryKey;
    }

    ByteString secondaryKey;

    public final DomainKeys setSecondaryKey(ByteString val) {
        this.secondaryKey = val;
        return this;
    }

    public final ByteString getSecondaryKey() {
        return this.secondaryKey;
    }

    /**
     * This merges into the current object, so a key that is not in the stream keeps its present
     * value.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final DomainKeys DEFAULT_INSTANCE = new DomainKeys();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new DomainKeysSchema();

}
