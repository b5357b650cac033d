package com.fenterex.k.a.b;

import io.protostuff.ByteString;
import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

/**
 * A host's two keys, both optional bytes, serialized through SCHEMA. b sets the primary key that
 * c returns; a sets the secondary key that d returns (the order DomainInfoUpdater and the URL
 * extractors use).
 */
public final class a_2 implements Message, Externalizable {

    ByteString primaryKey;

    public final a_2 b(ByteString val) {
        this.primaryKey = val;
        return this;
    }

    public final ByteString c() {
        return this.primaryKey;
    }

    ByteString secondaryKey;

    public final a_2 a(ByteString val) {
        this.secondaryKey = val;
        return this;
    }

    public final ByteString d() {
        return this.secondaryKey;
    }

    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final a_2 DEFAULT_INSTANCE = new a_2();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new a_2Schema();

}
