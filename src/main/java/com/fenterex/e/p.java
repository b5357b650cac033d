package com.fenterex.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A promise: resolved once with a(T), failed with a(Throwable) or cancelled with e(); listeners
 * added with a(r) are told of the outcome, at once when it is already known.
 */
public class p<T>
{
    private static final int PENDING = 0, RESOLVED = 1, FAILED = 2, CANCELLED = 3;

    private final List<r<T>> listeners = new ArrayList<r<T>>();
    private int state = PENDING;
    private T value;
    private Throwable error;

    public final void a(T result)
    {
        complete(RESOLVED, result, null);
    }

    public final void a(Throwable failure)
    {
        complete(FAILED, null, failure);
    }

    public final void e()
    {
        complete(CANCELLED, null, null);
    }

    public final p<T> a(r<T> listener)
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
        List<r<T>> told;
        synchronized (this) {
            if (state != PENDING)
                return;
            state = outcome;
            value = result;
            error = failure;
            told = new ArrayList<r<T>>(listeners);
            listeners.clear();
        }
        for (r<T> listener : told)
            tell(listener);
    }

    private void tell(r<T> listener)
    {
        if (state == RESOLVED) {
            listener.a(value);
        } else if (state == FAILED) {
            listener.a(error);
            listener.b(error);
        } else {
            listener.b();
        }
    }
}
