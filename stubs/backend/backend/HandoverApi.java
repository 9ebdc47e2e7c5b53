// Stand-in for the app's backend, for local runs and tests only: handing a bike over to its customer.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The handover (delivery) of a booked bike, and what a booking's details show of it. */
final class HandoverApi {

    private static final Gson GSON = new Gson();

    private HandoverApi() {
    }

    /** Must run after BookingDetailsApi.register: it adds the handover to that path's answer. */
    static void register(Map<String, Handler> routes) {
        routes.put("delivery/markBookingAsDelivered", HandoverApi::markBookingAsDelivered);
        Handler details = routes.get("delivery/getBookingDetailsWithId");
        if (details != null) {
            routes.put("delivery/getBookingDetailsWithId", r -> withHandover(r.store, details.handle(r)));
        }
    }

    /**
     * Body: authToken, bookingId, meterReadingBefore, fuelReadingBefore, licenseVerified, licenseUrl,
     * idProofVerified, idProofType, idProofUrl, deliveryList (item to ticked), accessoryDeliveryList,
     * checkAccessoryList, bikeImagesBefore, deliveryComments, emergencyContactNumber,
     * securityDepositCollected, customerAddress, timeSpentDuringDelivery (seconds), currentStationId,
     * currentStationName. Hands a Confirmed booking's bike over: the booking becomes Delivered and
     * keeps all of it. The readings and a verified licence are required, and a booking with a pickup
     * code only goes once the code was checked.
     */
    static Object markBookingAsDelivered(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Booking b = booking(r.store, r.requireString("bookingId"));
        if (b == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
        }
        if (!"Confirmed".equalsIgnoreCase(b.status)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only a confirmed booking can be delivered");
        }
        if (b.pickupCode != null && !b.pickupCodeVerified) {
            throw new ApiError(ApiError.NOT_ALLOWED, "The customer's pickup code has not been verified");
        }
        Store.Handover h = new Store.Handover();
        h.meterReadingBefore = r.requireDouble("meterReadingBefore");
        h.fuelReadingBefore = r.requireDouble("fuelReadingBefore");
        h.licenseVerified = flag(r, "licenseVerified");
        if (!h.licenseVerified) {
            throw new ApiError(ApiError.BAD_REQUEST, "The customer's licence must be verified");
        }
        h.licenseUrl = r.string("licenseUrl");
        h.idProofVerified = flag(r, "idProofVerified");
        h.idProofType = r.string("idProofType");
        h.idProofUrl = r.string("idProofUrl");
        h.deliveryList = r.body.has("deliveryList") && r.body.get("deliveryList").isJsonObject()
                ? GSON.fromJson(r.body.get("deliveryList"), new TypeToken<LinkedHashMap<String, Object>>() { }.getType())
                : new LinkedHashMap<>();
        if (r.body.has("accessoryDeliveryList") && r.body.get("accessoryDeliveryList").isJsonArray()) {
            h.accessoryDeliveryList = GSON.fromJson(r.body.get("accessoryDeliveryList"),
                    new TypeToken<List<Store.Accessory>>() { }.getType());
        }
        h.checkAccessoryList = flag(r, "checkAccessoryList");
        if (r.body.has("bikeImagesBefore") && r.body.get("bikeImagesBefore").isJsonArray()) {
            h.bikeImagesBefore = GSON.fromJson(r.body.get("bikeImagesBefore"), new TypeToken<List<String>>() { }.getType());
        }
        h.deliveryComments = r.string("deliveryComments");
        h.emergencyContactNumber = r.string("emergencyContactNumber");
        h.securityDepositCollected = flag(r, "securityDepositCollected");
        h.customerAddress = r.string("customerAddress");
        String seconds = r.string("timeSpentDuringDelivery");
        h.timeSpentDuringDelivery = seconds == null ? 0 : (long) Double.parseDouble(seconds);
        h.currentStationId = r.string("currentStationId");
        h.currentStationName = r.string("currentStationName");
        h.deliveredBy = user.userId;
        h.deliveredAt = Instant.now();
        b.handover = h;
        b.changeStatus("Delivered", user.firstName + " " + user.lastName);
        return null;
    }

    /**
     * Adds to each booking of a details answer its handover: before it, the checklist and the
     * accessories to hand over, none ticked; after it, what was recorded, under the booking's keys.
     */
    private static Object withHandover(Store store, Object answer) {
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("bookings")) {
            return answer;
        }
        for (JsonElement e : ((JsonObject) answer).getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Store.Booking b = o.has("bookingId") ? booking(store, o.get("bookingId").getAsString()) : null;
            if (b == null) continue;
            Store.Handover h = b.handover;
            if (h == null) {
                Map<String, Object> checklist = new LinkedHashMap<>();
                for (String item : store.settings.deliveryChecklist) checklist.put(item, false);
                o.add("deliveryList", GSON.toJsonTree(checklist));
                o.add("accessoryDeliveryList", GSON.toJsonTree(store.settings.accessories));
                continue;
            }
            o.add("deliveryList", GSON.toJsonTree(h.deliveryList));
            o.add("accessoryDeliveryList", GSON.toJsonTree(h.accessoryDeliveryList));
            o.addProperty("meterReadingBefore", h.meterReadingBefore);
            o.addProperty("fuelReadingBefore", h.fuelReadingBefore);
            o.addProperty("deliveryComments", h.deliveryComments);
            o.add("bikeImagesBefore", GSON.toJsonTree(h.bikeImagesBefore));
            o.addProperty("licenseVerified", h.licenseVerified);
            o.addProperty("licenseUrl", h.licenseUrl);
            o.addProperty("idProofVerified", h.idProofVerified);
            o.addProperty("idProofUrl", h.idProofUrl);
            o.addProperty("customerEmergencyNumber", h.emergencyContactNumber);
            o.addProperty("securityDepositCollected", h.securityDepositCollected);
            o.addProperty("customerAddress", h.customerAddress);
        }
        return answer;
    }

    private static boolean flag(Request r, String name) {
        return "true".equalsIgnoreCase(r.string(name));
    }

    private static Store.Booking booking(Store store, String bookingId) {
        for (Store.Booking b : store.bookings) {
            if (b.bookingId.equals(bookingId)) return b;
        }
        return null;
    }
}
