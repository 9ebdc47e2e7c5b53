// Stand-in for the app's backend, for local runs and tests only: a station's fleet and the bikes' GPS.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Map;

/** The fleet calendar (each bike's status in a window), service records, and the GPS trackers. */
final class FleetApi {

    private FleetApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("delivery/getStationBikesStatus", FleetApi::getStationBikesStatus);
        routes.put("delivery/getBikeServiceDetails", FleetApi::getBikeServiceDetails);
        routes.put("bikePortal/getBikeCurrentLocation", FleetApi::getBikeCurrentLocation);
    }

    /**
     * Body: authToken, fromDate, toDate ("yyyy-MM-dd HH:mm:ss Z"), stationId. Answers every bike of
     * the station with what holds it in [fromDate, toDate): a service record overlapping the window
     * (status IN_SERVICE / NOT_AVAILABLE, bookingId = the record's id), else the earliest booking
     * overlapping it (status BOOKING), else no status (free). A cancelled booking holds nothing,
     * nor does a finished one (Returned, Completed, Ready for Invoice) whose end is still ahead: it
     * was closed early, at a time the data does not keep, and the bike is back. Times are epoch
     * milliseconds.
     */
    static Object getStationBikesStatus(Request r) throws ApiError {
        r.user();
        Instant from = Dates.parse(r, "fromDate").toInstant();
        Instant to = Dates.parse(r, "toDate").toInstant();
        String stationId = r.requireString("stationId");
        if (r.store.station(stationId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Station not found");
        }
        Instant now = Instant.now();
        JsonArray list = new JsonArray();
        for (Store.Bike bike : r.store.bikes) {
            if (!stationId.equals(bike.bikeStationId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bikeId", bike.bikeId);
            o.addProperty("registrationNumber", bike.registrationNumber);
            o.addProperty("manufactureName", bike.make);
            o.addProperty("modelName", bike.model);
            Store.ServiceRecord service = null;
            for (Store.ServiceRecord s : r.store.serviceRecords) {
                if (s.bikeId.equals(bike.bikeId) && s.from.isBefore(to) && s.to.isAfter(from)) {
                    service = s;
                    break;
                }
            }
            Store.Booking booking = null;
            for (Store.Booking b : r.store.bookings) {
                if (b.isCancelled() || !b.bikeId.equals(bike.bikeId)) continue;
                boolean open = "Confirmed".equalsIgnoreCase(b.status) || "Delivered".equalsIgnoreCase(b.status);
                if (!open && b.to.isAfter(now)) continue;
                if (b.from.isBefore(to) && b.to.isAfter(from) && (booking == null || b.from.isBefore(booking.from))) {
                    booking = b;
                }
            }
            if (service != null) {
                put(o, service.status, service.serviceId, service.from, service.to);
            } else if (booking != null) {
                put(o, "BOOKING", booking.bookingId, booking.from, booking.to);
            }
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bikesAtStations", list);
        return d;
    }

    private static void put(JsonObject o, String status, String bookingId, Instant start, Instant end) {
        o.addProperty("status", status);
        o.addProperty("bookingId", bookingId);
        o.addProperty("startTime", start.toEpochMilli());
        o.addProperty("endTime", end.toEpochMilli());
    }

    /** Body: authToken, bookingId (the id of a service record the fleet calendar gave). */
    static Object getBikeServiceDetails(Request r) throws ApiError {
        r.user();
        String id = r.requireString("bookingId");
        for (Store.ServiceRecord s : r.store.serviceRecords) {
            if (!s.serviceId.equals(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("status", s.status);
            o.addProperty("serviceFrom", s.from.toEpochMilli());
            o.addProperty("serviceTo", s.to.toEpochMilli());
            o.addProperty("serviceReason", s.reason);
            o.addProperty("blockedBy", s.blockedBy);
            JsonArray list = new JsonArray();
            list.add(o);
            JsonObject d = new JsonObject();
            d.add("serviceDetails", list);
            return d;
        }
        throw new ApiError(ApiError.NOT_FOUND, "No service record " + id);
    }

    /**
     * LocationService. Body: authToken, regNo. Answers the newest report of the bike's tracker; a
     * bike whose tracker never reported gets errorCode 0 with no data. An unknown number is refused.
     */
    static Object getBikeCurrentLocation(Request r) throws ApiError {
        r.user();
        String regNo = r.requireString("regNo");
        Store.Bike bike = null;
        for (Store.Bike b : r.store.bikes) {
            if (b.registrationNumber.equalsIgnoreCase(regNo)) bike = b;
        }
        if (bike == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No vehicle " + regNo);
        }
        Store.GpsReading last = null;
        for (Store.GpsReading g : r.store.gpsReadings) {
            if (g.bikeId.equals(bike.bikeId) && (last == null || g.reportedAt.isAfter(last.reportedAt))) last = g;
        }
        if (last == null) {
            return null;
        }
        JsonObject d = new JsonObject();
        d.addProperty("regNo", bike.registrationNumber);
        d.addProperty("imei", last.imei);
        d.addProperty("dataTimeStamp", last.reportedAt.toEpochMilli());
        d.addProperty("latitude", last.latitude);
        d.addProperty("longitude", last.longitude);
        d.addProperty("address", last.address);
        d.addProperty("ignStatus", last.ignStatus);
        d.addProperty("currentSpeed", last.speed);
        d.addProperty("deviceBatteryVoltage", last.deviceBatteryVoltage);
        d.addProperty("bikeBatteryVoltage", last.bikeBatteryVoltage);
        return d;
    }
}
