package com.fenterex.async;

/**
 * The app's promise of an Object under the name the A/B and image code use.
 */
public class Promise extends com.fenterex.e.Promise<Object>
{
}
