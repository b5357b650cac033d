package com.fenterex.e;

/**
 * Makes promises: already resolved or failed ones, one that follows another, one mapped through a
 * {@link Transform}.
 */
public final class Promises
{
    private Promises()
    {
    }

    public static Promise resolved(Object value)
    {
        Promise promise = new Promise();
        // Already resolved, so each listener added later is told at once.
        promise.resolve(value);
        return promise;
    }

    public static Promise failed(Throwable failure)
    {
        Promise promise = new Promise();
        promise.fail(failure);
        return promise;
    }

    public static Promise follow(Promise source)
    {
        // A null transform passes the value through unchanged.
        return map(source, null);
    }

    /** Resolves with the source's result passed through the transform; failures and cancels follow. */
    public static Promise map(Promise source, final Transform transform)
    {
        final Promise result = new Promise();
        source.addListener(new PromiseListener() {
            @Override
            public void a(Object value)
            {
                Object mapped;
                try {
                    mapped = transform == null ? value : transform.apply(value);
                } catch (RuntimeException failure) {
                    result.fail(failure);
                    return;
                }
                result.resolve(mapped);
            }

            @Override
            public void a(Throwable failure)
            {
                result.fail(failure);
            }

            @Override
            public void b()
            {
                result.cancel();
            }
        });
        return result;
    }
}
