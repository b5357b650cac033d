// Stand-in for the outside protostuff runtime's schema (io.protostuff.Schema under a short name):
// makes, checks, reads and writes one record type; h hands it on to io.protostuff.
package com.b.a;

import java.io.IOException;

public interface u {

    /** A new, empty record. */
    Object a();

    /** Whether the record holds every required field. */
    boolean a(Object message);

    /** Merges the fields read from input into the record. */
    void a(k input, Object message) throws IOException;

    /** Writes the record's set fields to output. */
    void a(o output, Object message) throws IOException;
}
