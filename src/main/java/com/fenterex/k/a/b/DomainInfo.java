package com.fenterex.k.a.b;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.util.List;

/**
 * A host's record: the host, its permissions (a list of Permission) and its keys (DomainKeys),
 * all optional, serialized through SCHEMA.
 */
public final class DomainInfo implements Message, Externalizable {

    String host;

    public final DomainInfo setHost(String val) {
        this.host = val;
        return this;
    }

    /**
     * Null means unset; an empty list writes no fields, so it comes back null.
     */
    List permissions;

    public final DomainInfo setPermissions(List val) {
        this.permissions = val;
        return this;
    }

    public final List getPermissions() {
        return this.permissions;
    }

    /**
     * Reading merges into an existing keys object rather than replacing it.
     */
    DomainKeys keys;

    public final DomainInfo setKeys(DomainKeys val) {
        this.keys = val;
        return this;
    }

    public final DomainKeys getKeys() {
        return this.keys;
    }

    public final void readExternal(java.io.ObjectInput in) throws IOException {
        // Merges into this object: each field read overwrites its value, and the permissions read
        // are added to any existing list.
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final DomainInfo DEFAULT_INSTANCE = new DomainInfo();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    static final Schema SCHEMA = new DomainInfoSchema();

}
