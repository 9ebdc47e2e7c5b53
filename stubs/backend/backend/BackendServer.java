// Stand-in for the app's backend, for local runs and tests only: the HTTP server and its routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small in-memory replacement of the REST backend, listening on 127.0.0.1 only. Every call is a
 * POST of a JSON body to {@code /<Service>/v1/rest/<path>} and is answered with HTTP 200 and
 * {@code {"errorCode":0,"errorMessage":"...","data":...}}; a path with no handler answers 404.
 *
 * <p>To serve a new path, write a method {@code Object name(Request r) throws ApiError} in the
 * *Api class of its area and add one {@code routes.put("area/name", ...)} line to its register().
 */
public final class BackendServer {

    /** The service prefixes the app's Retrofit base URLs use; the path after them picks the handler. */
    public static final List<String> BASES = List.of(
            "/BikesService/v1/rest/", "/PaytmPOS/v1/rest/", "/LocationService/v1/rest/", "/IVRService/v1/rest/");

    /** The data served; tests may seed or inspect it (see Store for locking). */
    public final Store store;
    /** Path after "/rest/" to its handler. */
    public final Map<String, Handler> routes = new TreeMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean logRequests;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        LoginApi.register(routes);
        StationApi.register(routes);
        DeliveryApi.register(routes);
        CommonApi.register(routes);
        TariffApi.register(routes);
        BookingApi.register(routes);
        CashApi.register(routes);
        AdminApi.register(routes);
        FleetApi.register(routes);
        BookingDetailsApi.register(routes);
        HandoverApi.register(routes);
        ReturnApi.register(routes);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext(S3Stub.CONTEXT, new S3Stub(store));
        http.createContext(MapsStub.CONTEXT, new MapsStub(store));
        OutsideHosts.install(http, store);
    }

    /** Starts a server on the given port (0 = any free port) with the seed data from the class path. */
    public static BackendServer start(int port) {
        return start(port, Store.fromSeed());
    }

    /** Starts a server on the given port (0 = any free port) serving the given data. */
    public static BackendServer start(int port, Store store) {
        try {
            BackendServer server = new BackendServer(port, store);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The Retrofit base URL of the main service, e.g. http://127.0.0.1:PORT/BikesService/v1/rest/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASES.get(0);
    }

    /** The S3 stand-in's endpoint (path-style; see S3Stub), e.g. http://127.0.0.1:PORT/s3. */
    public String s3Endpoint() {
        return "http://127.0.0.1:" + port() + S3Stub.CONTEXT.substring(0, S3Stub.CONTEXT.length() - 1);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Usage: BackendServer PORT. Listens on 127.0.0.1:PORT until killed. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length != 1) {
            System.err.println("usage: java backend.BackendServer PORT");
            System.exit(2);
        }
        BackendServer server = start(Integer.parseInt(args[0]));
        server.logRequests = true;
        System.out.println("Backend stand-in listening on " + server.baseUrl() + ", S3 stand-in on " + server.s3Endpoint());
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String uriPath = exchange.getRequestURI().getPath();
            String path = routePath(uriPath);
            Handler handler = path == null ? null : routes.get(path);
            if (handler == null) {
                send(exchange, 404, envelope(404, "No such path: " + uriPath, null));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                send(exchange, 405, envelope(405, "Use POST", null));
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answer = call(path, text, exchange.getRequestHeaders());
            if (logRequests) {
                System.err.println("POST " + uriPath + " -> errorCode " + answer.get("errorCode"));
            }
            send(exchange, 200, answer);
        }
    }

    /** The part after one of the BASES, or null when the URI has none of them. */
    private static String routePath(String uriPath) {
        for (String base : BASES) {
            if (uriPath.startsWith(base)) return uriPath.substring(base.length());
        }
        return null;
    }

    /** Runs the handler of {@code path} on a JSON body and returns the envelope to send. */
    public JsonObject call(String path, String jsonBody) {
        return call(path, jsonBody, Map.of());
    }

    /** As {@link #call(String, String)}, with the HTTP headers the handler may read. */
    public JsonObject call(String path, String jsonBody, Map<String, List<String>> headers) {
        Handler handler = routes.get(path);
        if (handler == null) {
            return envelope(404, "No such path: " + path, null);
        }
        JsonObject body;
        try {
            JsonElement parsed = jsonBody == null || jsonBody.isBlank() ? new JsonObject() : JsonParser.parseString(jsonBody);
            if (!parsed.isJsonObject()) {
                return envelope(ApiError.BAD_REQUEST, "The body must be a JSON object", null);
            }
            body = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return envelope(ApiError.BAD_REQUEST, "The body is not valid JSON", null);
        }
        synchronized (store) {
            try {
                Object data = handler.handle(new Request(path, body, store, headers));
                return envelope(0, "Success", data);
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), e.data);
            }
        }
    }

    private JsonObject envelope(int errorCode, String errorMessage, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", errorMessage);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return o;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
