package com.fenterex.k.a.b;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.util.List;

/**
 * A host's record: the host, its permissions (a list of i) and its keys (an a_2), all optional,
 * serialized through SCHEMA.
 */
public final class c_2 implements Message, Externalizable {

    String host;

    public final c_2 a(String val) {
        this.host = val;
        return this;
    }

    /**
     * Null means unset; an empty list writes no fields, so it comes back null.
     */
    List permissions;

    public final c_2 a(List val) {
        this.permissions = val;
        return this;
    }

    public final List b() {
        return this.permissions;
    }

    a_2 keys;

    public final c_2 a(a_2 val) {
        this.keys = val;
        return this;
    }

    public final a_2 c() {
        return this.keys;
    }

    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final c_2 DEFAULT_INSTANCE = new c_2();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new c_2Schema();

}
