package com.fenterex.e;

/**
 * Turns one value into another (a promise's mapping step).
 */
public interface as
{
    Object a(Object value);
}
