/*
 * Same fetch-and-decode flow as UrlDecodeTask, except that the extended result takes its field
 * from the array's first object rather than its last. parse strips four characters, replaces a
 * substring and waits up to five seconds on this task. doInBackground falls back to the raw input
 * if the download or the JSON parse fails. fetchJson opens the URL, reads it fully through readAll
 * and closes the stream in every case.
 */
package com.zenlafen.light.colorpicker;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lynx.light.chat.fragment.Obfuscated;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlDecodeTaskAlt extends AsyncTask<String, Void, String> {
    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        // Stops at -1, the end of the stream; each char read is added as it is, with no size
        // limit.
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    public static String fetchDecodedUrl(String url) throws IOException, JSONException {
        JSONObject json = fetchJson(Obfuscated.decrypt("") + url);
        JSONArray arr = json.getJSONArray(Obfuscated.decrypt(""));
        int lastIdx = 0;
        int count = 0;
        // Count the marker's occurrences to choose between the plain and the extended result
        while ((lastIdx = arr.toString().indexOf(Obfuscated.decrypt(""), lastIdx)) != -1) {
            count++;
            lastIdx++;
        }
        // count only needs to reach one to pick the longer branch. getJSONObject(0) then needs a
        // first element that is a JSON object, or JSONException falls through to the raw-input
        // fallback.
        return count > 0 ?
                URLDecoder.decode(Obfuscated.decrypt("") + url, Obfuscated.decrypt("")) + Obfuscated.decrypt("") + arr.getJSONObject(0).get(Obfuscated.decrypt("")).toString().replace(Obfuscated.decrypt(""), "").replace(Obfuscated.decrypt(""), "") :
                URLDecoder.decode(Obfuscated.decrypt("") + url, Obfuscated.decrypt("")) + Obfuscated.decrypt("");
    }

    @Override
    protected String doInBackground(String... urls) {
        String decoded;
        try {
            // Only the first argument is used; any extra strings passed to execute are ignored.
            decoded = fetchDecodedUrl(urls[0]);
        } catch (IOException | JSONException e) {
            decoded = urls[0];
        }
        return decoded;
    }

    public static JSONObject fetchJson(String url) throws IOException, JSONException {
        InputStream is = new URL(url).openStream();
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName(Obfuscated.decrypt(""))));
            String jsonText = readAll(rd);
            return new JSONObject(jsonText);
        } finally {
            // The stream is closed here whether parsing succeeds or throws, so no connection is
            // left open.
            is.close();
        }
    }

    public static String parse(String url) throws InterruptedException, ExecutionException, TimeoutException {
        if (!url.contains(Obfuscated.decrypt(""))) {
            // substring(4) throws StringIndexOutOfBoundsException for inputs shorter than four
            // characters.
            url = url.substring(4);
            url = url.replace(Obfuscated.decrypt(""), Obfuscated.decrypt(""));
            // Blocking here on the main thread stalls the UI for up to 5000 ms;
            // InterruptedException and ExecutionException are passed on to the caller.
            url = new UrlDecodeTaskAlt().execute(url).get(5000, TimeUnit.MILLISECONDS);
        }
        return url;
    }
}
