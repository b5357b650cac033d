/*
 * Settles a failed definition request. It logs a format error for unparseable JSON or a request
 * error otherwise, then fails the Promise from requestDefinitions. The manager's maps and
 * lastRemoteUpdateTime stay unchanged, so a later call can fetch again.
 */
package com.fenterex.android;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.async.Promise;

final class DefinitionErrorListener implements Response.ErrorListener
{
    final ABTestManager manager;
    final Promise       callback;

    DefinitionErrorListener(ABTestManager manager, Promise promise)
    {
        this.manager = manager;
        this.callback = promise;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        if (error instanceof ParseError)
        {
            // Malformed JSON
            this.manager.eventLogger.createEvent("Test Definition Format Error").send();
        } else {
            this.manager.eventLogger.createEvent("Test Definition Request Error").send();
        }
        this.callback.fail(new Exception("Error requesting or parsing A/B test definition file."));
    }
}
