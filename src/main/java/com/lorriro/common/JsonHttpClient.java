/*
 * Makes one synchronous request with HttpURLConnection and parses the reply as a JSON object, so
 * callers must run it off the main thread. request encodes the pairs once and puts them in the URL
 * for GET or in the body for POST. The connection is disconnected whether the call succeeds or
 * fails.
 */
package com.lorriro.common;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A blocking HTTP call (for background tasks): sends the parameters as a form (POST) or query
 * (GET) and reads the answer as one JSON object.
 */
public class JsonHttpClient {

    public JSONObject request(String url, String method, List<? extends NameValuePair> params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        // Pairs are joined as a=1&b=2 with UTF-8 percent-encoding, and a null value is sent as an
        // empty one ("b=").
        for (NameValuePair pair : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        boolean post = "POST".equalsIgnoreCase(method);
        // Any method other than POST is sent as GET. With no pairs the URL is used unchanged,
        // without a trailing "?".
        HttpURLConnection connection = (HttpURLConnection) new URL(post || form.length() == 0 ? url : url + "?" + form).openConnection();
        // Connecting and reading each wait at most 20 seconds before an IOException.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod(post ? "POST" : "GET");
        try {
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // For an error status (4xx or 5xx), getInputStream throws an IOException, so only
            // successful replies are parsed.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // A body that is not a JSON object throws a JSONException to the caller.
                return new JSONObject(body.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }
}
