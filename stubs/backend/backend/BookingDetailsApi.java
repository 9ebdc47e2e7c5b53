// Stand-in for the app's backend, for local runs and tests only: the paths of the booking screen.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.TreeSet;

/**
 * One booking in full, and the jobs started on it from the booking screen: the customer's pickup
 * code, swapping the bike, cancelling, changing the customer's number, calls through the IVR,
 * deleting a payment from its log and the bike's documents.
 */
final class BookingDetailsApi {

    /**
     * The S3 stand-in's bucket of vehicle documents: a bike's documents are the objects stored
     * under "vehicle-documents/REGISTRATION-NUMBER/".
     */
    static final String DOCUMENTS_BUCKET = "vehicle-documents";

    private BookingDetailsApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("delivery/getBookingDetailsWithId", BookingDetailsApi::getBookingDetailsWithId);
        routes.put("delivery/verifyPickupCode", BookingDetailsApi::verifyPickupCode);
        routes.put("delivery/resendPickupCode", BookingDetailsApi::resendPickupCode);
        routes.put("booking/getBikesForSwapping", BookingDetailsApi::getBikesForSwapping);
        routes.put("booking/swapBooking", BookingDetailsApi::swapBooking);
        routes.put("delivery/cancelBooking", BookingDetailsApi::cancelBooking);
        routes.put("admin/modifyBookingContactInfo", BookingDetailsApi::modifyBookingContactInfo);
        // On the IVR base; that client sends the token as an Authorization header.
        routes.put("voice/click2Call", BookingDetailsApi::click2Call);
        routes.put("booking/deletePaymentTransaction", BookingDetailsApi::deletePaymentTransaction);
        routes.put("bikeStation/viewVehicleDocuments", BookingDetailsApi::viewVehicleDocuments);
    }

    /**
     * Body: authToken, bookingId. Answers {bookings: [the booking], assignedTo}, the booking with
     * its bike, station, amounts, its customer's userId, whether its pickup code is still to be
     * checked, and its payment, status and extension logs (dates in epoch ms). Dates are written in
     * the server's zone.
     */
    static Object getBookingDetailsWithId(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Booking b = booking(r);
        Store.Bike bike = r.store.bike(b.bikeId);
        Store.Station station = r.store.station(b.bikeStationId);

        JsonObject o = new JsonObject();
        o.addProperty("bookingId", b.bookingId);
        o.addProperty("orderId", b.orderId);
        o.addProperty("bookingStatus", b.status);
        o.addProperty("bookingType", b.bookingType);
        o.addProperty("bookingSource", b.bookingSource == null ? "null" : b.bookingSource);
        o.addProperty("cancelled", b.isCancelled());
        o.addProperty("fromDate", Dates.format(b.from, r.store.zone));
        o.addProperty("toDate", Dates.format(b.to, r.store.zone));
        o.addProperty("time", Dates.format(b.relevantTime(), r.store.zone));
        o.addProperty("customerName", b.customerName);
        o.addProperty("customerPhoneNumber", b.customerPhoneNumber);
        o.addProperty("totalAmount", b.totalAmount);
        o.addProperty("securityDeposit", b.securityDeposit);
        o.addProperty("allowedDistance", b.allowedDistance);
        o.addProperty("pickupCodeVerify", b.pickupCode == null || b.pickupCodeVerified);
        o.addProperty("userId", b.userId);
        o.add("bookingExtensionLog", new Gson().toJsonTree(b.bookingExtensionLog));
        o.addProperty("bikeId", b.bikeId);
        if (bike != null) {
            o.addProperty("bikeManufactureName", bike.make);
            o.addProperty("bikeModel", bike.model);
            o.addProperty("registrationNumber", bike.registrationNumber);
        }
        if (station != null) {
            o.addProperty("bikeStationName", station.name);
            JsonObject s = new JsonObject();
            s.addProperty("stationId", station.bikeStationId);
            s.addProperty("bikeStationName", station.name);
            s.addProperty("bikeStationAddress", station.address);
            s.addProperty("stationLatitude", station.latitude);
            s.addProperty("stationLongitude", station.longitude);
            s.addProperty("shiftStartHour", station.shiftStartHour);
            s.addProperty("shiftEndHour", station.shiftEndHour);
            o.add("bikeStation", s);
            // A pickup is handed over at the station; the seed has no customer addresses.
            if ("Pickup".equalsIgnoreCase(b.bookingType)) {
                o.addProperty("locationAddress", station.address);
                o.addProperty("locationLatitude", station.latitude);
                o.addProperty("locationLongitude", station.longitude);
            }
        }
        JsonArray payments = new JsonArray();
        for (Store.Payment p : r.store.payments) {
            if (!p.bookingId.equals(b.bookingId)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("txnId", p.txnId);
            e.addProperty("bookingId", p.bookingId);
            e.addProperty("orderId", b.orderId);
            e.addProperty("amount", p.amount);
            e.addProperty("paymentFor", p.paymentFor);
            e.addProperty("paymentVia", p.paymentVia);
            e.addProperty("name", p.name);
            e.addProperty("signatureURL", p.signatureURL);
            e.addProperty("transactionDate", p.date.toEpochMilli());
            payments.add(e);
        }
        o.add("paymentTransactionLog", payments);
        JsonArray statusLog = new JsonArray();
        for (Store.StatusChange c : b.statusLog) {
            JsonObject e = new JsonObject();
            e.addProperty("status", c.status);
            e.addProperty("name", c.name);
            e.addProperty("date", c.at.toEpochMilli());
            statusLog.add(e);
        }
        o.add("statusLog", statusLog);

        JsonArray list = new JsonArray();
        list.add(o);
        JsonObject d = new JsonObject();
        d.add("bookings", list);
        d.addProperty("assignedTo", user.firstName + " " + user.lastName);
        return d;
    }

    /** Body: authToken, pickupCode (a number), bookingId. A right code marks it checked. */
    static Object verifyPickupCode(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        if (b.pickupCode == null) {
            throw new ApiError(ApiError.NOT_FOUND, "This booking has no pickup code");
        }
        if (!String.valueOf(b.pickupCode).equals(r.requireString("pickupCode"))) {
            throw new ApiError(ApiError.NOT_ALLOWED, "The pickup code is wrong");
        }
        b.pickupCodeVerified = true;
        return null;
    }

    /** Body: authToken, bookingId (pickupCode is ignored). "Sends" the code to the customer's phone again. */
    static Object resendPickupCode(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        if (b.pickupCode == null) {
            throw new ApiError(ApiError.NOT_FOUND, "This booking has no pickup code");
        }
        r.store.lastPickupCodeSms.put(b.customerPhoneNumber, String.valueOf(b.pickupCode));
        return null;
    }

    /**
     * Body: authToken, bookingId, bikeId (the booking's present bike). Answers {bikeList}: the other
     * bikes of the booking's station that are free for its whole period.
     */
    static Object getBikesForSwapping(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        JsonArray list = new JsonArray();
        for (Store.Bike bike : r.store.bikes) {
            if (!bike.bikeStationId.equals(b.bikeStationId) || bike.bikeId.equals(b.bikeId)) continue;
            if (!isFree(r.store, bike.bikeId, b)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bikeId", bike.bikeId);
            o.addProperty("manufacturerName", bike.make);
            o.addProperty("modelName", bike.model);
            o.addProperty("registrationNumber", bike.registrationNumber);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bikeList", list);
        return d;
    }

    /**
     * Body: authToken, bookingId, bikeId (the new bike), swapBikeReason. Moves a Confirmed or
     * Delivered booking to a free bike of its station; the old bike is then free again.
     */
    static Object swapBooking(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        Store.Bike bike = r.store.bike(r.requireString("bikeId"));
        if (!isOpen(b)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only a confirmed or delivered booking can get another bike");
        }
        if (bike == null || !bike.bikeStationId.equals(b.bikeStationId)) {
            throw new ApiError(ApiError.NOT_FOUND, "No such bike at the booking's station");
        }
        if (bike.bikeId.equals(b.bikeId) || !isFree(r.store, bike.bikeId, b)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "That bike is not free for this booking");
        }
        b.bikeId = bike.bikeId;
        return null;
    }

    /** Body: authToken, bookingId, comments, cancelReason. Cancels a Confirmed booking. */
    static Object cancelBooking(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Booking b = booking(r);
        if (!"Confirmed".equalsIgnoreCase(b.status)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only a confirmed booking can be cancelled");
        }
        b.changeStatus("Cancelled", user.firstName + " " + user.lastName);
        b.cancelReason = r.string("cancelReason");
        return null;
    }

    /** Body: authToken, customerName, customerPhone, bookingId, orderId, customerEmail. Sets the booking's phone. */
    static Object modifyBookingContactInfo(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        String phone = r.requireString("customerPhone");
        if (!phone.matches("\\d{10}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "customerPhone must be a 10-digit number");
        }
        b.customerPhoneNumber = phone;
        return null;
    }

    /**
     * Header Authorization: the caller's session token. Body: agentNumber, destinationNumber.
     * Records the call the IVR is asked to place.
     */
    static Object click2Call(Request r) throws ApiError {
        if (r.store.userForToken(r.header("Authorization")) == null) {
            throw new ApiError(ApiError.INVALID_SESSION, "Your session is not valid. Please log in again.");
        }
        Store.PlacedCall call = new Store.PlacedCall();
        call.agentNumber = r.requireString("agentNumber");
        call.destinationNumber = r.requireString("destinationNumber");
        call.at = Instant.now();
        r.store.placedCalls.add(call);
        return null;
    }

    /**
     * Body: authToken, bookingId, orderId, transactionId, transactionDate. An admin (level 200 and
     * up) removes the booking's payment from its log. The date is not compared: the app writes it
     * in the device's zone with a fixed offset.
     */
    static Object deletePaymentTransaction(Request r) throws ApiError {
        Store.User user = r.user();
        if (user.userLevel < 200) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only an admin can delete a payment");
        }
        Store.Booking b = booking(r);
        String orderId = r.string("orderId");
        if (orderId != null && !orderId.equals(b.orderId)) {
            throw new ApiError(ApiError.NOT_FOUND, "The order does not match the booking");
        }
        String txnId = r.requireString("transactionId");
        if (!r.store.payments.removeIf(p -> p.bookingId.equals(b.bookingId) && txnId.equals(p.txnId))) {
            throw new ApiError(ApiError.NOT_FOUND, "No such payment on this booking");
        }
        return null;
    }

    /**
     * Body: authToken, bikeStationId, bikeId. Answers data: [{documentURL, name, type}], one per
     * object stored in the S3 stand-in under the bike's prefix (see DOCUMENTS_BUCKET), by name,
     * each URL on the host the call came to.
     */
    static Object viewVehicleDocuments(Request r) throws ApiError {
        r.user();
        Store.Bike bike = r.store.bike(r.requireString("bikeId"));
        if (bike == null || r.store.station(r.requireString("bikeStationId")) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such bike or station");
        }
        String prefix = DOCUMENTS_BUCKET + "/" + bike.registrationNumber + "/";
        JsonArray list = new JsonArray();
        for (String name : new TreeSet<>(r.store.s3Objects.keySet())) {
            if (!name.startsWith(prefix)) continue;
            String file = name.substring(prefix.length());
            JsonObject o = new JsonObject();
            o.addProperty("documentURL", "http://" + r.header("Host") + S3Stub.CONTEXT + DOCUMENTS_BUCKET + "/"
                    + bike.registrationNumber + "/" + URLEncoder.encode(file, StandardCharsets.UTF_8).replace("+", "%20"));
            o.addProperty("name", file);
            o.addProperty("type", "image");
            list.add(o);
        }
        return list;
    }

    private static Store.Booking booking(Request r) throws ApiError {
        String bookingId = r.requireString("bookingId");
        for (Store.Booking b : r.store.bookings) {
            if (b.bookingId.equals(bookingId)) return b;
        }
        throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
    }

    /** A booking that still holds its bike. */
    private static boolean isOpen(Store.Booking b) {
        return "Confirmed".equalsIgnoreCase(b.status) || "Delivered".equalsIgnoreCase(b.status);
    }

    /** Whether no other open booking and no service time of the bike overlaps the booking's period. */
    private static boolean isFree(Store store, String bikeId, Store.Booking booking) {
        for (Store.Booking o : store.bookings) {
            if (o == booking || !o.bikeId.equals(bikeId) || !isOpen(o)) continue;
            if (o.from.isBefore(booking.to) && booking.from.isBefore(o.to)) return false;
        }
        for (Store.ServiceRecord s : store.serviceRecords) {
            if (!s.bikeId.equals(bikeId)) continue;
            if (s.from.isBefore(booking.to) && booking.from.isBefore(s.to)) return false;
        }
        return true;
    }
}
