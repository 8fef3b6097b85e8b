/*
 * Builds one request from an HttpExchange by reading the whole body once, then collecting query
 * fields and either url-encoded form fields or multipart parts into maps keyed by lower-case name.
 * A form field overwrites a query field of the same name. In param(), a path placeholder that
 * dispatch filled in wins over a field. The number getters give 0 for an absent or empty value,
 * and intParam cuts off any decimals, so "2.9" gives 2.
 */
package com.norrano.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One request as the app sends it: query, form or multipart fields (names matched without regard to
 * case, as the real backend does), uploaded files, and the path's {placeholders}.
 */
public class Request {

    /** An uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        public Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final byte[] body;
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> pathParams = new HashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath();
        body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9));
        }
    }

    /** A field of the query, the form or the multipart body, or a {placeholder} of the path; null if absent. */
    public String param(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        return pathParams.containsKey(key) ? pathParams.get(key) : fields.get(key);
    }

    public int intParam(String name) {
        String value = param(name);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    public double doubleParam(String name) {
        String value = param(name);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    public boolean boolParam(String name) {
        return Boolean.parseBoolean(param(name));
    }

    public Upload upload(String name) {
        return uploads.get(name.toLowerCase(Locale.ROOT));
    }

    /** The first uploaded file, whatever its part's name. */
    public Upload anyUpload() {
        return uploads.isEmpty() ? null : uploads.values().iterator().next();
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(name.toLowerCase(Locale.ROOT), value);
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    uploads.put(name.toLowerCase(Locale.ROOT), new Upload(fileName, content));
                } else {
                    fields.put(name.toLowerCase(Locale.ROOT), partText(headers, content));
                }
            }
            start = next;
        }
    }

    /** Retrofit sends a plain (non-RequestBody) @Part through the Gson converter, as JSON. */
    private static String partText(String headers, byte[] content) {
        String text = new String(content, StandardCharsets.UTF_8);
        if (headers.toLowerCase(Locale.ROOT).contains("application/json")) {
            return new JsonParser().parse(text).getAsString();
        }
        return text;
    }

    private static String headerValue(String headers, String key) {
        String marker = key + "=\"";
        int i = headers.indexOf("; " + marker);
        if (i < 0) {
            return null;
        }
        i += marker.length() + 2;
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
