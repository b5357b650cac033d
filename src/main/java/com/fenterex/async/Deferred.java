package com.fenterex.async;

/**
 * The app's promise under the name the image code uses.
 */
public class Deferred extends Promise
{
}
