// Stand-in for Amazon S3, for local runs and tests only: objects kept in the backend stand-in's Store.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The part of the S3 REST protocol the AWS SDK's TransferUtility uses for single-part transfers,
 * path-style: {@code PUT|GET|HEAD|DELETE <CONTEXT><bucket>/<key>}. PUT stores the body (an
 * aws-chunked body, sent with x-amz-decoded-content-length, is decoded) and answers an ETag of its
 * MD5 hex, which the SDK checks; GET
 * serves it, whole or from a {@code Range: bytes=a-b} header (206). Any bucket is accepted and
 * signatures are not checked. Objects live in {@link Store#s3Objects} under "bucket/key", so the
 * backend's handlers and tests can read or seed them; a bucket name holding a slash (e.g.
 * "name/prefix") therefore meets the same objects however the SDK puts it in the path.
 */
final class S3Stub implements HttpHandler {

    /** Context path on the backend's server; the SDK's endpoint is this without the last slash. */
    static final String CONTEXT = "/s3/";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Store store;

    S3Stub(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = objectName(exchange.getRequestURI().getRawPath());
            String method = exchange.getRequestMethod();
            if (name.indexOf('/') <= 0 || name.endsWith("/")) {
                error(exchange, 400, "InvalidRequest", "Only object requests (bucket/key) are served");
            } else if ("PUT".equals(method)) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) {
                    body = unchunk(body);
                }
                store.s3Objects.put(name, body);
                exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if ("DELETE".equals(method)) {
                store.s3Objects.remove(name);
                exchange.sendResponseHeaders(204, -1);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] data = store.s3Objects.get(name);
                if (data == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                    return;
                }
                get(exchange, data, "HEAD".equals(method));
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        }
    }

    private static void get(HttpExchange exchange, byte[] data, boolean head) throws IOException {
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            if (from > to) {
                error(exchange, 416, "InvalidRange", "The requested range is not satisfiable");
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(data) + "\"");
        exchange.getResponseHeaders().set("Content-Type", "binary/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, from, to - from + 1);
        }
    }

    /** "bucket/key" from the raw request path, each segment URL-decoded. */
    private static String objectName(String rawPath) {
        String rest = rawPath.startsWith(CONTEXT) ? rawPath.substring(CONTEXT.length()) : "";
        StringBuilder name = new StringBuilder();
        for (String segment : rest.split("/", -1)) {
            if (name.length() > 0) name.append('/');
            name.append(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return name.toString();
    }

    /** Decodes an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", up to size 0. */
    private static byte[] unchunk(byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = indexOfCrlf(body, i);
            if (eol < 0) throw new IOException("bad aws-chunked body");
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOfCrlf(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) {
            if (b[i] == '\r' && b[i + 1] == '\n') return i;
        }
        return -1;
    }

    static String md5Hex(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>stub</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
