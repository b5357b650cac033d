// Stand-in for the outside logging library's logger (org.c): hands on to slf4j.
package org.c;

import org.slf4j.Logger;

public final class b_2
{
    private final Logger logger;

    b_2(Logger logger)
    {
        this.logger = logger;
    }

    /** Logs an error with its cause. */
    public void b(String message, Throwable cause)
    {
        logger.error(message, cause);
    }
}
