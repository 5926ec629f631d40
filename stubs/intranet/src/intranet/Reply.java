package intranet;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stub intranet: a handler's answer. */
public class Reply {
    final int status;
    final byte[] body;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply text(String text) {
        return new Reply(200, text.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    public static Reply json(Object json) {
        return new Reply(200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply bytes(byte[] data, String contentType) {
        return new Reply(200, data, contentType);
    }

    /** Adds a response header, such as Content-Disposition for a served file. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Reply status(int code, String text) {
        return new Reply(code, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }
}
