package com.fenterex.e;

/**
 * Turns one value into another (a promise's mapping step).
 */
public interface Transform
{
    /**
     * A RuntimeException thrown here fails the mapped promise in Promises.map.
     */
    Object apply(Object value);
}
