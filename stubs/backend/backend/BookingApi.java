// Stand-in for the app's backend, for local runs and tests only: new bookings and reschedules.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * A walk-in booking (slots, free bikes, a reservation that payment turns into a booking or a
 * release frees) and the reschedule or extension of a booking (quote, hold, payment).
 */
final class BookingApi {

    /**
     * The app reads a slot as Date.toString() text and shows its hour in India time, then books
     * that hour on the device's clock (ActivityCalander, AppUtils.convertUtcList); so a slot is
     * written as the India time of the station's hour on the day the app asked for.
     */
    private static final DateTimeFormatter SLOT =
            DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss 'GMT+05:30' yyyy", Locale.ENGLISH);

    private BookingApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("booking/doCheckSlots", r -> stationSlots(r, "fromDate"));
        routes.put("booking/doCheckReturnSlots", r -> stationSlots(r, "toDate"));
        routes.put("admin/getAdminBookingTimeSlots", BookingApi::getAdminBookingTimeSlots);
        routes.put("booking/doCheckBikesAvailable", BookingApi::doCheckBikesAvailable);
        routes.put("booking/doReserveBike", BookingApi::doReserveBike);
        routes.put("booking/doBooking", BookingApi::doBooking);
        routes.put("delivery/generatePaymentLink", BookingApi::generatePaymentLink);
        routes.put("booking/releaseBike", BookingApi::releaseBike);
        routes.put("booking/checkRescheduleBooking", BookingApi::checkRescheduleBooking);
        routes.put("booking/reserveRescheduleBooking", BookingApi::reserveRescheduleBooking);
        routes.put("booking/rescheduleBooking", BookingApi::rescheduleBooking);
        routes.put("bikeStation/sendReschedulePaymentLink", BookingApi::sendReschedulePaymentLink);
    }

    // ---- slots -------------------------------------------------------------------------------

    /** The whole hours from {@code open} to {@code close} on the day of {@code at}, none before it. */
    private static JsonArray hourSlots(int open, int close, OffsetDateTime at) {
        JsonArray slots = new JsonArray();
        for (int h = Math.max(open, at.getHour()); h < close; h++) {
            slots.add(SLOT.format(at.toLocalDate().atTime(h, 0)));
        }
        return slots;
    }

    /**
     * Body: authToken, bikeStationId and the date field named (fromDate for a start, toDate for a
     * return). Answers the station's opening hours on that day from that time on.
     */
    static Object stationSlots(Request r, String dateField) throws ApiError {
        r.user();
        Store.Station s = r.store.station(r.requireString("bikeStationId"));
        if (s == null || !s.active) {
            throw new ApiError(ApiError.NOT_FOUND, "Station not found");
        }
        JsonObject slot = new JsonObject();
        slot.add("deliverySlots", hourSlots(s.shiftStartHour, s.shiftEndHour, Dates.parse(r, dateField)));
        JsonArray list = new JsonArray();
        list.add(slot);
        JsonObject d = new JsonObject();
        d.add("deliverySlots", list);
        return d;
    }

    /** Body: authToken, searchDate. Staff above level 100 book any hour some active station is open. */
    static Object getAdminBookingTimeSlots(Request r) throws ApiError {
        if (r.user().userLevel <= 100) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only admins choose from all hours");
        }
        int open = 24, close = 0;
        for (Store.Station s : r.store.stations) {
            if (!s.active) continue;
            open = Math.min(open, s.shiftStartHour);
            close = Math.max(close, s.shiftEndHour);
        }
        JsonObject d = new JsonObject();
        d.add("timeSlots", hourSlots(open, close, Dates.parse(r, "searchDate")));
        return d;
    }

    // ---- free bikes and reservations ----------------------------------------------------------

    /**
     * Whether the bike is out of use at no moment of [from, to): no Confirmed or Delivered booking,
     * reservation, held reschedule or service time of it overlaps, leaving out those of the
     * booking {@code exceptBookingId} (null for none).
     */
    static boolean isFree(Store store, String bikeId, Instant from, Instant to, String exceptBookingId) {
        for (Store.Booking b : store.bookings) {
            boolean open = "Confirmed".equalsIgnoreCase(b.status) || "Delivered".equalsIgnoreCase(b.status);
            if (open && overlaps(b, bikeId, from, to, exceptBookingId)) return false;
        }
        for (Store.Booking b : store.reservations) {
            if (overlaps(b, bikeId, from, to, exceptBookingId)) return false;
        }
        for (Store.Booking b : store.rescheduleHolds.values()) {
            if (overlaps(b, bikeId, from, to, exceptBookingId)) return false;
        }
        for (Store.ServiceRecord s : store.serviceRecords) {
            if (s.bikeId.equals(bikeId) && s.from.isBefore(to) && from.isBefore(s.to)) return false;
        }
        return true;
    }

    private static boolean overlaps(Store.Booking b, String bikeId, Instant from, Instant to, String except) {
        return b.bikeId.equals(bikeId) && !b.bookingId.equals(except) && b.from.isBefore(to) && from.isBefore(b.to);
    }

    /**
     * Body: authToken, cityName, fromDate, toDate (bookingType, bikeStationId and the location are
     * not used). Answers each active station of the city with its bikes, their rent for the window
     * and whether they are free in it.
     */
    static Object doCheckBikesAvailable(Request r) throws ApiError {
        r.user();
        OffsetDateTime from = Dates.parse(r, "fromDate");
        OffsetDateTime to = Dates.parse(r, "toDate");
        if (!to.isAfter(from)) {
            throw new ApiError(ApiError.BAD_REQUEST, "The end must be after the start");
        }
        Store.City city = r.store.cityByName(r.requireString("cityName"));
        if (city == null) {
            throw new ApiError(ApiError.NOT_FOUND, "City not found");
        }
        JsonArray stations = new JsonArray();
        for (Store.Station s : r.store.stations) {
            if (!s.active || !s.cityId.equals(city.cityId)) continue;
            JsonArray bikes = new JsonArray();
            for (Store.Bike b : r.store.bikes) {
                Store.Tariff t = r.store.tariff(b);
                if (t == null || !b.bikeStationId.equals(s.bikeStationId)) continue;
                TariffApi.Price p = TariffApi.price(t, from.toInstant(), to.toInstant());
                JsonObject o = new JsonObject();
                o.addProperty("bikeId", b.bikeId);
                o.addProperty("manufacturerName", b.make);
                o.addProperty("modelName", b.model);
                o.addProperty("registrationNumber", b.registrationNumber);
                o.addProperty("vehicleType", t.vehicleType);
                o.addProperty("price", p.rent());
                o.addProperty("allowedDistance", p.km());
                o.addProperty("hourlyPrice", t.hourlyPrice);
                o.addProperty("securityDeposit", t.securityDeposit);
                o.addProperty("excessDistancePrice", t.excessDistancePrice);
                o.addProperty("lateReturnPenalty", t.lateReturnPenalty);
                o.addProperty("maxSpeedLimit", t.maxSpeedLimit);
                o.addProperty("vehicleAvailable", isFree(r.store, b.bikeId, from.toInstant(), to.toInstant(), null));
                bikes.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("bikeStationId", s.bikeStationId);
            o.addProperty("bikeStationName", s.name);
            o.addProperty("bikeStationAddress", s.address);
            o.addProperty("bikeStationArea", s.area);
            o.add("bikes", bikes);
            stations.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bikesAvalableList", stations);
        return d;
    }

    /**
     * Body: authToken, bikeId, bikeStationId, fromDate, toDate, name, email, phoneNumber,
     * bookingType, bookingSource, totalAmount, allowedDistance (the rest is not used). Holds the
     * bike for the window if it is free there, registers a new customer by phone, and answers the
     * new booking's id. A blocked customer (level below 0) is refused.
     */
    static Object doReserveBike(Request r) throws ApiError {
        r.user();
        Store.Bike bike = r.store.bike(r.requireString("bikeId"));
        if (bike == null || !bike.bikeStationId.equals(r.requireString("bikeStationId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "That bike is not at that station");
        }
        Instant from = Dates.parse(r, "fromDate").toInstant();
        Instant to = Dates.parse(r, "toDate").toInstant();
        if (!to.isAfter(from)) {
            throw new ApiError(ApiError.BAD_REQUEST, "The end must be after the start");
        }
        String name = r.requireString("name");
        String phone = r.requireString("phoneNumber");
        Store.User known = r.store.userByPhone(phone);
        if (known != null && known.userLevel < 0) {
            throw new ApiError(ApiError.NOT_ALLOWED, "This customer is blocked");
        }
        if (!isFree(r.store, bike.bikeId, from, to, null)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "The bike is no longer free for these dates");
        }
        Store.Booking b = new Store.Booking();
        b.userId = r.store.customer(phone, name, r.string("email")).userId;
        b.bookingId = String.valueOf(1 + Math.max(maxId(r.store.bookings), maxId(r.store.reservations)));
        b.bikeId = bike.bikeId;
        b.bikeStationId = bike.bikeStationId;
        b.status = "Reserved";
        b.bookingType = r.string("bookingType") == null ? "Pickup" : r.string("bookingType");
        b.bookingSource = r.string("bookingSource");
        b.customerName = name;
        b.customerPhoneNumber = phone;
        b.from = from;
        b.to = to;
        b.totalAmount = r.requireDouble("totalAmount");
        b.allowedDistance = r.requireDouble("allowedDistance");
        b.securityDeposit = r.store.tariff(bike) == null ? 0 : r.store.tariff(bike).securityDeposit;
        r.store.reservations.add(b);
        JsonObject d = new JsonObject();
        d.addProperty("bookingId", b.bookingId);
        return d;
    }

    private static long maxId(Iterable<Store.Booking> bookings) {
        long max = 0;
        for (Store.Booking b : bookings) {
            max = Math.max(max, Long.parseLong(b.bookingId));
        }
        return max;
    }

    private static Store.Booking reservation(Request r) throws ApiError {
        String bookingId = r.requireString("bookingId");
        for (Store.Booking b : r.store.reservations) {
            if (b.bookingId.equals(bookingId)) return b;
        }
        throw new ApiError(ApiError.NOT_FOUND, "No reservation with that booking id");
    }

    /**
     * Body: authToken, bookingId, paymentVia, totalAmount (paymentMode, paymentBank,
     * bankTransactionId are not kept). The paid reservation becomes a Confirmed booking; cash is
     * counted to the collecting staff member. Answers its order id.
     */
    static Object doBooking(Request r) throws ApiError {
        Store.User staff = r.user();
        Store.Booking b = reservation(r);
        b.paymentVia = r.requireString("paymentVia");
        b.totalAmount = r.requireDouble("totalAmount");
        b.status = "Confirmed";
        b.orderId = "ORD" + b.bookingId;
        r.store.reservations.remove(b);
        r.store.bookings.add(b);
        if ("Cash".equalsIgnoreCase(b.paymentVia)) {
            collectCash(r.store, staff, b, b.totalAmount);
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", b.orderId);
        return d;
    }

    /** Records cash the staff member took for the booking, as CashApi's collected cash entries. */
    private static void collectCash(Store store, Store.User staff, Store.Booking b, double amount) {
        Store.CashTransaction t = new Store.CashTransaction();
        t.txnReferenceId = b.orderId;
        t.txnReference = "BOOKING";
        t.toUserId = staff.userId;
        t.amount = amount;
        t.description = "Cash collected";
        t.status = "APPROVED";
        t.bikeStationId = b.bikeStationId;
        t.stationName = store.station(b.bikeStationId) == null ? null : store.station(b.bikeStationId).name;
        t.date = Instant.now();
        store.cashTransactions.add(t);
        staff.cashBalance += amount;
    }

    /** Body: authToken, bookingId. Texts the customer a link to pay the reservation (a log line here). */
    static Object generatePaymentLink(Request r) throws ApiError {
        r.user();
        Store.Booking b = reservation(r);
        b.paymentVia = "Payment Link";
        System.out.println("SMS to " + b.customerPhoneNumber + ": pay for booking " + b.bookingId + " by this link");
        return null;
    }

    /** Body: authToken, bookingId. Drops the reservation, so its bike is free again. */
    static Object releaseBike(Request r) throws ApiError {
        r.user();
        r.store.reservations.remove(reservation(r));
        return null;
    }

    // ---- reschedule and extension -------------------------------------------------------------

    /** A booking still open to a reschedule (Confirmed) or an extension (Delivered). */
    private static Store.Booking openBooking(Request r) throws ApiError {
        String bookingId = r.requireString("bookingId");
        for (Store.Booking b : r.store.bookings) {
            if (!b.bookingId.equals(bookingId)) continue;
            if (!"Confirmed".equalsIgnoreCase(b.status) && !"Delivered".equalsIgnoreCase(b.status)) {
                throw new ApiError(ApiError.NOT_ALLOWED, "Only a Confirmed or Delivered booking can be changed");
            }
            return b;
        }
        throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
    }

    /** The price of a change: the added rent, the fee, a penalty and the added free km. */
    private record Quote(double tariff, double charge, double penalty, double km) {

        double total() {
            return tariff + charge + penalty;
        }
    }

    /**
     * Prices moving the booking to [from, to): a Confirmed booking moves both ends, a Delivered
     * one (the bike is out) only its end, which must then come later. The bike must be free in
     * the new window (for an extension, in the time added). The tariff is the rent of the new
     * window less that of the current one; moving a Confirmed booking costs the model's
     * reschedule fee, and an extension asked for after the booking's end its late-return penalty.
     */
    private static Quote quote(Request r, Store.Booking b, Instant from, Instant to) throws ApiError {
        boolean delivered = "Delivered".equalsIgnoreCase(b.status);
        Instant start = delivered ? b.from : from;
        if (!to.isAfter(delivered ? b.to : start)) {
            throw new ApiError(ApiError.BAD_REQUEST, delivered ? "The new end must be after the booking's end" : "The end must be after the start");
        }
        if (!isFree(r.store, b.bikeId, delivered ? b.to : start, to, b.bookingId)) {
            throw new ApiError(ApiError.NOT_ALLOWED, "The bike is booked in that window");
        }
        Store.Tariff t = TariffApi.tariffOf(r, b.bikeId);
        TariffApi.Price now = TariffApi.price(t, b.from, b.to);
        TariffApi.Price then = TariffApi.price(t, start, to);
        double penalty = delivered && b.to.isBefore(Instant.now()) ? t.lateReturnPenalty : 0;
        return new Quote(Math.max(0, then.rent() - now.rent()), delivered ? 0 : t.rescheduleCharge, penalty,
                Math.max(0, then.km() - now.km()));
    }

    /**
     * Body: authToken, bookingId, rescheduleFromDate, rescheduleToDate (extensionSource is not
     * used). Answers the quote: the dates asked for, tariff, rescheduleCharge, reschedulePenalty,
     * totalTariff and the added allowedDistance.
     */
    static Object checkRescheduleBooking(Request r) throws ApiError {
        r.user();
        Store.Booking b = openBooking(r);
        OffsetDateTime from = Dates.parse(r, "rescheduleFromDate");
        OffsetDateTime to = Dates.parse(r, "rescheduleToDate");
        Quote q = quote(r, b, from.toInstant(), to.toInstant());
        JsonObject d = new JsonObject();
        d.addProperty("fromDate", Dates.format(from.toInstant(), to.getOffset()));
        d.addProperty("toDate", Dates.format(to.toInstant(), to.getOffset()));
        d.addProperty("tariff", q.tariff());
        d.addProperty("rescheduleCharge", q.charge());
        d.addProperty("reschedulePenalty", q.penalty());
        d.addProperty("totalTariff", q.total());
        d.addProperty("allowedDistance", q.km());
        return d;
    }

    /**
     * Body: as checkRescheduleBooking, with the quoted amounts (not used: the quote is made again).
     * Holds the bike for the new dates until the reschedule is paid.
     */
    static Object reserveRescheduleBooking(Request r) throws ApiError {
        r.user();
        Store.Booking b = openBooking(r);
        Store.Booking hold = new Store.Booking();
        hold.bookingId = b.bookingId;
        hold.bikeId = b.bikeId;
        hold.from = Dates.parse(r, "rescheduleFromDate").toInstant();
        hold.to = Dates.parse(r, "rescheduleToDate").toInstant();
        quote(r, b, hold.from, hold.to);
        r.store.rescheduleHolds.put(b.bookingId, hold);
        JsonObject d = new JsonObject();
        d.addProperty("bookingId", b.bookingId);
        return d;
    }

    /**
     * Body: authToken, bookingId, rescheduleFromDate, rescheduleToDate (those held), the amounts as
     * the app asks them (tariff, allowedDistance, rescheduleCharge, totalTariff, reschedulePenalty),
     * rescheduleSource, paymentVia, paymentTransactionId. Moves the booking's dates as held, adds the
     * total and free km sent to the booking, logs an extension of a Delivered one and counts cash to
     * the staff member.
     */
    static Object rescheduleBooking(Request r) throws ApiError {
        Store.User staff = r.user();
        Store.Booking b = openBooking(r);
        Store.Booking hold = r.store.rescheduleHolds.get(b.bookingId);
        if (hold == null) {
            throw new ApiError(ApiError.NOT_ALLOWED, "This reschedule was not reserved");
        }
        if (!hold.from.equals(Dates.parse(r, "rescheduleFromDate").toInstant())
                || !hold.to.equals(Dates.parse(r, "rescheduleToDate").toInstant())) {
            throw new ApiError(ApiError.BAD_REQUEST, "The dates differ from the reserved reschedule");
        }
        double total = r.requireDouble("totalTariff");
        double km = r.requireDouble("allowedDistance");
        if ("Delivered".equalsIgnoreCase(b.status)) {
            Store.Extension e = new Store.Extension();
            e.createdDate = Instant.now().toEpochMilli();
            e.previousToDate = b.to.toEpochMilli();
            e.extendedToDate = hold.to.toEpochMilli();
            e.extensionTariff = r.requireDouble("tariff");
            e.extensionCharge = r.requireDouble("rescheduleCharge");
            e.extensionPenalty = r.requireDouble("reschedulePenalty");
            e.totalExtensionPrice = total;
            e.extraDistanceAdded = km;
            e.extensionSource = r.string("rescheduleSource");
            e.extensionByName = staff.firstName + " " + staff.lastName;
            e.extensionByEmail = staff.email;
            b.bookingExtensionLog.add(e);
        } else {
            b.from = hold.from;
        }
        b.to = hold.to;
        b.totalAmount += total;
        b.allowedDistance += km;
        b.paymentVia = r.string("paymentVia");
        b.paymentTransactionId = r.string("paymentTransactionId");
        r.store.rescheduleHolds.remove(b.bookingId);
        if ("Cash".equalsIgnoreCase(b.paymentVia)) {
            collectCash(r.store, staff, b, total);
        }
        return null;
    }

    /** Body: authToken, bookingId. Texts the customer a link to pay the held reschedule (a log line here). */
    static Object sendReschedulePaymentLink(Request r) throws ApiError {
        r.user();
        Store.Booking b = openBooking(r);
        Store.Booking hold = r.store.rescheduleHolds.get(b.bookingId);
        if (hold == null) {
            throw new ApiError(ApiError.NOT_ALLOWED, "This reschedule was not reserved");
        }
        hold.paymentVia = "Payment Link";
        System.out.println("SMS to " + b.customerPhoneNumber + ": pay for the change of booking " + b.bookingId + " by this link");
        return null;
    }
}
