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
        /** The reasons offered when a booking's bike is swapped. */
        public List<String> swapBikeReasons = new ArrayList<>();
        public String accessoryDecryptKey;
        /** The checklist items of a handover (delivery/markBookingAsDelivered), all unticked before it. */
        public List<String> deliveryChecklist = new ArrayList<>();
        /** The accessories handed over with every bike, each scanned by its QR sticker. */
        public List<Accessory> accessories = new ArrayList<>();
        /**
         * Fines at a return (delivery/calculatePenaltyPayment): "helmet1", "helmet2", "keys" for an
         * item handed over and not given back, "fuelPerLitre" per litre short, "overSpeeding" per
         * GPS report above the bike model's speed limit.
         */
        public Map<String, Double> returnFines = new ConcurrentHashMap<>();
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

    /** The rent rules of one bike model; prices in rupees, distances in km. */
    public static final class Tariff {
        public String make;
        public String model;
        public String categoryName;
        public String vehicleType;
        /** Shorter rentals cost minimumPrice and give minimumHoursDistance free km. */
        public int minimumHours;
        public double minimumPrice;
        public double minimumHoursDistance;
        /** Rent per hour of a part day (never more than a day), per day, per week and per 30 days. */
        public double hourlyPrice;
        public double dailyPrice;
        public double weeklyPrice;
        public double monthlyPrice;
        /** Free km per day, week and 30 days. */
        public double dailyDistance;
        public double weeklyDistance;
        public double monthlyDistance;
        public double excessDistancePrice;
        public double securityDeposit;
        public double maxSpeedLimit;
        public double lateReturnPenalty;
        public double insuranceAmount;
        /** The fee for moving a Confirmed booking's dates (extending a Delivered one has none). */
        public double rescheduleCharge;
    }

    /** One extension of a Delivered booking, with the names the app reads; dates in epoch ms. */
    public static final class Extension {
        public long createdDate;
        public long previousToDate;
        public long extendedToDate;
        public double extensionTariff;
        public double extensionCharge;
        public double extensionPenalty;
        public double totalExtensionPrice;
        public double extraDistanceAdded;
        public String extensionSource;
        public String extensionByName;
        public String extensionByEmail;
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
        /** Tariff total, security deposit and free kilometres of the booking. */
        public double totalAmount;
        public double securityDeposit;
        public double allowedDistance;
        /** The code the customer shows at the handover; null when none is asked for. */
        public Integer pickupCode;
        /** Set once delivery/verifyPickupCode got the right code. */
        public boolean pickupCodeVerified;
        /** The reason given to delivery/cancelBooking. */
        public String cancelReason;
        /** What delivery/markBookingAsDelivered recorded; null until the bike is handed over. */
        public Handover handover;
        /** What the return (delivery/calculatePenaltyPayment) recorded; null until the bike is back. */
        public BikeReturn bikeReturn;
        /** Seed form of the times: a day offset from today and a local "HH:mm". */
        public int fromDay;
        public String fromTime;
        public int toDay;
        public String toTime;
        /** How the customer paid a booking made by the app (booking/doBooking) or its reschedule. */
        public String paymentVia;
        /** The transaction id sent with the payment of its reschedule (booking/rescheduleBooking). */
        public String paymentTransactionId;
        /** The id of the customer's user. */
        public long userId;
        /** The extensions of its end while the bike was out (booking/rescheduleBooking), oldest first. */
        public List<Extension> bookingExtensionLog = new ArrayList<>();
        /** Absolute start and end, computed from the seed form at load; tests may set them directly. */
        public transient Instant from;
        public transient Instant to;
        /** The booking's status changes, oldest first (see changeStatus). */
        public List<StatusChange> statusLog = new ArrayList<>();

        /** Sets the status and logs the change, made by the named staff member. */
        public void changeStatus(String newStatus, String by) {
            status = newStatus;
            StatusChange c = new StatusChange();
            c.status = newStatus;
            c.name = by;
            c.at = Instant.now();
            statusLog.add(c);
        }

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

    /** One entry of a booking's status log. */
    public static final class StatusChange {
        public String status;
        public String name;
        public transient Instant at;
    }

    /**
     * A payment taken for a booking (field names are the app's payment log's). Deleting one
     * (booking/deletePaymentTransaction) removes it from the list.
     */
    public static final class Payment {
        public String txnId;
        public String bookingId;
        public double amount;
        /** What it pays, e.g. BOOKING, PENALTY, SECURITYDEPOSIT, REFUNDBYCASH. */
        public String paymentFor;
        /** How it was paid, e.g. Cash, Card, UPI. */
        public String paymentVia;
        /** Who took it. */
        public String name;
        public String signatureURL;
        public transient Instant date;
    }

    /** A time a bike is kept out of use (servicing, or blocked by staff), with the seed's time form. */
    public static final class ServiceRecord {
        public String serviceId;
        public String bikeId;
        /** IN_SERVICE or NOT_AVAILABLE, as the fleet calendar shows them. */
        public String status;
        public String reason;
        public String blockedBy;
        public int fromDay;
        public String fromTime;
        public int toDay;
        public String toTime;
        public transient Instant from;
        public transient Instant to;
    }

    /** An accessory on a handover's list; accessoryId is the scanned sticker, delivered once handed over. */
    public static final class Accessory {
        public String accessoryType;
        public String name;
        public double amount;
        public String accessoryId;
        public boolean delivered;
    }

    /** A bike's handover to its customer, as the app sent it (field names are the request's). */
    public static final class Handover {
        public long deliveredBy;
        public transient Instant deliveredAt;
        public Map<String, Object> deliveryList;
        public List<Accessory> accessoryDeliveryList = new ArrayList<>();
        public boolean checkAccessoryList;
        public double meterReadingBefore;
        public double fuelReadingBefore;
        public String deliveryComments;
        /** Photo URLs, the S3 keys after the bucket's URL prefix. */
        public List<String> bikeImagesBefore = new ArrayList<>();
        public boolean licenseVerified;
        public String licenseUrl;
        public boolean idProofVerified;
        public String idProofType;
        public String idProofUrl;
        public String emergencyContactNumber;
        public boolean securityDepositCollected;
        public String customerAddress;
        public long timeSpentDuringDelivery;
        public String currentStationId;
        public String currentStationName;
    }

    /** A bike's return as the app sent it, with the charges found then or set by admin/updateBooking. */
    public static final class BikeReturn {
        public long returnedBy;
        public double meterReadingAfter;
        public double fuelReadingAfter;
        public Map<String, Object> returnList;
        public String returnComments;
        public List<String> bikeImagesAfter = new ArrayList<>();
        public double extraDamageChargesCollected;
        /** By the app's names: each charge (e.g. extraDistancePenalty) and its ...Count or ...Time. */
        public Map<String, Double> charges = new ConcurrentHashMap<>();
    }

    /**
     * A payment asked of a host these machines lack: Paytm, a UPI link or the card reader (via).
     * It stays unpaid until a test sets paid; a paid UPI link is then a payment of its booking.
     */
    public static final class HostPayment {
        public String via;
        public String reference;
        public String bookingId;
        public double amount;
        public boolean paid;
    }

    /** A place the geocoding stand-in (MapsStub) knows: its address and where it lies. */
    public static final class Place {
        public String formattedAddress;
        public String locality;
        public String state;
        public String postalCode;
        public String country;
        public double latitude;
        public double longitude;
    }

    /** A call voice/click2Call was asked to place: the staff phone rung first, then the number joined. */
    public static final class PlacedCall {
        public String agentNumber;
        public String destinationNumber;
        public Instant at;
    }

    /** One report of a bike's GPS device; the newest report of a bike is its current state. */
    public static final class GpsReading {
        public String bikeId;
        public String imei;
        /** Seed form of the report time: minutes before the data was loaded. */
        public long minutesAgo;
        public transient Instant reportedAt;
        public double latitude;
        public double longitude;
        public String address;
        /** "IGN ON" or "IGN OFF". */
        public String ignStatus;
        public int speed;
        public double deviceBatteryVoltage;
        public double bikeBatteryVoltage;
    }

    /**
     * A movement of a staff member's cash: a TRANSFER to a colleague, an EXPENSE paid from it, or
     * cash collected for a BOOKING (or a RECOVERY). Balances in users are kept up to date: the seed's
     * entries are already counted in them, and an entry moves money only when it turns APPROVED.
     */
    public static final class CashTransaction {
        public String txnReferenceId;
        /** TRANSFER, EXPENSE, BOOKING or RECOVERY. */
        public String txnReference;
        /** Who pays: the sender of a transfer, the reporter of an expense; 0 for collected cash. */
        public long fromUserId;
        /** Who receives: the recipient of a transfer, the collector of booking cash; 0 for an expense. */
        public long toUserId;
        public double amount;
        public String description;
        /** PENDING, APPROVED, REJECTED or DELETED; collected cash is APPROVED. */
        public String status;
        public String bikeStationId;
        public String stationName;
        /** S3 keys of an expense's receipts, in the bucket the app uploads them to. */
        public List<String> receipts = new ArrayList<>();
        /** Collected cash its collector has reported as accepted (delivery/updateCashAccepted). */
        public boolean accepted;
        /** Seed form of the date: a day offset from today and a local "HH:mm". */
        public int day;
        public String time;
        public transient Instant date;
    }

    public Settings settings = new Settings();
    public final List<User> users = new ArrayList<>();
    public final List<City> cities = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Bike> bikes = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    public final List<Tariff> tariffs = new ArrayList<>();
    /** Bikes held for a new booking until it is paid (booking/doBooking) or released. */
    public final List<Booking> reservations = new ArrayList<>();
    /** Reschedules quoted and held (booking/reserveRescheduleBooking) until paid, by booking id. */
    public final Map<String, Booking> rescheduleHolds = new ConcurrentHashMap<>();
    /** Payments taken for bookings, oldest first. */
    public final List<Payment> payments = new ArrayList<>();
    /** Cash movements, oldest first. */
    public final List<CashTransaction> cashTransactions = new ArrayList<>();
    /** The S3 stand-in's objects (see S3Stub): "bucket/key" to the bytes stored. */
    public final Map<String, byte[]> s3Objects = new ConcurrentHashMap<>();
    public final List<ServiceRecord> serviceRecords = new ArrayList<>();
    public final List<GpsReading> gpsReadings = new ArrayList<>();
    /** The places maps/api/geocode/json answers with (MapsStub). */
    public final List<Place> places = new ArrayList<>();
    /** Payments asked of Paytm, UPI links and the card reader (OutsideHosts, ReturnApi), oldest first. */
    public final List<HostPayment> hostPayments = new ArrayList<>();
    /** Open sessions: token to user id. */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** The one-time code last "sent" by SMS to each phone number (login/forgotPassword, login/doOTPGeneration). */
    public final Map<String, String> lastOtp = new ConcurrentHashMap<>();
    /** Tokens login/forgotPassword hands out for the reset: token to user id. They open no session. */
    public final Map<String, Long> resetTokens = new ConcurrentHashMap<>();
    /** Tokens login/doLogin hands out to a number or e-mail with no account: token to the sign-up it waits for. */
    public final Map<String, User> pendingSignUps = new ConcurrentHashMap<>();
    /** The pickup code last re-sent by SMS to each customer phone number (delivery/resendPickupCode). */
    public final Map<String, String> lastPickupCodeSms = new ConcurrentHashMap<>();
    /** The calls the IVR was asked to place (voice/click2Call), oldest first. */
    public final List<PlacedCall> placedCalls = new ArrayList<>();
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
        store.tariffs.addAll(seed.tariffs);
        for (Booking b : seed.bookings) {
            b.from = today.plusDays(b.fromDay).atTime(LocalTime.parse(b.fromTime)).atZone(zone).toInstant();
            b.to = today.plusDays(b.toDay).atTime(LocalTime.parse(b.toTime)).atZone(zone).toInstant();
            b.userId = store.customer(b.customerPhoneNumber, b.customerName, null).userId;
            store.bookings.add(b);
        }
        for (ServiceRecord sr : seed.serviceRecords) {
            sr.from = today.plusDays(sr.fromDay).atTime(LocalTime.parse(sr.fromTime)).atZone(zone).toInstant();
            sr.to = today.plusDays(sr.toDay).atTime(LocalTime.parse(sr.toTime)).atZone(zone).toInstant();
            store.serviceRecords.add(sr);
        }
        Instant loaded = Instant.now();
        for (GpsReading g : seed.gpsReadings) {
            g.reportedAt = loaded.minusSeconds(60 * g.minutesAgo);
            store.gpsReadings.add(g);
        }
        for (CashTransaction t : seed.cashTransactions) {
            t.date = today.plusDays(t.day).atTime(LocalTime.parse(t.time)).atZone(zone).toInstant();
            store.cashTransactions.add(t);
        }
        store.places.addAll(seed.places);
        return store;
    }

    private static final class Seed {
        Settings settings;
        List<User> users = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<Station> stations = new ArrayList<>();
        List<Bike> bikes = new ArrayList<>();
        List<Tariff> tariffs = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        List<CashTransaction> cashTransactions = new ArrayList<>();
        List<ServiceRecord> serviceRecords = new ArrayList<>();
        List<GpsReading> gpsReadings = new ArrayList<>();
        List<Place> places = new ArrayList<>();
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

    /** The user of the phone number, registered as a customer (level 0) when the number has none. */
    public User customer(String phoneNumber, String name, String email) {
        User customer = userByPhone(phoneNumber);
        if (customer == null) {
            customer = new User();
            customer.userId = 1 + users.stream().mapToLong(u -> u.userId).max().orElse(0);
            customer.phoneNumber = phoneNumber;
            customer.email = email;
            customer.firstName = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
            customer.lastName = name.substring(customer.firstName.length()).trim();
            customer.userType = "customer";
            users.add(customer);
        }
        return customer;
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

    /** The tariff of the bike's model, or null when it has none. */
    public Tariff tariff(Bike bike) {
        for (Tariff t : tariffs) {
            if (t.make.equals(bike.make) && t.model.equals(bike.model)) return t;
        }
        return null;
    }

    // ---- sessions -------------------------------------------------------------------------

    /** Opens a session for the user and returns its new random token. */
    public String openSession(User user) {
        String token = randomToken();
        sessions.put(token, user.userId);
        return token;
    }

    /** A new random hex token (sessions, password resets). */
    public String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Makes a new 6-digit code for the number, keeps it in lastOtp and "sends" it: a log line. */
    public String sendOtp(String phoneNumber) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastOtp.put(phoneNumber, code);
        System.out.println("SMS to " + phoneNumber + ": your one-time code is " + code);
        return code;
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
