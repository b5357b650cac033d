/*
 * A one-shot promise whose outcome is fixed by the first call to resolve, fail or cancel; later
 * calls do nothing. Listeners added while it is pending are queued, then told outside the lock
 * once the outcome is set. A listener added afterwards is told inside addListener, on the caller's
 * thread.
 */
package com.fenterex.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A promise: resolved once with resolve(T), failed with fail(Throwable) or cancelled with cancel();
 * listeners added with addListener are told of the outcome, at once when it is already known.
 */
public class Promise<T>
{
    private static final int PENDING = 0, RESOLVED = 1, FAILED = 2, CANCELLED = 3;

    private final List<PromiseListener<T>> listeners = new ArrayList<PromiseListener<T>>();
    private int state = PENDING;
    private T value;
    private Throwable error;

    public final void resolve(T result)
    {
        complete(RESOLVED, result, null);
    }

    public final void fail(Throwable failure)
    {
        complete(FAILED, null, failure);
    }

    public final void cancel()
    {
        complete(CANCELLED, null, null);
    }

    public final Promise<T> addListener(PromiseListener<T> listener)
    {
        synchronized (this) {
            if (state == PENDING) {
                listeners.add(listener);
                return this;
            }
        }
        tell(listener);
        return this;
    }

    private void complete(int outcome, T result, Throwable failure)
    {
        List<PromiseListener<T>> told;
        // Setting the state and copying the queue happen under the same lock as addListener's
        // check. A listener added at the same moment is therefore either queued and copied here,
        // or sees the new state and is told directly, never both.
        synchronized (this) {
            if (state != PENDING)
                return;
            state = outcome;
            value = result;
            error = failure;
            told = new ArrayList<PromiseListener<T>>(listeners);
            listeners.clear();
        }
        for (PromiseListener<T> listener : told)
            tell(listener);
    }

    private void tell(PromiseListener<T> listener)
    {
        if (state == RESOLVED) {
            listener.a(value);
        } else if (state == FAILED) {
            listener.a(error);
            listener.b(error);
        } else {
            // Only the cancelled state reaches here, and it is told through b() with no argument.
            listener.b();
        }
    }
}
