// Part of the school-server stand-in: one request's method, path, parameters and uploaded files.
package campus.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters come from the query string, a form-encoded body, the text parts of a multipart body
 * and the top-level fields of a JSON body, in that order (a later one wins).
 */
public final class Req {

    /** One uploaded file of a multipart body, stored by {@link Store#saveFile}. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final CampusServer server;
    public byte[] body = new byte[0];

    Req(String method, String path, CampusServer server) {
        this.method = method;
        this.path = path;
        this.server = server;
    }

    static Req read(HttpExchange exchange, CampusServer server) throws IOException {
        Req req = new Req(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), server);
        exchange.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        decodeForm(exchange.getRequestURI().getRawQuery(), req.params);
        req.body = CampusServer.readAll(exchange.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(req.body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            req.readMultipart(exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                        req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } catch (RuntimeException notJson) {
                decodeForm(text, req.params);
            }
        } else {
            decodeForm(text, req.params);
        }
        return req;
    }

    static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so indexes in the text are byte offsets
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    // several files under one field (media[]) are kept apart
                    files.put(files.containsKey(name) ? name + "#" + files.size() : name, new Upload(name, fileName, type, content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A parameter, or "" when it was not sent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The first parameter of the given names that was sent non-empty, or "". */
    public String any(String... names) {
        for (String name : names) {
            if (!get(name).isEmpty()) {
                return get(name);
            }
        }
        return "";
    }

    public long num(String... names) {
        String value = any(names);
        try {
            return value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user the request's token (header or parameter) or user id names, or null. */
    public Map<String, Object> user() {
        String token = any("token", "access_token");
        if (token.isEmpty()) {
            token = headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s+", "");
        }
        Store store = server.store;
        if (!token.isEmpty()) {
            Map<String, Object> bySession = store.first("sessions", "token", token);
            if (bySession != null) {
                return store.byId("users", bySession.get("user_id"));
            }
        }
        String id = any("user_id", "userId", "ID", "user112");
        return id.isEmpty() ? null : store.byId("users", id);
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files " + files.keySet());
    }
}
