// Stand-in for the app's backend, for local runs and tests only: the in-memory data it serves.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All the data the stand-in serves, loaded from seed.json and kept in memory. The fields are public
 * so a test can seed or inspect state directly. Handlers run one at a time while holding this
 * object's lock; a test that changes the lists while the server runs should do so inside
 * {@code synchronized (store) { ... }}.
 */
public final class Store {

    /** Where the seed lives on the class path. */
    public static final String SEED_RESOURCE = "/backend/seed.json";

    public static final class Settings {
        public String partnerAppVersion;
        public List<String> paymentVia = new ArrayList<>();
        public List<String> bookingSource = new ArrayList<>();
        public String accessoryDecryptKey;
    }

    public static final class User {
        public long userId;
        public String phoneNumber;
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        /** 0 for a customer; staff have a positive level (100 delivery, 250 admin in the seed). */
        public long userLevel;
        public String userType;
        public double cashBalance;
    }

    public static final class City {
        public String cityId;
        public String name;
        public double centreLatitude;
        public double centreLongitude;
        public boolean active;
    }

    public static final class Station {
        public String bikeStationId;
        public String cityId;
        public String name;
        public String area;
        public String address;
        public double latitude;
        public double longitude;
        /** Opening and closing hour, 0-23. */
        public int shiftStartHour;
        public int shiftEndHour;
        public boolean active;
    }

    public static final class Bike {
        public String bikeId;
        public String make;
        public String model;
        public String registrationNumber;
        public String bikeStationId;
    }

    public static final class Booking {
        public String bookingId;
        public String orderId;
        public String bikeId;
        public String bikeStationId;
        /** Confirmed, Delivered, Returned, Completed, Ready for Invoice or Cancelled. */
        public String status;
        /** Delivery (to the customer's place) or Pickup (at the station). */
        public String bookingType;
        public String bookingSource;
        public String customerName;
        public String customerPhoneNumber;
        /** Seed form of the times: a day offset from today and a local "HH:mm". */
        public int fromDay;
        public String fromTime;
        public int toDay;
        public String toTime;
        /** Absolute start and end, computed from the seed form at load; tests may set them directly. */
        public transient Instant from;
        public transient Instant to;

        public boolean isCancelled() {
            return "Cancelled".equalsIgnoreCase(status);
        }

        /**
         * The time the staff act on: the start (delivery or pickup) while the bike has not gone out
         * yet, the end (return) once it has.
         */
        public Instant relevantTime() {
            return "Confirmed".equalsIgnoreCase(status) ? from : to;
        }
    }

    public Settings settings = new Settings();
    public final List<User> users = new ArrayList<>();
    public final List<City> cities = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Bike> bikes = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    /** Open sessions: token to user id. */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** The zone in which seed times of day are read and dates are written when a request gives none. */
    public final ZoneId zone;

    private final SecureRandom random = new SecureRandom();

    public Store(ZoneId zone) {
        this.zone = zone;
    }

    /** Reads the seed from the class path, with "today" taken in the system's zone. */
    public static Store fromSeed() {
        ZoneId zone = ZoneId.systemDefault();
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(SEED_RESOURCE + " is not on the class path");
            }
            return load(new InputStreamReader(in, StandardCharsets.UTF_8), LocalDate.now(zone), zone);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    /** Reads a seed in the format of seed.json, placing booking times relative to {@code today}. */
    public static Store load(Reader seedJson, LocalDate today, ZoneId zone) {
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        Store store = new Store(zone);
        if (seed.settings != null) {
            store.settings = seed.settings;
        }
        store.users.addAll(seed.users);
        store.cities.addAll(seed.cities);
        store.stations.addAll(seed.stations);
        store.bikes.addAll(seed.bikes);
        for (Booking b : seed.bookings) {
            b.from = today.plusDays(b.fromDay).atTime(LocalTime.parse(b.fromTime)).atZone(zone).toInstant();
            b.to = today.plusDays(b.toDay).atTime(LocalTime.parse(b.toTime)).atZone(zone).toInstant();
            store.bookings.add(b);
        }
        return store;
    }

    private static final class Seed {
        Settings settings;
        List<User> users = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<Station> stations = new ArrayList<>();
        List<Bike> bikes = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
    }

    // ---- look-ups -------------------------------------------------------------------------

    public User userByPhone(String phoneNumber) {
        for (User u : users) {
            if (u.phoneNumber != null && u.phoneNumber.equals(phoneNumber)) return u;
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    public User userById(long userId) {
        for (User u : users) {
            if (u.userId == userId) return u;
        }
        return null;
    }

    public City city(String cityId) {
        for (City c : cities) {
            if (c.cityId.equals(cityId)) return c;
        }
        return null;
    }

    public City cityByName(String name) {
        for (City c : cities) {
            if (c.name.equalsIgnoreCase(name)) return c;
        }
        return null;
    }

    public Station station(String bikeStationId) {
        for (Station s : stations) {
            if (s.bikeStationId.equals(bikeStationId)) return s;
        }
        return null;
    }

    public Bike bike(String bikeId) {
        for (Bike b : bikes) {
            if (b.bikeId.equals(bikeId)) return b;
        }
        return null;
    }

    // ---- sessions -------------------------------------------------------------------------

    /** Opens a session for the user and returns its new random token. */
    public String openSession(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions.put(token, user.userId);
        return token;
    }

    /** The user a token belongs to, or null when the token is missing, unknown or logged out. */
    public User userForToken(String token) {
        if (token == null) return null;
        Long userId = sessions.get(token);
        return userId == null ? null : userById(userId);
    }

    public void closeSession(String token) {
        if (token != null) sessions.remove(token);
    }
}
