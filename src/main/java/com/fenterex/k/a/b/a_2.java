package com.fenterex.k.a.b;

import com.b.a.b_2;
import com.b.a.h;
import com.b.a.n;
import com.b.a.u;

import java.io.Externalizable;
import java.io.IOException;

/**
 * A host's two keys, both optional bytes, serialized through SCHEMA. b sets the primary key that
 * c returns; a sets the secondary key that d returns (the order DomainInfoUpdater and the URL
 * extractors use).
 */
public final class a_2 implements n, Externalizable {

    b_2 primaryKey;

    public final a_2 b(b_2 val) {
        this.primaryKey = val;
        return this;
    }

    public final b_2 c() {
        return this.primaryKey;
    }

    b_2 secondaryKey;

    public final a_2 a(b_2 val) {
        this.secondaryKey = val;
        return this;
    }

    public final b_2 d() {
        return this.secondaryKey;
    }

    public final void readExternal(java.io.ObjectInput in) throws IOException {
        h.a(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        h.a(out, this, SCHEMA);
    }

    static final a_2 DEFAULT_INSTANCE = new a_2();

    public final u a() {
        return SCHEMA;
    }

    static final u SCHEMA = new a_2Schema();

}
