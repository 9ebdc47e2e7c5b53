// Stand-in for Google's geocoding web service, for local runs and tests only: reverse geocoding.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * {@code GET /maps/api/geocode/json?latlng=LAT,LNG} as Google answers it, for the places of
 * {@link Store#places}: the nearest one within {@link #RADIUS_KM} gives a street-address result
 * and a postal-code result with its locality, state, postal code and country; anywhere else gives
 * ZERO_RESULTS, and a missing or unreadable latlng INVALID_REQUEST. The app's maps base URL (the
 * BASE_URL_MAPS setting) is this server's root: http://127.0.0.1:PORT/.
 */
final class MapsStub implements HttpHandler {

    static final String CONTEXT = "/maps/api/geocode/json";
    static final double RADIUS_KM = 3;

    private final Store store;

    MapsStub(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            JsonObject answer;
            synchronized (store) {
                // Only latlng is read: the key and any other query parameters Google takes are
                // ignored here, and a call without a key still gets an answer, whereas Google
                // answers REQUEST_DENIED.
                answer = reverseGeocode(param(exchange.getRequestURI().getRawQuery(), "latlng"));
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private JsonObject reverseGeocode(String latlng) {
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        answer.add("results", results);
        double lat;
        double lng;
        try {
            String[] parts = latlng.split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        Store.Place nearest = null;
        double best = RADIUS_KM;
        for (Store.Place p : store.places) {
            double d = km(lat, lng, p.latitude, p.longitude);
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        if (nearest == null) {
            answer.addProperty("status", "ZERO_RESULTS");
            return answer;
        }
        JsonArray components = new JsonArray();
        components.add(component(nearest.postalCode, "postal_code"));
        components.add(component(nearest.locality, "locality"));
        components.add(component(nearest.state, "administrative_area_level_1"));
        components.add(component(nearest.country, "country"));
        results.add(result(nearest.formattedAddress, "street_address", components));
        results.add(result(nearest.locality + ", " + nearest.state + " " + nearest.postalCode + ", " + nearest.country,
                "postal_code", components));
        answer.addProperty("status", "OK");
        return answer;
    }

    private static JsonObject result(String formattedAddress, String type, JsonArray components) {
        // Each result here has only formatted_address, types and address_components; Google's
        // results also carry geometry and place_id.
        JsonObject o = new JsonObject();
        o.addProperty("formatted_address", formattedAddress);
        JsonArray types = new JsonArray();
        types.add(type);
        o.add("types", types);
        o.add("address_components", components);
        return o;
    }

    private static JsonObject component(String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("long_name", name);
        // The short name repeats the long one here, whereas Google gives short forms such as the
        // two-letter country code.
        o.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        o.add("types", types);
        return o;
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
