package com.fenterex.cards.web;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Helpers for the pages the web cards show.
 */
public final class WebUrls
{
    private WebUrls()
    {
    }

    /**
     * The host of url ("https://example.com/page" and "example.com" both give "example.com"); null
     * when url is null or not a URL.
     */
    public static String getHost(String url)
    {
        if (url == null)
            return null;
        try {
            return new URI(url.contains("://") ? url : "http://" + url).getHost();
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
