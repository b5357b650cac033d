package com.fenterex.k.a.secret;

import io.protostuff.ByteString;
import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

/**
 * Holds one optional secret value, serialized through SCHEMA for both Java externalization and the
 * cachedSchema() accessor.
 */
public final class SecretPayload implements Message, Externalizable {

    /**
     * Null means unset; the schema writes nothing for it, so it stays null after a round trip.
     */
    ByteString secret;

    public final ByteString getSecret() {
        return this.secret;
    }

    public final SecretPayload setSecret(ByteString val) {
        this.secret = val;
        return this;
    }

    /**
     * Reading fills this existing instance in place, using the same SCHEMA as writeExternal so
     * both sides agree on field numbers.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    /**
     * Created once when the class loads; it keeps secret null.
     */
    static final SecretPayload DEFAULT_INSTANCE = new SecretPayload();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    /**
     * Shared by every instance and returned by cachedSchema().
     */
    static final Schema SCHEMA = new SecretPayloadSchema();

}
