/*
 * Holds two optional string ids, a category id and an active id, as a protostuff Message whose
 * shared SCHEMA serves both Java externalization and cachedSchema(). Setters return this so calls
 * can be chained. A null field stays unset and is left out when the object is written.
 */
package com.fenterex.k.a.category;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

public final class CategoryState implements Message, Externalizable {

    String categoryId;

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final CategoryState setCategoryId(String val) {
        this.categoryId = val;
        return this;
    }

    String activeId;

    public final String getActiveId() {
        return this.activeId;
    }

    public final CategoryState setActiveId(String val) {
        this.activeId = val;
        return this;
    }

    /**
     * Merges into this object, so any field the stream does not carry keeps its current value.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final CategoryState DEFAULT_INSTANCE = new CategoryState();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    /**
     * Shared schema, also returned by cachedSchema().
     */
    static final Schema SCHEMA = new CategoryStateSchema();

}
