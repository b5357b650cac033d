// Stand-in for the outside Volley build's short-named JSON request (com.android.volley.toolbox.o):
// a GET request whose response body is parsed as a JSON object, handed on to Volley's JsonObjectRequest.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class o extends JsonObjectRequest
{
    @SuppressWarnings("unchecked")
    public o(String url, Response.Listener listener, Response.ErrorListener errorListener)
    {
        super(Request.Method.GET, url, (JSONObject) null, listener, errorListener);
    }
}
