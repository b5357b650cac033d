package com.fenterex.e;

/**
 * A promise's listener: a(T) on success, a(Throwable) then b(Throwable) on failure, b() on cancel.
 * Each does nothing unless overridden.
 */
public class PromiseListener<T>
{
    public void a(T result)
    {
    }

    /**
     * A failure calls this and then b(Throwable), so a listener that handles it in both acts
     * twice.
     */
    public void a(Throwable failure)
    {
    }

    public void b(Throwable failure)
    {
    }

    public void b()
    {
    }
}
