/*
 * Fetches a web page on a new thread and reads the part before the first "</head>" with regular
 * expressions. If there is no "</head>", the whole page is read. The result comes back through a
 * promise that is resolved on the main thread. load() starts the thread, read() does the HTTP
 * request and collects the body as text, and parse() fills a PageInfo, keeping the first value
 * found for each field. The only state between calls is the fixed patterns and the URL, so each
 * load() fetches the page again.
 */
package com.fenterex.cards.web;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import com.fenterex.e.Promise;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads a page's info: load() reads the page's title, icon, description and developer from its HTML
 * head (the title tag, the first link whose rel has "icon", meta description, meta author).
 */
public final class PageInfoLoader
{
    /** What a page tells of itself: its title, icon URL, description and developer. */
    public static final class PageInfo
    {
        /**
         * Each field stays null when the head gives nothing for it.
         */
        String title;
        String icon;
        String description;
        String developer;

        public final String getTitle()
        {
            return title;
        }

        public final String getIconUrl()
        {
            return icon;
        }

        public final String getDescription()
        {
            return description;
        }

        public final String getDeveloper()
        {
            return developer;
        }
    }

    /**
     * The lazy .*? with DOTALL takes the first title, even across line breaks; group 1 is its raw
     * inner HTML.
     */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Group 1 is the tag name (link or meta), and group 2 is everything after it up to the next
     * '>'.
     */
    private static final Pattern TAG = Pattern.compile("<(link|meta)\\s([^>]*)>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the attribute name. The value is in group 2 when double-quoted, group 3 when
     * single-quoted or group 4 when bare, and only one of them matches. An attribute written
     * without '=' is not matched at all.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

    final String url;

    public PageInfoLoader(String url)
    {
        this.url = url;
    }

    /**
     * Fetches the page off the main thread; the promise resolves (or fails on a network error or a
     * status other than 2xx) on the main thread.
     */
    public final Promise<PageInfo> load()
    {
        final Promise<PageInfo> result = new Promise<PageInfo>();
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call gets its own thread. Both outcomes are posted, so promise listeners run on the
        // main thread.
        new Thread(() -> {
            try {
                PageInfo info = read();
                main.post(() -> result.resolve(info));
            } catch (IOException | RuntimeException failure) {
                main.post(() -> result.fail(failure));
            }
        }).start();
        return result;
    }

    private PageInfo read() throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            // Integer division keeps 200 to 299: 204 / 100 is 2 and passes, while 301 / 100 is 3
            // and fails.
            if (status / 100 != 2)
                throw new IOException("HTTP " + status + " for " + url);
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) > 0; )
                    page.write(buffer, 0, count);
            }
            // The bytes are always decoded as UTF-8, whatever charset the server names.
            return parse(new String(page.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private PageInfo parse(String html)
    {
        // The search runs on a lower-cased copy, so "</HEAD>" ends the head as well.
        int end = html.toLowerCase(Locale.ROOT).indexOf("</head>");
        String head = end < 0 ? html : html.substring(0, end);
        PageInfo info = new PageInfo();
        Matcher title = TITLE.matcher(head);
        if (title.find())
            info.title = text(title.group(1));
        // Tags are visited in document order, so for each field the first matching link or meta
        // wins.
        for (Matcher tag = TAG.matcher(head); tag.find(); ) {
            Map<String, String> attributes = new HashMap<String, String>();
            for (Matcher attribute = ATTRIBUTE.matcher(tag.group(2)); attribute.find(); ) {
                String value = attribute.group(2) != null ? attribute.group(2)
                        : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                // Names are lower-cased so that REL and rel match; an attribute given twice keeps
                // its last value.
                attributes.put(attribute.group(1).toLowerCase(Locale.ROOT), value);
            }
            String rel = attributes.get("rel");
            String name = attributes.get("name");
            if (tag.group(1).equalsIgnoreCase("link")) {
                // rel is split on whitespace, so "shortcut icon" counts, but "apple-touch-icon" is
                // a single token and does not.
                if (info.icon == null && rel != null && attributes.get("href") != null
                        && Arrays.asList(rel.toLowerCase(Locale.ROOT).trim().split("\\s+")).contains("icon"))
                    info.icon = resolve(attributes.get("href"));
            } else if (info.description == null && "description".equalsIgnoreCase(name)) {
                // A description meta with no content attribute yields null. That leaves the field
                // null, so a later description meta can still fill it.
                info.description = text(attributes.get("content"));
            } else if (info.developer == null && "author".equalsIgnoreCase(name)) {
                info.developer = text(attributes.get("content"));
            }
        }
        return info;
    }

    /** href against the page's URL; null when it makes no URL. */
    private String resolve(String href)
    {
        try {
            return new URL(new URL(url), href).toString();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** Text with its character references decoded and its ends trimmed. */
    private static String text(String html)
    {
        // Html.fromHtml also drops any tags, so "a &amp; <b>b</b>" becomes "a & b".
        return html == null ? null : Html.fromHtml(html).toString().trim();
    }
}
