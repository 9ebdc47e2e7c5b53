// Stand-in for the app's backend, for local runs and tests only: taking a bike back and settling.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The return of a delivered bike: the charges found from its readings, checklist and times under
 * the bike model's tariff, the payments and the deposit refund logged against them, the admin's
 * corrections, and the completion, which is refused while the customer still owes something.
 */
final class ReturnApi {

    private static final Gson GSON = new Gson();

    /** The charges, by the app's names; their sum is the total penalty. */
    static final List<String> AMOUNTS = List.of("helmet1Penalty", "helmet2Penalty", "keyPenalty",
            "extraFuelPenalty", "lateHourPenalty", "extraDistancePenalty", "extensionCharges",
            "overSpeedingPenalty", "trafficViolations", "pickUpWaitPenalty", "deliveryWaitPenalty",
            "geoFencePenalty", "damageCharges", "extraCharges");
    /** What the charges were counted from (km, litres, hours, reports, items). */
    static final List<String> COUNTS = List.of("helmet1PenaltyCount", "helmet2PenaltyCount",
            "keyPenaltyCount", "extraFuelPenaltyCount", "lateHourPenaltyTime", "extraDistancePenaltyCount",
            "extensionChargesCount", "overSpeedingPenaltyCount", "trafficViolationsCount",
            "pickUpWaitPenaltyTime", "deliveryWaitPenaltyTime", "geoFencePenaltyCount",
            "totalDistanceTravelled", "extraDistanceTravelled");

    private ReturnApi() {
    }

    /** Must run after BookingDetailsApi.register: it adds the return to that path's answer. */
    static void register(Map<String, Handler> routes) {
        routes.put("delivery/calculatePenaltyPayment", ReturnApi::calculatePenaltyPayment);
        routes.put("delivery/getBookingPenalties", ReturnApi::getBookingPenalties);
        routes.put("delivery/paymentTransactionLog", ReturnApi::paymentTransactionLog);
        routes.put("delivery/markBookingAsReturned", ReturnApi::markBookingAsReturned);
        routes.put("admin/updateBooking", ReturnApi::updateBooking);
        routes.put("delivery/addLogForTransactionTable", ReturnApi::addLogForTransactionTable);
        routes.put("delivery/checkTransactionTableStatus", ReturnApi::checkTransactionTableStatus);
        routes.put("delivery/getOverSpeedDetails", ReturnApi::getOverSpeedDetails);
        Handler details = routes.get("delivery/getBookingDetailsWithId");
        if (details != null) {
            routes.put("delivery/getBookingDetailsWithId", r -> withReturn(r.store, details.handle(r)));
        }
    }

    /**
     * Body: authToken, bookingId, meterReadingAfter, fuelReadingAfter, returnList (item to ticked),
     * returnComments, bikeImagesAfter, damageCharges, extraCharges, extraDamageChargesCollected, ...
     * Takes a Delivered booking's bike back and answers the charges (as getBookingPenalties): km past
     * the allowed distance at the tariff's excess price, litres short of the handover's reading,
     * hours begun past the end at the tariff's late fee, handed-over items not given back, GPS
     * reports above the tariff's speed limit (fines in settings.returnFines), damage and extras.
     */
    static Object calculatePenaltyPayment(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Booking b = booking(r);
        if (!"Delivered".equalsIgnoreCase(b.status)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only a delivered booking can be taken back");
        }
        Store.Handover h = b.handover;
        double meterBefore = h == null ? 0 : h.meterReadingBefore;
        double fuelBefore = h == null ? 0 : h.fuelReadingBefore;
        Store.BikeReturn ret = new Store.BikeReturn();
        ret.returnedBy = user.userId;
        ret.meterReadingAfter = r.requireDouble("meterReadingAfter");
        ret.fuelReadingAfter = r.requireDouble("fuelReadingAfter");
        if (ret.meterReadingAfter < meterBefore) {
            throw new ApiError(ApiError.BAD_REQUEST, "The meter reading is below the one at the handover (" + meterBefore + " km)");
        }
        if (ret.fuelReadingAfter < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "The fuel reading cannot be negative");
        }
        ret.returnList = map(r.body.get("returnList"));
        ret.returnComments = r.string("returnComments");
        if (r.body.has("bikeImagesAfter") && r.body.get("bikeImagesAfter").isJsonArray()) {
            ret.bikeImagesAfter = GSON.fromJson(r.body.get("bikeImagesAfter"), new TypeToken<List<String>>() { }.getType());
        }
        ret.extraDamageChargesCollected = amount(r, "extraDamageChargesCollected");

        Map<String, Double> c = ret.charges;
        Store.Bike bike = r.store.bike(b.bikeId);
        Store.Tariff t = bike == null ? null : r.store.tariff(bike);
        Map<String, Double> fines = r.store.settings.returnFines;
        double km = ret.meterReadingAfter - meterBefore;
        double extraKm = Math.max(0, km - b.allowedDistance);
        c.put("totalDistanceTravelled", km);
        c.put("extraDistanceTravelled", extraKm);
        c.put("extraDistancePenaltyCount", extraKm);
        c.put("extraDistancePenalty", t == null ? 0 : extraKm * t.excessDistancePrice);
        double litresShort = Math.max(0, fuelBefore - ret.fuelReadingAfter);
        c.put("extraFuelPenaltyCount", litresShort);
        c.put("extraFuelPenalty", litresShort * fines.getOrDefault("fuelPerLitre", 0.0));
        long lateMinutes = Duration.between(b.to, Instant.now()).toMinutes();
        double lateHours = lateMinutes > 0 ? Math.ceil(lateMinutes / 60.0) : 0;
        c.put("lateHourPenaltyTime", lateHours);
        c.put("lateHourPenalty", t == null ? 0 : lateHours * t.lateReturnPenalty);
        notGivenBack(h, ret, "helmet1", "helmet1", fines, c);
        notGivenBack(h, ret, "helmet2", "helmet2", fines, c);
        notGivenBack(h, ret, "keys", "key", fines, c);
        int reports = overSpeedReports(r.store, b).size();
        c.put("overSpeedingPenaltyCount", (double) reports);
        c.put("overSpeedingPenalty", reports * fines.getOrDefault("overSpeeding", 0.0));
        c.put("damageCharges", amount(r, "damageCharges"));
        c.put("extraCharges", amount(r, "extraCharges"));
        if (c.get("damageCharges") < 0 || c.get("extraCharges") < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "Charges cannot be negative");
        }
        b.bikeReturn = ret;
        return charges(r.store, b);
    }

    /** Body: authToken, bookingId. Answers the booking's charges, payments and what is still due either way. */
    static Object getBookingPenalties(Request r) throws ApiError {
        r.user();
        return charges(r.store, booking(r));
    }

    /**
     * Body: authToken, bookingId, amount, paymentFor (PENALTY, TARIFF or REFUNDBYCASH), paymentVia,
     * tid, signatureURL, orderId, transactionDate, and a card's slip fields. Logs a payment (into
     * Store.payments), which lowers what is due; a REFUNDBYCASH pays the deposit back. Neither may
     * be more than is due.
     */
    static Object paymentTransactionLog(Request r) throws ApiError {
        Store.User user = r.user();
        Store.Booking b = booking(r);
        double amount = r.requireDouble("amount");
        String paymentFor = r.requireString("paymentFor");
        if (amount <= 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "The amount must be more than 0");
        }
        JsonObject due = charges(r.store, b);
        boolean refund = "REFUNDBYCASH".equalsIgnoreCase(paymentFor);
        double limit = due.get(refund ? "refundAmount" : "amountToBeCollected").getAsDouble();
        if (amount > limit + 0.005) {
            throw new ApiError(ApiError.NOT_ALLOWED, (refund ? "Only Rs." + limit + " is to be refunded" : "Only Rs." + limit + " is due"));
        }
        Store.Payment p = new Store.Payment();
        String tid = r.string("tid");
        p.txnId = tid == null || tid.isBlank() ? "TXN" + r.store.randomToken().substring(0, 10).toUpperCase() : tid;
        p.bookingId = b.bookingId;
        p.amount = amount;
        p.paymentFor = paymentFor.toUpperCase();
        p.paymentVia = r.string("paymentVia");
        p.signatureURL = r.string("signatureURL");
        p.name = user.firstName + " " + user.lastName;
        p.date = Instant.now();
        r.store.payments.add(p);
        return null;
    }

    /**
     * Body: authToken, bookingId, penaltyPaymentMode, penaltyPaymentStatus, penaltyPaymentCharges,
     * timeSpentDuringReturn. Completes a taken-back booking: it becomes Returned. Refused while the
     * customer still owes something.
     */
    static Object markBookingAsReturned(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        if (!"Delivered".equalsIgnoreCase(b.status) || b.bikeReturn == null) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only a delivered booking whose bike was taken back can be completed");
        }
        double due = charges(r.store, b).get("amountToBeCollected").getAsDouble();
        if (due > 0) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Rs." + due + " is still due from the customer");
        }
        b.status = "Returned";
        return null;
    }

    /**
     * Body: authToken, bookingId, meterReadingBefore, meterReadingAfter, fuelReadingBefore,
     * fuelReadingAfter, extraDamageChargesCollected, deliveryList, returnList, penaltyCharges (the
     * charges and their counts by the app's names). Admins (level 200 and up) correct a return:
     * the readings and charges sent replace the stored ones, and the total is summed again.
     */
    static Object updateBooking(Request r) throws ApiError {
        if (r.user().userLevel < 200) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only an admin can update a booking");
        }
        Store.Booking b = booking(r);
        Store.BikeReturn ret = b.bikeReturn;
        if (ret == null) {
            throw new ApiError(ApiError.NOT_ALLOWED, "The bike has not been taken back yet");
        }
        Store.Handover h = b.handover;
        double meterBefore = h == null ? 0 : r.string("meterReadingBefore") == null ? h.meterReadingBefore : amount(r, "meterReadingBefore");
        double meterAfter = r.string("meterReadingAfter") == null ? ret.meterReadingAfter : amount(r, "meterReadingAfter");
        if (meterAfter < meterBefore) {
            throw new ApiError(ApiError.BAD_REQUEST, "The meter reading after is below the one before");
        }
        JsonElement sent = r.body.get("penaltyCharges");
        Map<String, Double> charges = new LinkedHashMap<>(ret.charges);
        if (sent != null && sent.isJsonObject()) {
            for (String name : AMOUNTS) {
                JsonElement v = sent.getAsJsonObject().get(name);
                if (v == null || v.isJsonNull()) continue;
                if (v.getAsDouble() < 0) {
                    throw new ApiError(ApiError.BAD_REQUEST, name + " cannot be negative");
                }
                charges.put(name, v.getAsDouble());
            }
            for (String name : COUNTS) {
                JsonElement v = sent.getAsJsonObject().get(name);
                if (v != null && !v.isJsonNull()) charges.put(name, v.getAsDouble());
            }
        }
        if (h != null) {
            h.meterReadingBefore = meterBefore;
            if (r.string("fuelReadingBefore") != null) h.fuelReadingBefore = amount(r, "fuelReadingBefore");
            if (r.body.has("deliveryList") && r.body.get("deliveryList").isJsonObject()) h.deliveryList = map(r.body.get("deliveryList"));
        }
        ret.meterReadingAfter = meterAfter;
        if (r.string("fuelReadingAfter") != null) ret.fuelReadingAfter = amount(r, "fuelReadingAfter");
        if (r.string("extraDamageChargesCollected") != null) ret.extraDamageChargesCollected = amount(r, "extraDamageChargesCollected");
        if (r.body.has("returnList") && r.body.get("returnList").isJsonObject()) ret.returnList = map(r.body.get("returnList"));
        ret.charges.putAll(charges);
        return null;
    }

    /**
     * Body: authToken, bookingId, amount, bookingSource. Asks for a UPI payment of (at most) what is
     * due: answers the payment link to show as a QR code and its transactionId. The link is a
     * stand-in's: it stays unpaid until a test marks its Store.HostPayment paid.
     */
    static Object addLogForTransactionTable(Request r) throws ApiError {
        r.user();
        Store.Booking b = booking(r);
        double amount = r.requireDouble("amount");
        double due = charges(r.store, b).get("amountToBeCollected").getAsDouble();
        if (amount <= 0 || amount > due + 0.005) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Rs." + due + " is due");
        }
        Store.HostPayment p = new Store.HostPayment();
        p.via = "UPI";
        p.reference = "UPI" + r.store.randomToken().substring(0, 12).toUpperCase();
        p.bookingId = b.bookingId;
        p.amount = amount;
        r.store.hostPayments.add(p);
        JsonObject d = new JsonObject();
        d.addProperty("bookingId", b.bookingId);
        d.addProperty("amount", amount);
        d.addProperty("transactionId", p.reference);
        d.addProperty("bookingType", b.bookingType);
        d.addProperty("url", "upi://pay?pa=rentals@upi.example&pn=Bike%20Rentals&tr=" + p.reference + "&am=" + amount + "&cu=INR");
        return d;
    }

    /** Body: authToken, transactionId. Answers {transactionId, amount, status: SUCCESS or PENDING}. */
    static Object checkTransactionTableStatus(Request r) throws ApiError {
        r.user();
        Store.HostPayment p = hostPayment(r.store, "UPI", r.requireString("transactionId"));
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such UPI payment");
        }
        JsonObject d = new JsonObject();
        d.addProperty("transactionId", p.reference);
        d.addProperty("amount", p.amount);
        d.addProperty("status", p.paid ? "SUCCESS" : "PENDING");
        return d;
    }

    /**
     * Body: authToken, orderId. Answers {overSpeedDetailsList}: the GPS reports of the booking's bike
     * while it was out that are above the bike model's speed limit.
     */
    static Object getOverSpeedDetails(Request r) throws ApiError {
        r.user();
        String orderId = r.requireString("orderId");
        Store.Booking b = null;
        for (Store.Booking o : r.store.bookings) {
            if (o.orderId.equals(orderId)) b = o;
        }
        if (b == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
        }
        Store.Bike bike = r.store.bike(b.bikeId);
        JsonArray list = new JsonArray();
        for (Store.GpsReading g : overSpeedReports(r.store, b)) {
            JsonObject o = new JsonObject();
            o.addProperty("alertDateTime", g.reportedAt.toEpochMilli());
            o.addProperty("alertType", "OVER_SPEED");
            o.addProperty("alertValue", g.speed);
            o.addProperty("bikeRegNumber", bike.registrationNumber);
            o.addProperty("customerPhoneNumber", b.customerPhoneNumber);
            o.addProperty("gpsProvider", "GPS");
            o.addProperty("latitude", g.latitude);
            o.addProperty("longitude", g.longitude);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("overSpeedDetailsList", list);
        return d;
    }

    /**
     * The booking's charges as the app reads them (DeliveryPenaltyCharges): each charge and count at
     * the top and again under penaltyCharges, the payables and payments, and the balance: charges
     * less the deposit held and the payments, plus the refunds. What is left is due from the
     * customer (amountToBeCollected); below zero it is owed back (refundAmount).
     */
    static JsonObject charges(Store store, Store.Booking b) {
        Map<String, Double> c = b.bikeReturn == null ? Map.of() : b.bikeReturn.charges;
        JsonObject o = new JsonObject();
        JsonArray payables = new JsonArray();
        double total = 0;
        for (String name : AMOUNTS) {
            double v = c.getOrDefault(name, 0.0);
            o.addProperty(name, v);
            total += v;
            if (v > 0) {
                JsonObject p = new JsonObject();
                p.addProperty("chargeType", name);
                p.addProperty("amount", v);
                p.addProperty("collectAt", "Return");
                p.addProperty("date", System.currentTimeMillis());
                payables.add(p);
            }
        }
        for (String name : COUNTS) {
            o.addProperty(name, c.getOrDefault(name, 0.0));
        }
        o.addProperty("totalPenalty", total);
        o.addProperty("totalPenalties", total);
        o.addProperty("totalCharges", total);
        o.addProperty("bookingAmount", b.totalAmount);

        double received = 0;
        double refunded = 0;
        JsonArray payments = new JsonArray();
        for (Store.Payment p : payments(store, b)) {
            if ("REFUNDBYCASH".equals(p.paymentFor)) refunded += p.amount;
            else received += p.amount;
            JsonObject j = new JsonObject();
            j.addProperty("txnId", p.txnId);
            j.addProperty("bookingId", b.bookingId);
            j.addProperty("orderId", b.orderId);
            j.addProperty("amount", p.amount);
            j.addProperty("paymentFor", p.paymentFor);
            j.addProperty("paymentVia", p.paymentVia);
            j.addProperty("name", p.name);
            j.addProperty("signatureURL", p.signatureURL);
            j.addProperty("transactionDate", p.date.toEpochMilli());
            payments.add(j);
        }
        double deposit = b.handover == null || b.handover.securityDepositCollected ? b.securityDeposit : 0;
        double balance = total - deposit - received + refunded;
        double toCollect = Math.max(0, balance);
        double refund = Math.max(0, -balance);
        o.addProperty("amountToBeCollected", toCollect);
        o.addProperty("amountToCollect", toCollect);
        JsonObject nested = o.deepCopy();
        o.addProperty("securityDeposit", deposit);
        o.addProperty("refundAmount", refund);
        o.addProperty("totalAmount", total);
        o.addProperty("settledAmount", received);
        o.add("payables", payables);
        o.add("payments", payments);
        o.add("penaltyCharges", nested);
        return o;
    }

    /** The payments towards the return's charges (PENALTY, TARIFF), the deposit refunds and the paid UPI links. */
    static List<Store.Payment> payments(Store store, Store.Booking b) {
        List<Store.Payment> all = new ArrayList<>();
        for (Store.Payment p : store.payments) {
            if (p.bookingId.equals(b.bookingId) && List.of("PENALTY", "TARIFF", "REFUNDBYCASH").contains(p.paymentFor)) {
                all.add(p);
            }
        }
        for (Store.HostPayment h : store.hostPayments) {
            if (h.paid && "UPI".equals(h.via) && h.bookingId.equals(b.bookingId)) {
                Store.Payment p = new Store.Payment();
                p.txnId = h.reference;
                p.bookingId = h.bookingId;
                p.amount = h.amount;
                p.paymentFor = "PENALTY";
                p.paymentVia = "UPI";
                p.name = "UPI";
                p.date = Instant.now();
                all.add(p);
            }
        }
        return all;
    }

    static Store.HostPayment hostPayment(Store store, String via, String reference) {
        for (Store.HostPayment p : store.hostPayments) {
            if (p.via.equals(via) && p.reference.equals(reference)) return p;
        }
        return null;
    }

    static Store.Booking booking(Store store, String bookingId) {
        for (Store.Booking b : store.bookings) {
            if (b.bookingId.equals(bookingId)) return b;
        }
        return null;
    }

    /** Adds each taken-back booking's return, charges and payments to a details answer. */
    private static Object withReturn(Store store, Object answer) {
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("bookings")) {
            return answer;
        }
        for (JsonElement e : ((JsonObject) answer).getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Store.Booking b = o.has("bookingId") ? booking(store, o.get("bookingId").getAsString()) : null;
            if (b == null || b.bikeReturn == null) continue;
            JsonObject charges = charges(store, b);
            o.addProperty("meterReadingAfter", b.bikeReturn.meterReadingAfter);
            o.addProperty("fuelReadingAfter", b.bikeReturn.fuelReadingAfter);
            o.add("returnList", GSON.toJsonTree(b.bikeReturn.returnList));
            o.addProperty("returnComments", b.bikeReturn.returnComments);
            o.add("bikeImagesAfter", GSON.toJsonTree(b.bikeReturn.bikeImagesAfter));
            o.addProperty("extraDamageChargesCollected", b.bikeReturn.extraDamageChargesCollected);
            o.add("penaltyCharges", charges);
            o.addProperty("totalRefundAmount", charges.get("refundAmount").getAsDouble());
        }
        return answer;
    }

    /** The bike's GPS reports from the start of the booking to its end (now while it is out) above its model's limit. */
    private static List<Store.GpsReading> overSpeedReports(Store store, Store.Booking b) {
        List<Store.GpsReading> found = new ArrayList<>();
        Store.Bike bike = store.bike(b.bikeId);
        Store.Tariff t = bike == null ? null : store.tariff(bike);
        Instant end = "Delivered".equalsIgnoreCase(b.status) ? Instant.now() : b.to;
        for (Store.GpsReading g : store.gpsReadings) {
            if (t != null && g.bikeId.equals(b.bikeId) && g.speed > t.maxSpeedLimit
                    && !g.reportedAt.isBefore(b.from) && !g.reportedAt.isAfter(end)) {
                found.add(g);
            }
        }
        found.sort((x, y) -> x.reportedAt.compareTo(y.reportedAt));
        return found;
    }

    /** Charges an item's fine when the handover's checklist had it and the return's does not. */
    private static void notGivenBack(Store.Handover h, Store.BikeReturn ret, String item, String charge,
                                     Map<String, Double> fines, Map<String, Double> c) {
        boolean missing = h != null && h.deliveryList != null && ticked(h.deliveryList.get(item))
                && (ret.returnList == null || !ticked(ret.returnList.get(item)));
        c.put(charge + "PenaltyCount", missing ? 1.0 : 0.0);
        c.put(charge + "Penalty", missing ? fines.getOrDefault(item, 0.0) : 0.0);
    }

    private static boolean ticked(Object value) {
        return value != null && "true".equalsIgnoreCase(String.valueOf(value));
    }

    private static Map<String, Object> map(JsonElement e) {
        return e != null && e.isJsonObject()
                ? GSON.fromJson(e, new TypeToken<LinkedHashMap<String, Object>>() { }.getType())
                : new LinkedHashMap<>();
    }

    /** An optional amount: 0 when absent. */
    private static double amount(Request r, String name) throws ApiError {
        return r.string(name) == null ? 0 : r.requireDouble(name);
    }

    private static Store.Booking booking(Request r) throws ApiError {
        Store.Booking b = booking(r.store, r.requireString("bookingId"));
        if (b == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
        }
        return b;
    }
}
