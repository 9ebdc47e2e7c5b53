/*
 * Holds one booking as Gson reads it from JSON and writes it back. Each field is bound to a fixed
 * key by @SerializedName, so the key, not the Java name, decides the wire format. Instances can
 * also go through Java serialization, and compareTo orders them by their time string. Apart from
 * that ordering there is no logic: getters return the stored value or reference, and setters
 * replace it. Several numbers are kept as primitives but also have boxed accessors, so null
 * behaves differently on reads and writes, as noted at each pair.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only the time field takes part in ordering. Java serialization of an instance succeeds only when
 * every non-null field value is itself serializable at runtime, including the Object values held
 * in the two maps.
 */
public class AssignedBookingsModel implements Comparable<AssignedBookingsModel>, Serializable {

    /**
     * This field is public and boxed, so code can reach it without the accessors, and it stays
     * null when the JSON has no pickupCodeVerify key; unboxing that null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("pickupCodeVerify")
    @Expose
    public Boolean pickupCodeVerify;
    @SerializedName("customerAuthToken")
    @Expose
    private String customerAuthToken;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    /**
     * Boxed Long, so a missing bookingDuration key leaves null rather than 0; callers that unbox
     * it must check for null first.
     */
    @SerializedName("bookingDuration")
    @Expose
    private Long bookingDuration;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    /**
     * Primitive doubles like this read as 0.0 when the key is missing from the JSON, so after
     * parsing a real 0.0 and an absent value look the same.
     */
    @SerializedName("locationLongitude")
    @Expose
    private double locationLongitude;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("bikeImageURL")
    @Expose
    private String bikeImageURL;
    @SerializedName("customerPhoneNumber")
    @Expose
    private String customerPhoneNumber;
    /**
     * A missing boolean key leaves false, so an absent cancelled flag reads as not cancelled.
     */
    @SerializedName("cancelled")
    @Expose
    private boolean cancelled;
    @SerializedName("licenseImageURL")
    @Expose
    private String licenseImageURL;
    @SerializedName("bookingStatus")
    @Expose
    private String bookingStatus;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    /**
     * Stored as a primitive but reachable through both double and Double setters; getTotalAmount
     * boxes it, so it never returns null.
     */
    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * This flag has two readers, getLicenseVerified and isLicenseVerified, which return the same
     * field, and one writer, setLicenseVerified.
     */
    @SerializedName("licenseVerified")
    @Expose
    private boolean licenseVerified;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("bikeModel")
    @Expose
    private String bikeModel;
    /**
     * Like allowedDistance and odometerReading, this is a boxed Double that stays null when its
     * key is absent, unlike the primitive amounts around it.
     */
    @SerializedName("totalRefundAmount")
    @Expose
    private Double totalRefundAmount;
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("securityDeposit")
    @Expose
    private double securityDeposit;
    @SerializedName("gpsHolder")
    @Expose
    private boolean gpsHolder;
    @SerializedName("idProofUrl")
    @Expose
    private String idProofUrl;
    @SerializedName("allowedDistance")
    @Expose
    private Double allowedDistance;
    @SerializedName("locationAddress")
    @Expose
    private String locationAddress;
    @SerializedName("returnComments")
    @Expose
    private String returnComments;
    /**
     * This flag is independent of securityDepositToBeCollected; nothing in the class derives one
     * from the other or keeps them in step.
     */
    @SerializedName("securityDepositCollected")
    @Expose
    private boolean securityDepositCollected;
    @SerializedName("bikeManufactureName")
    @Expose
    private String bikeManufactureName;
    @SerializedName("extraDamageChargesCollected")
    @Expose
    private double extraDamageChargesCollected;
    /**
     * The JSON key is idProofVerified, while the field and its accessors use idproofverified; only
     * the annotation binds them, so renaming the field keeps the wire key.
     */
    @SerializedName("idProofVerified")
    @Expose
    private boolean idproofverified;
    @SerializedName("keys")
    @Expose
    private boolean keys;
    @SerializedName("customerOtpStatus")
    @Expose
    private String customerOtpStatus;
    @SerializedName("deliveryComments")
    @Expose
    private String deliveryComments;
    @SerializedName("fuelReadingCheck")
    @Expose
    private boolean fuelReadingCheck;
    @SerializedName("helmet1")
    @Expose
    private boolean helmet1;
    @SerializedName("helmet2")
    @Expose
    private boolean helmet2;
    @SerializedName("locationLatitude")
    @Expose
    private double locationLatitude;
    /**
     * Before and after readings are stored separately, and no difference is computed here; a
     * caller derives it, e.g. an after reading of 1250.0 minus a before reading of 1200.0 gives
     * 50.0.
     */
    @SerializedName("meterReadingBefore")
    @Expose
    private double meterReadingBefore;
    @SerializedName("fuelReadingAfter")
    @Expose
    private double fuelReadingAfter;
    @SerializedName("fuelReadingBefore")
    @Expose
    private double fuelReadingBefore;
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    /**
     * The explicit null adds nothing, since reference fields start null anyway. The list stays
     * null unless the JSON carries bookingExtensionLog or the setter is called, so check before
     * iterating.
     */
    @SerializedName("bookingExtensionLog")
    @Expose
    private ArrayList<BookingExtensionLogData> bookingExtensionLog = null;

    /**
     * Bound to the paymentTransactionLog key; like the other lists, it stays null when the key is
     * absent.
     */
    @SerializedName("paymentTransactionLog")
    @Expose
    private List<PaymentTransactionLogData> paymentTransactionLogDataArrayList = null;

    @SerializedName("meterReadingAfter")
    @Expose
    private double meterReadingAfter;

    /**
     * Values are typed as Object, so each read needs a cast that matches what the JSON held at
     * that key. For Java serialization to succeed, every value must be serializable.
     */
    @SerializedName("returnList")
    @Expose
    private HashMap<String, Object> returnList;
    @SerializedName("deliveryList")
    @Expose
    private HashMap<String, Object> deliveryList;

    /**
     * This is the sort key for compareTo; a null here on either side makes that comparison throw
     * NullPointerException.
     */
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("deliveryAssociate")
    @Expose
    private String deliveryAssociate;

    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;

    @SerializedName("customerAddress")
    @Expose
    private String customerAddress;

    /**
     * Stored as a primitive int, so a missing userId key reads as 0; it has both int and Integer
     * setters.
     */
    @SerializedName("userId")
    @Expose
    private int userId;

    /**
     * The field keeps its is prefix to match the isDamaged key, while its accessors are named
     * isDamaged and setDamaged.
     */
    @SerializedName("isDamaged")
    @Expose
    private boolean isDamaged;

    @SerializedName("customerEmergencyNumber")
    @Expose
    private String customerEmergencyNumber;

    @SerializedName("securityDepositToBeCollected")
    @Expose
    private double securityDepositToBeCollected;

    /**
     * Bound to the customerEmail key, although the field and its accessors are named email.
     */
    @SerializedName("customerEmail")
    @Expose
    private String email;

    @SerializedName("bikeImagesBefore")
    @Expose
    private ArrayList<String> bikeImagesBefore;

    @SerializedName("bikeImagesAfter")
    @Expose
    private ArrayList<String> bikeImagesAfter;

    /**
     * A nullable Double, unlike meterReadingBefore and meterReadingAfter, so an absent
     * odometerReading key leaves null.
     */
    @SerializedName("odometerReading")
    @Expose
    private Double odometerReading;

    @SerializedName("licenseUrl")
    @Expose
    private String licenseUrl;

    @SerializedName("bookingSource")
    @Expose
    private String bookingSource;

    /**
     * Bound to the bikeStation key; the field name adds a Data suffix that the JSON does not have.
     */
    @SerializedName("bikeStation")
    @Expose
    private BikeStationData bikeStationData;

    /**
     * Bound to the statusLog key; the declared type is List, so callers should rely only on List
     * methods.
     */
    @SerializedName("statusLog")
    @Expose
    private List<StatusLogData> statusLogDataArrayList;

    @SerializedName("accessoryDeliveryList")
    @Expose
    private List<AccessoryDeliveryListData> accessoryDeliveryList;

    @SerializedName("accessoryReturnList")
    @Expose
    private List<AccessoryReturnListData> accessoryReturnList;

    /**
     * Bound to the penaltyCharges key, while the field and its accessors say
     * deliveryPenaltyCharges.
     */
    @SerializedName("penaltyCharges")
    @Expose
    private DeliveryPenaltyCharges deliveryPenaltyCharges;

    /**
     * Compares the two time strings character by character with String.compareTo, without parsing
     * them as times. For example, "08:15" against "14:40" first differs at '0' versus '1', giving
     * 48 - 49 = -1, so the 08:15 booking sorts first. Equal strings return 0, and a stable sort
     * such as Collections.sort keeps those bookings in their prior order.
     */
    @Override
    public int compareTo(AssignedBookingsModel assignedBookingsModel) {
        return this.getTime().compareTo(assignedBookingsModel.getTime());
    }

    /**
     * Both this setDistance(double) and the setDistance(Double) overload further down write the
     * same primitive field. A primitive argument picks this one; a Double argument picks the boxed
     * one, which unboxes and throws NullPointerException on null.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * The same primitive-versus-boxed split as setDistance: this overload cannot receive null,
     * while the Double overload throws on null when it unboxes.
     */
    public void setExtraDamageChargesCollected(double extraDamageChargesCollected) {
        this.extraDamageChargesCollected = extraDamageChargesCollected;
    }

    /**
     * The latitude and longitude setters come in double and Double pairs that share one primitive
     * field each; a missing JSON key leaves both coordinates at 0.0.
     */
    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setSecurityDeposit(double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The int overload; an Integer argument instead picks setUserId(Integer), which unboxes and
     * throws NullPointerException on null.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<AccessoryDeliveryListData> getAccessoryDeliveryList() {
        return accessoryDeliveryList;
    }

    public void setAccessoryDeliveryList(List<AccessoryDeliveryListData> accessoryDeliveryList) {
        this.accessoryDeliveryList = accessoryDeliveryList;
    }

    public List<AccessoryReturnListData> getAccessoryReturnList() {
        return accessoryReturnList;
    }

    public void setAccessoryReturnList(List<AccessoryReturnListData> accessoryReturnList) {
        this.accessoryReturnList = accessoryReturnList;
    }

    /**
     * Returns null when the JSON had no allowedDistance, so callers must check before unboxing or
     * doing arithmetic.
     */
    public Double getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(Double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getBikeImageURL() {
        return bikeImageURL;
    }

    public void setBikeImageURL(String bikeImageURL) {
        this.bikeImageURL = bikeImageURL;
    }

    public ArrayList<String> getBikeImagesAfter() {
        return bikeImagesAfter;
    }

    public void setBikeImagesAfter(ArrayList<String> bikeImagesAfter) {
        this.bikeImagesAfter = bikeImagesAfter;
    }

    public ArrayList<String> getBikeImagesBefore() {
        return bikeImagesBefore;
    }

    public void setBikeImagesBefore(ArrayList<String> bikeImagesBefore) {
        this.bikeImagesBefore = bikeImagesBefore;
    }

    public String getBikeManufactureName() {
        return bikeManufactureName;
    }

    public void setBikeManufactureName(String bikeManufactureName) {
        this.bikeManufactureName = bikeManufactureName;
    }

    public String getBikeModel() {
        return bikeModel;
    }

    public void setBikeModel(String bikeModel) {
        this.bikeModel = bikeModel;
    }

    public BikeStationData getBikeStationData() {
        return bikeStationData;
    }

    public void setBikeStationData(BikeStationData bikeStationData) {
        this.bikeStationData = bikeStationData;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    /**
     * May return null, since the field is a boxed Long with no default.
     */
    public Long getBookingDuration() {
        return bookingDuration;
    }

    public void setBookingDuration(Long bookingDuration) {
        this.bookingDuration = bookingDuration;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this model
     * and in anything else holding the same list.
     */
    public ArrayList<BookingExtensionLogData> getBookingExtensionLog() {
        return bookingExtensionLog;
    }

    public void setBookingExtensionLog(ArrayList<BookingExtensionLogData> bookingExtensionLog) {
        this.bookingExtensionLog = bookingExtensionLog;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerAuthToken() {
        return customerAuthToken;
    }

    public void setCustomerAuthToken(String customerAuthToken) {
        this.customerAuthToken = customerAuthToken;
    }

    public String getCustomerEmergencyNumber() {
        return customerEmergencyNumber;
    }

    public void setCustomerEmergencyNumber(String customerEmergencyNumber) {
        this.customerEmergencyNumber = customerEmergencyNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerOtpStatus() {
        return customerOtpStatus;
    }

    public void setCustomerOtpStatus(String customerOtpStatus) {
        this.customerOtpStatus = customerOtpStatus;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getDeliveryAssociate() {
        return deliveryAssociate;
    }

    public void setDeliveryAssociate(String deliveryAssociate) {
        this.deliveryAssociate = deliveryAssociate;
    }

    public String getDeliveryComments() {
        return deliveryComments;
    }

    public void setDeliveryComments(String deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    /**
     * Returns the live map; entries put through it change this booking's delivery data directly.
     */
    public HashMap<String, Object> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(HashMap<String, Object> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public DeliveryPenaltyCharges getDeliveryPenaltyCharges() {
        return deliveryPenaltyCharges;
    }

    public void setDeliveryPenaltyCharges(DeliveryPenaltyCharges deliveryPenaltyCharges) {
        this.deliveryPenaltyCharges = deliveryPenaltyCharges;
    }

    /**
     * Boxes the primitive field, so it never returns null; a missing distance key reads as 0.0.
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * Unboxes before storing, so passing null throws NullPointerException instead of clearing the
     * value.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Boxing the primitive field means this never returns null, even when the JSON omitted the
     * key.
     */
    public Double getExtraDamageChargesCollected() {
        return extraDamageChargesCollected;
    }

    public void setExtraDamageChargesCollected(Double extraDamageChargesCollected) {
        this.extraDamageChargesCollected = extraDamageChargesCollected;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public double getFuelReadingAfter() {
        return fuelReadingAfter;
    }

    public void setFuelReadingAfter(double fuelReadingAfter) {
        this.fuelReadingAfter = fuelReadingAfter;
    }

    public double getFuelReadingBefore() {
        return fuelReadingBefore;
    }

    public void setFuelReadingBefore(double fuelReadingBefore) {
        this.fuelReadingBefore = fuelReadingBefore;
    }

    public String getIdProofUrl() {
        return idProofUrl;
    }

    public void setIdProofUrl(String idProofUrl) {
        this.idProofUrl = idProofUrl;
    }

    public String getLicenseImageURL() {
        return licenseImageURL;
    }

    public void setLicenseImageURL(String licenseImageURL) {
        this.licenseImageURL = licenseImageURL;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public boolean getLicenseVerified() {
        return licenseVerified;
    }

    public void setLicenseVerified(boolean licenseVerified) {
        this.licenseVerified = licenseVerified;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * Always returns a non-null Double, 0.0 when latitude was absent from the JSON.
     */
    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public double getMeterReadingAfter() {
        return meterReadingAfter;
    }

    public void setMeterReadingAfter(double meterReadingAfter) {
        this.meterReadingAfter = meterReadingAfter;
    }

    public double getMeterReadingBefore() {
        return meterReadingBefore;
    }

    public void setMeterReadingBefore(double meterReadingBefore) {
        this.meterReadingBefore = meterReadingBefore;
    }

    public Double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(Double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<PaymentTransactionLogData> getPaymentTransactionLogDataArrayList() {
        return paymentTransactionLogDataArrayList;
    }

    public void setPaymentTransactionLogDataArrayList(List<PaymentTransactionLogData> paymentTransactionLogDataArrayList) {
        this.paymentTransactionLogDataArrayList = paymentTransactionLogDataArrayList;
    }

    /**
     * Can return null, unlike the primitive-backed flags, because the field is a boxed Boolean.
     */
    public Boolean getPickupCodeVerify() {
        return pickupCodeVerify;
    }

    public void setPickupCodeVerify(Boolean pickupCodeVerify) {
        this.pickupCodeVerify = pickupCodeVerify;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getReturnComments() {
        return returnComments;
    }

    public void setReturnComments(String returnComments) {
        this.returnComments = returnComments;
    }

    /**
     * Returns the live map, as getDeliveryList does, so callers share its contents with this
     * model.
     */
    public HashMap<String, Object> getReturnList() {
        return returnList;
    }

    public void setReturnList(HashMap<String, Object> returnList) {
        this.returnList = returnList;
    }

    /**
     * Boxes the primitive deposit, so the result is never null.
     */
    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public double getSecurityDepositToBeCollected() {
        return securityDepositToBeCollected;
    }

    public void setSecurityDepositToBeCollected(double securityDepositToBeCollected) {
        this.securityDepositToBeCollected = securityDepositToBeCollected;
    }

    public List<StatusLogData> getStatusLogDataArrayList() {
        return statusLogDataArrayList;
    }

    public void setStatusLogDataArrayList(List<StatusLogData> statusLogDataArrayList) {
        this.statusLogDataArrayList = statusLogDataArrayList;
    }

    /**
     * This is the value compareTo reads on both bookings being compared.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(Double totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    /**
     * Boxes the primitive int, so it returns 0, never null, when userId was absent.
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Unboxing the Integer throws NullPointerException on null; an int argument resolves to the
     * int overload instead.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isDamaged() {
        return isDamaged;
    }

    /**
     * The parameter is named damaged, not isDamaged, so the field can be assigned without a this
     * prefix without being shadowed.
     */
    public void setDamaged(boolean damaged) {
        isDamaged = damaged;
    }

    public boolean isFuelReadingCheck() {
        return fuelReadingCheck;
    }

    public void setFuelReadingCheck(boolean fuelReadingCheck) {
        this.fuelReadingCheck = fuelReadingCheck;
    }

    public boolean isGpsHolder() {
        return gpsHolder;
    }

    public void setGpsHolder(boolean gpsHolder) {
        this.gpsHolder = gpsHolder;
    }

    public boolean isHelmet1() {
        return helmet1;
    }

    public void setHelmet1(boolean helmet1) {
        this.helmet1 = helmet1;
    }

    public boolean isHelmet2() {
        return helmet2;
    }

    public void setHelmet2(boolean helmet2) {
        this.helmet2 = helmet2;
    }

    public boolean isIdproofverified() {
        return idproofverified;
    }

    public void setIdproofverified(boolean idproofverified) {
        this.idproofverified = idproofverified;
    }

    public boolean isKeys() {
        return keys;
    }

    public void setKeys(boolean keys) {
        this.keys = keys;
    }

    /**
     * Reads the same field as getLicenseVerified; either name can be used, and both reflect only
     * setLicenseVerified or the parsed JSON.
     */
    public boolean isLicenseVerified() {
        return licenseVerified;
    }

    public boolean isSecurityDepositCollected() {
        return securityDepositCollected;
    }

    public void setSecurityDepositCollected(boolean securityDepositCollected) {
        this.securityDepositCollected = securityDepositCollected;
    }

}
