/*
 * Holds one item as a protostuff Message: category id, item id, title and text strings, plus a
 * boxed long installDate, each null until set. Setters return this for chaining. readExternal and
 * writeExternal route Java externalization through the shared SCHEMA, so both paths use the same
 * field numbers and skip null fields.
 */
package com.fenterex.k.a.category;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

public final class ItemRecord implements Message, Externalizable {

    String categoryId;

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final ItemRecord setCategoryId(String val) {
        this.categoryId = val;
        return this;
    }

    String id;

    public final String getId() {
        return this.id;
    }

    public final ItemRecord setId(String val) {
        this.id = val;
        return this;
    }

    String title;

    public final String getTitle() {
        return this.title;
    }

    public final ItemRecord setTitle(String val) {
        this.title = val;
        return this;
    }

    String text;

    public final String getText() {
        return this.text;
    }

    public final ItemRecord setText(String val) {
        this.text = val;
        return this;
    }

    /**
     * A boxed Long rather than long, so null can mean unset. writeTo then omits field 5 entirely,
     * and getInstallDate can return null, so unboxing it needs a null check.
     */
    Long installDate;

    public final Long getInstallDate() {
        return this.installDate;
    }

    public final ItemRecord setInstallDate(Long val) {
        this.installDate = val;
        return this;
    }

    /**
     * Merges rather than replaces: a field missing from the stream keeps whatever value this
     * record already held.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    /**
     * Shared schema, also returned by cachedSchema().
     */
    static final Schema SCHEMA = new ItemRecordSchema();

}
