package com.fenterex.e;

/**
 * Makes promises: already resolved or failed ones, one that follows another, one mapped through an
 * {@link as}.
 */
public final class s
{
    private s()
    {
    }

    public static p a(Object value)
    {
        p promise = new p();
        promise.a(value);
        return promise;
    }

    public static p a(Throwable failure)
    {
        p promise = new p();
        promise.a(failure);
        return promise;
    }

    public static p a(p source)
    {
        return b(source, null);
    }

    /** Resolves with the source's result passed through the transform; failures and cancels follow. */
    public static p b(p source, final as transform)
    {
        final p result = new p();
        source.a(new r() {
            @Override
            public void a(Object value)
            {
                Object mapped;
                try {
                    mapped = transform == null ? value : transform.a(value);
                } catch (RuntimeException failure) {
                    result.a(failure);
                    return;
                }
                result.a(mapped);
            }

            @Override
            public void a(Throwable failure)
            {
                result.a(failure);
            }

            @Override
            public void b()
            {
                result.e();
            }
        });
        return result;
    }
}
