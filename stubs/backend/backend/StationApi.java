// Stand-in for the app's backend, for local runs and tests only: cities and stations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** Cities, their stations, the station nearest to the user, and admin changes to a booking. */
final class StationApi {

    private StationApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("booking/getNearestStation", StationApi::getNearestStation);
        routes.put("bikeStation/getCity", StationApi::getCity);
        routes.put("bikeStation/getCityStations", StationApi::getCityStations);
        routes.put("bikeStation/changeBookingStation", StationApi::changeBookingStation);
        routes.put("bikeStation/moveToConfirm", r -> moveStatus(r, "Confirmed", "Delivered"));
        routes.put("bikeStation/moveToReturn", r -> moveStatus(r, "Returned", "Delivered", "Completed", "Ready for Invoice"));
    }

    /** Body: authToken, userLocLatitude, userLocLongitude. Answers the closest active station. */
    static Object getNearestStation(Request r) throws ApiError {
        r.user();
        double lat = r.requireDouble("userLocLatitude");
        double lon = r.requireDouble("userLocLongitude");
        Store.Station nearest = null;
        double best = Double.MAX_VALUE;
        for (Store.Station s : r.store.stations) {
            Store.City city = r.store.city(s.cityId);
            if (!s.active || city == null || !city.active) continue;
            double d = distanceKm(lat, lon, s.latitude, s.longitude);
            if (d < best) {
                best = d;
                nearest = s;
            }
        }
        if (nearest == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No active station found");
        }
        JsonObject d = new JsonObject();
        d.addProperty("bikeStationId", nearest.bikeStationId);
        d.addProperty("bikeStationName", nearest.name);
        d.addProperty("bikeStationArea", nearest.area);
        d.addProperty("bikeStationAddress", nearest.address);
        d.addProperty("bikeStationLocation", nearest.latitude + "," + nearest.longitude);
        return d;
    }

    /** Body: authToken. Answers every city; the app lists those whose status is "active". */
    static Object getCity(Request r) throws ApiError {
        r.user();
        JsonArray list = new JsonArray();
        for (Store.City c : r.store.cities) {
            JsonObject o = new JsonObject();
            o.addProperty("cityId", c.cityId);
            o.addProperty("name", c.name);
            o.addProperty("status", status(c.active));
            o.addProperty("centreLatitude", c.centreLatitude);
            o.addProperty("centreLongitude", c.centreLongitude);
            list.add(o);
        }
        return list;
    }

    /** Body: authToken, cityName, cityId (the id wins when both are given). Answers the city's stations. */
    static Object getCityStations(Request r) throws ApiError {
        r.user();
        String cityId = r.string("cityId");
        String cityName = r.string("cityName");
        Store.City city = cityId != null && !cityId.isBlank() ? r.store.city(cityId.trim())
                : cityName != null && !cityName.isBlank() ? r.store.cityByName(cityName.trim())
                : null;
        if (city == null) {
            throw new ApiError(ApiError.NOT_FOUND, "City not found");
        }
        JsonArray list = new JsonArray();
        for (Store.Station s : r.store.stations) {
            if (!s.cityId.equals(city.cityId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bikeStationId", s.bikeStationId);
            o.addProperty("bikeStationName", s.name);
            o.addProperty("bikeStationAddress", s.address);
            o.addProperty("latitude", s.latitude);
            o.addProperty("longitude", s.longitude);
            o.addProperty("shiftStartHour", s.shiftStartHour);
            o.addProperty("shiftEndHour", s.shiftEndHour);
            o.addProperty("status", status(s.active));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("cityName", city.name);
        d.add("bikeStationList", list);
        return d;
    }

    /**
     * Body: authToken, bookingId, stationId. An admin moves a Confirmed booking to another active
     * station.
     */
    static Object changeBookingStation(Request r) throws ApiError {
        Store.Booking b = adminBooking(r);
        Store.Station s = r.store.station(r.requireString("stationId"));
        if (s == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Station not found");
        }
        if (!"Confirmed".equalsIgnoreCase(b.status) || !s.active) {
            throw new ApiError(ApiError.NOT_ALLOWED, !s.active ? s.name + " is not active"
                    : "Only a Confirmed booking can change station");
        }
        b.bikeStationId = s.bikeStationId;
        return null;
    }

    /** Body: authToken, bookingId, newStatus. An admin sets newStatus on a booking in one of the given states. */
    static Object moveStatus(Request r, String newStatus, String... from) throws ApiError {
        Store.Booking b = adminBooking(r);
        if (!newStatus.equalsIgnoreCase(r.string("newStatus"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "newStatus must be " + newStatus);
        }
        for (String f : from) {
            if (f.equalsIgnoreCase(b.status)) {
                b.status = newStatus;
                return null;
            }
        }
        throw new ApiError(ApiError.NOT_ALLOWED, "A " + b.status + " booking cannot be moved to " + newStatus);
    }

    /** The booking of the body's bookingId, for a user of level 200 or more (the app's admin sheet). */
    private static Store.Booking adminBooking(Request r) throws ApiError {
        if (r.user().userLevel < 200) {
            throw new ApiError(ApiError.NOT_ALLOWED, "Only an admin can change a booking");
        }
        String id = r.requireString("bookingId");
        for (Store.Booking b : r.store.bookings) {
            if (b.bookingId.equals(id)) return b;
        }
        throw new ApiError(ApiError.NOT_FOUND, "Booking not found");
    }

    private static String status(boolean active) {
        return active ? "active" : "inactive";
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
