package com.fenterex.k.a.secret;

import com.b.a.h;
import com.b.a.n;
import com.b.a.u;

import java.io.Externalizable;
import java.io.IOException;

/**
 * Holds one optional secret value, serialized through SCHEMA for both Java externalization and the
 * a() accessor.
 */
public final class SecretPayload implements n, Externalizable {

    /**
     * Null means unset; the schema writes nothing for it, so it stays null after a round trip.
     */
    com.b.a.b_2 secret;

    public final com.b.a.b_2 getSecret() {
        return this.secret;
    }

    public final SecretPayload setSecret(com.b.a.b_2 val) {
        this.secret = val;
        return this;
    }

    /**
     * Reading fills this existing instance in place, using the same SCHEMA as writeExternal so
     * both sides agree on field numbers.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        h.a(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        h.a(out, this, SCHEMA);
    }

    /**
     * Created once when the class loads; it keeps secret null.
     */
    static final SecretPayload DEFAULT_INSTANCE = new SecretPayload();

    public final u a() {
        return SCHEMA;
    }

    /**
     * Shared by every instance and returned by a().
     */
    static final u SCHEMA = new SecretPayloadSchema();

}
