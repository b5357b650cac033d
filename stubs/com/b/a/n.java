// Stand-in for the outside protostuff runtime's message type (io.protostuff.Message under a short
// name): a record that gives its schema.
package com.b.a;

public interface n {

    /** The record's schema. */
    u a();
}
