// Stand-in for the app's backend, for local runs and tests only: one call's JSON body and helpers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The body of one call, with typed reads of its fields and the session check. */
public final class Request {

    public final String path;
    public final JsonObject body;
    public final Store store;

    /** The HTTP headers of the call, by lower-case name (first value); empty for a direct call. */
    private final Map<String, String> headers = new TreeMap<>();

    public Request(String path, JsonObject body, Store store) {
        this(path, body, store, Map.of());
    }

    public Request(String path, JsonObject body, Store store, Map<String, List<String>> headers) {
        this.path = path;
        this.body = body;
        this.store = store;
        headers.forEach((name, values) -> {
            if (name != null && values != null && !values.isEmpty()) this.headers.put(name.toLowerCase(Locale.ROOT), values.get(0));
        });
    }

    /** An HTTP header of the call (any case), or null when it was not sent. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A string field, or null when absent or JSON null. Numbers are returned as their text. */
    public String string(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A string field that must be present and not blank. */
    public String requireString(String name) throws ApiError {
        String s = string(name);
        if (s == null || s.isBlank()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Missing " + name);
        }
        return s.trim();
    }

    /** A number field that must be present (a JSON number or a numeric string). */
    public double requireDouble(String name) throws ApiError {
        String s = requireString(name);
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not a number: " + name);
        }
    }

    /** The user whose authToken the body carries; refuses the call when there is none. */
    public Store.User user() throws ApiError {
        Store.User user = store.userForToken(string("authToken"));
        if (user == null) {
            throw new ApiError(ApiError.INVALID_SESSION, "Your session is not valid. Please log in again.");
        }
        return user;
    }
}
