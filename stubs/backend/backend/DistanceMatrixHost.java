// Stand-in for Google's distance matrix web service, for local runs and tests only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * {@code GET /maps/api/distancematrix/json?origins=LAT,LNG|...&destinations=LAT,LNG|...} as Google
 * answers it: the great-circle distances between the points, and for each point the address of
 * the nearest Store.Place within 3 km (else its coordinates). It is a plain socket server of its
 * own, on 127.0.0.1, because the app sends the '|' between points unencoded, which Google takes
 * and the JDK's HTTP server refuses. Point the app's maps setting (RestUtil.BASE_URL_MAPS) at
 * {@link #baseUrl()}.
 */
public final class DistanceMatrixHost {

    private final Store store;
    private final ServerSocket socket;

    private DistanceMatrixHost(Store store) throws IOException {
        this.store = store;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts answering on a free port with the places of the given data. */
    public static DistanceMatrixHost start(Store store) {
        try {
            DistanceMatrixHost host = new DistanceMatrixHost(store);
            Thread t = new Thread(host::serve, "distance-matrix-stub");
            t.setDaemon(true);
            t.start();
            return host;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] requestLine = in.readLine().split(" ");
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // the headers are not needed
                }
                String target = requestLine[1];
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                JsonObject answer;
                synchronized (store) {
                    answer = "/maps/api/distancematrix/json".equals(path) ? answer(q < 0 ? "" : target.substring(q + 1)) : null;
                }
                byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                        + "\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // a closed socket ends the loop; a bad request only drops its connection
            }
        }
    }

    private JsonObject answer(String query) {
        JsonObject o = new JsonObject();
        double[][] origins = points(param(query, "origins"));
        double[][] destinations = points(param(query, "destinations"));
        if (origins == null || destinations == null) {
            o.addProperty("status", "INVALID_REQUEST");
            return o;
        }
        o.add("origin_addresses", addresses(origins));
        o.add("destination_addresses", addresses(destinations));
        JsonArray rows = new JsonArray();
        for (double[] from : origins) {
            JsonArray elements = new JsonArray();
            for (double[] to : destinations) {
                long metres = Math.round(km(from[0], from[1], to[0], to[1]) * 1000);
                JsonObject distance = new JsonObject();
                distance.addProperty("value", metres);
                distance.addProperty("text", String.format("%.1f km", metres / 1000.0));
                JsonObject element = new JsonObject();
                element.add("distance", distance);
                element.addProperty("status", "OK");
                elements.add(element);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        o.add("rows", rows);
        o.addProperty("status", "OK");
        return o;
    }

    private JsonArray addresses(double[][] points) {
        JsonArray list = new JsonArray();
        for (double[] p : points) {
            String address = String.format("%.5f,%.5f", p[0], p[1]);
            double best = 3;
            for (Store.Place place : store.places) {
                double d = km(p[0], p[1], place.latitude, place.longitude);
                if (d <= best) {
                    best = d;
                    address = place.formattedAddress;
                }
            }
            list.add(address);
        }
        return list;
    }

    /** "lat,lng|lat,lng|" (a trailing bar allowed) to points, or null when unreadable or empty. */
    private static double[][] points(String text) {
        if (text == null || text.isBlank()) return null;
        String[] parts = text.split("\\|");
        double[][] points = new double[parts.length][];
        try {
            for (int i = 0; i < parts.length; i++) {
                String[] ll = parts[i].split(",");
                points[i] = new double[] {Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            }
        } catch (RuntimeException e) {
            return null;
        }
        return points.length == 0 ? null : points;
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
