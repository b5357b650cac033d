package com.fenterex.async;

import com.fenterex.e.p;

/**
 * The app's promise under the name the A/B and image code use.
 */
public class Promise extends p<Object>
{
    public final void resolve(Object result)
    {
        a(result);
    }

    public final void fail(Throwable failure)
    {
        a(failure);
    }
}
