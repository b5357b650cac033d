// Stand-in for android.net.http.AndroidHttpClient, which android-all 15 lacks: an HTTP client with
// the given user agent, handed on to Apache HttpClient (org.apache.httpcomponents:httpclient).
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

@SuppressWarnings("deprecation")
public final class AndroidHttpClient extends DefaultHttpClient
{
    private AndroidHttpClient()
    {
    }

    public static AndroidHttpClient newInstance(String userAgent)
    {
        AndroidHttpClient client = new AndroidHttpClient();
        // Unlike Android's client, this sets only the user agent.
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }
}
