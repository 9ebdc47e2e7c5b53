// Stand-in for the app's backend, for local runs and tests only: rents from the models' tariffs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rent of a rental and the rate cards of the bike models, from the tariffs in the seed. */
final class TariffApi {

    private TariffApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("pricing/getPrice", TariffApi::getPrice);
        routes.put("common/fetchBikeModels", TariffApi::fetchBikeModels);
    }

    /** The rent of a rental and the km it includes. */
    record Price(double rent, double km) {
    }

    /**
     * The rent from {@code from} to {@code to}, the started hours split into 30-day months, weeks,
     * days and a part day (hourly, never more than a day); a part day gives free km in proportion
     * to its rent. Rentals shorter than the tariff's minimum hours cost its minimum price.
     */
    static Price price(Store.Tariff t, Instant from, Instant to) {
        long hours = Math.max(0, (Duration.between(from, to).toMinutes() + 59) / 60);
        if (hours < t.minimumHours) {
            return new Price(t.minimumPrice, t.minimumHoursDistance);
        }
        long months = hours / 720, weeks = hours % 720 / 168, days = hours % 168 / 24;
        double partDay = Math.min(hours % 24 * t.hourlyPrice, t.dailyPrice);
        return new Price(months * t.monthlyPrice + weeks * t.weeklyPrice + days * t.dailyPrice + partDay,
                months * t.monthlyDistance + weeks * t.weeklyDistance + days * t.dailyDistance
                        + Math.round(t.dailyDistance * partDay / t.dailyPrice));
    }

    /** The bike's tariff; refuses the call when the bike is unknown or has none. */
    static Store.Tariff tariffOf(Request r, String bikeId) throws ApiError {
        Store.Bike bike = r.store.bike(bikeId);
        Store.Tariff t = bike == null ? null : r.store.tariff(bike);
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Bike not found");
        }
        return t;
    }

    /**
     * Body: authToken, bikeId, startDate, endDate (bookingType, cityName, deviceType are not used:
     * station pickups have no delivery charge). Answers the rent and the model's terms.
     */
    static Object getPrice(Request r) throws ApiError {
        r.user();
        Store.Tariff t = tariffOf(r, r.requireString("bikeId"));
        OffsetDateTime start = Dates.parse(r, "startDate");
        OffsetDateTime end = Dates.parse(r, "endDate");
        if (!end.isAfter(start)) {
            throw new ApiError(ApiError.BAD_REQUEST, "The end must be after the start");
        }
        Price p = price(t, start.toInstant(), end.toInstant());
        JsonObject d = new JsonObject();
        d.addProperty("bikeId", r.string("bikeId"));
        d.addProperty("baseTariff", p.rent());
        d.addProperty("discountedTariff", p.rent());
        d.addProperty("total", p.rent());
        d.addProperty("deliveryCharge", 0.0);
        d.addProperty("allowedDistance", p.km());
        d.addProperty("hourlyPrice", t.hourlyPrice);
        d.addProperty("minimumTarrif", t.minimumPrice);
        d.addProperty("excessDistancePrice", t.excessDistancePrice);
        d.addProperty("securityDeposit", t.securityDeposit);
        d.addProperty("maxSpeedLimit", t.maxSpeedLimit);
        d.addProperty("lateReturnPenalty", t.lateReturnPenalty);
        d.addProperty("insuranceAmount", t.insuranceAmount);
        return d;
    }

    /** Body: authToken, cityName. Answers the rate cards of the models at the city's active stations. */
    static Object fetchBikeModels(Request r) throws ApiError {
        r.user();
        Store.City city = r.store.cityByName(r.requireString("cityName"));
        if (city == null) {
            throw new ApiError(ApiError.NOT_FOUND, "City not found");
        }
        List<Store.Tariff> models = new ArrayList<>();
        for (Store.Bike b : r.store.bikes) {
            Store.Station s = r.store.station(b.bikeStationId);
            Store.Tariff t = r.store.tariff(b);
            if (t != null && s != null && s.active && s.cityId.equals(city.cityId) && !models.contains(t)) {
                models.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Store.Tariff t : models) {
            JsonObject o = new JsonObject();
            o.addProperty("manufacturerName", t.make);
            o.addProperty("modelName", t.model);
            o.addProperty("categoryName", t.categoryName);
            o.addProperty("vehicleType", t.vehicleType);
            o.addProperty("minimumPrice", t.minimumPrice);
            o.addProperty("basePrice", t.dailyPrice);
            o.addProperty("weekdayPrice", t.weeklyPrice);
            o.addProperty("montlhyPrice", t.monthlyPrice);
            o.addProperty("minimumHoursDistance", t.minimumHoursDistance);
            o.addProperty("dailyDistance", t.dailyDistance);
            o.addProperty("weeklyDistance", t.weeklyDistance);
            o.addProperty("monthlyDistance", t.monthlyDistance);
            o.addProperty("securityDeposit", t.securityDeposit);
            o.addProperty("excessDistancePrice", t.excessDistancePrice);
            o.addProperty("maxSpeedLimit", t.maxSpeedLimit);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bikeModels", list);
        return d;
    }
}
