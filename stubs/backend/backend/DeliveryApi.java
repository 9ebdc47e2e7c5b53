// Stand-in for the app's backend, for local runs and tests only: delivery/... paths.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The staff's booking list, order search and cash. */
final class DeliveryApi {

    private DeliveryApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("delivery/getAssignedBookingsNew", DeliveryApi::getAssignedBookingsNew);
        routes.put("delivery/getCashBalance", DeliveryApi::getCashBalance);
        routes.put("delivery/searchOrderNew", DeliveryApi::searchOrderNew);
    }

    /**
     * Body: authToken, fromDate, toDate ("yyyy-MM-dd HH:mm:ss Z"), bikeStationId. Answers the
     * station's bookings, cancelled ones left out, whose relevant time (start while Confirmed, end
     * otherwise) is in [fromDate, toDate), earliest first. Dates are written in the offset of the
     * fromDate sent, i.e. the device's, since the app also reads them as local text.
     */
    static Object getAssignedBookingsNew(Request r) throws ApiError {
        Store.User user = r.user();
        OffsetDateTime fromDate = Dates.parse(r, "fromDate");
        OffsetDateTime toDate = Dates.parse(r, "toDate");
        String stationId = r.string("bikeStationId");
        boolean anyStation = stationId == null || stationId.isBlank();
        Instant from = fromDate.toInstant();
        Instant to = toDate.toInstant();
        ZoneOffset zone = fromDate.getOffset();

        List<Store.Booking> found = new ArrayList<>();
        for (Store.Booking b : r.store.bookings) {
            if (b.isCancelled()) continue;
            if (!anyStation && !stationId.trim().equals(b.bikeStationId)) continue;
            Instant t = b.relevantTime();
            if (t.isBefore(from) || !t.isBefore(to)) continue;
            found.add(b);
        }
        found.sort(Comparator.comparing(Store.Booking::relevantTime));

        JsonObject d = bookingList(r.store, found, zone);
        d.addProperty("assignedTo", user.firstName + " " + user.lastName);
        return d;
    }

    /**
     * Body: authToken, searchString. Answers {bookings: [...]} as getAssignedBookingsNew does, with
     * every booking whose order id, customer name or phone number contains the text (any case),
     * earliest relevant time first; dates in the server's zone.
     */
    static Object searchOrderNew(Request r) throws ApiError {
        r.user();
        String q = r.requireString("searchString").toLowerCase(Locale.ROOT);
        List<Store.Booking> found = new ArrayList<>();
        for (Store.Booking b : r.store.bookings) {
            for (String field : new String[] {b.orderId, b.customerName, b.customerPhoneNumber}) {
                if (field != null && field.toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(b);
                    break;
                }
            }
        }
        found.sort(Comparator.comparing(Store.Booking::relevantTime));
        return bookingList(r.store, found, r.store.zone);
    }

    /** {bookings: [...]} with the fields the app's list rows read, dates in the given zone. */
    private static JsonObject bookingList(Store store, List<Store.Booking> bookings, ZoneId zone) {
        JsonArray list = new JsonArray();
        for (Store.Booking b : bookings) {
            Store.Bike bike = store.bike(b.bikeId);
            JsonObject o = new JsonObject();
            o.addProperty("bookingId", b.bookingId);
            o.addProperty("orderId", b.orderId);
            o.addProperty("bookingStatus", b.status);
            o.addProperty("bookingType", b.bookingType);
            // The list screen calls equalsIgnoreCase on it, so it is never left out.
            o.addProperty("bookingSource", b.bookingSource == null ? "null" : b.bookingSource);
            o.addProperty("fromDate", Dates.format(b.from, zone));
            o.addProperty("toDate", Dates.format(b.to, zone));
            o.addProperty("time", Dates.format(b.relevantTime(), zone));
            o.addProperty("customerName", b.customerName);
            o.addProperty("customerPhoneNumber", b.customerPhoneNumber);
            o.addProperty("userId", b.userId);
            o.add("bookingExtensionLog", new Gson().toJsonTree(b.bookingExtensionLog));
            if (bike != null) {
                o.addProperty("bikeManufactureName", bike.make);
                o.addProperty("bikeModel", bike.model);
                o.addProperty("registrationNumber", bike.registrationNumber);
            }
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bookings", list);
        return d;
    }

    /** Body: authToken. Answers the cash the user holds. */
    static Object getCashBalance(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("cashBalance", user.cashBalance);
        return d;
    }
}
