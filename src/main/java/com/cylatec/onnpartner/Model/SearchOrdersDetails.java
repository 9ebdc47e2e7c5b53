/*
 * Maps one order record (booking details, bike, customer, pricing, deposit and fuel readings) to
 * and from JSON through Gson, with each @SerializedName giving the exact key. The implicit
 * no-argument constructor leaves every field at its Java default. Gson or the setters fill the
 * fields, and the getters return the stored values unchanged; nothing is derived or validated.
 * Every field carries @Expose, so none is skipped when Gson is set to honor that annotation. All
 * fields are String, Integer, Double or boolean, so the whole object can also pass through Java
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Numbers are boxed, so a key missing from the JSON leaves the Integer and Double fields null.
 * Code that unboxes them, for example into a double for arithmetic, must check for null first or
 * it will throw.
 */
public class SearchOrdersDetails implements Serializable {
    /**
     * The JSON key comes from the annotation, not the field name. A field can be renamed freely,
     * but changing the annotation string breaks the mapping for that value.
     */
    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("bookingSource")
    private String bookingSource;

    @Expose
    @SerializedName("bookingType")
    private String bookingType;

    @Expose
    @SerializedName("cityName")
    private String cityName;

    @Expose
    @SerializedName("bookingFrom")
    private String bookingFrom;

    @Expose
    @SerializedName("bookingTo")
    private String bookingTo;

    /**
     * Latitude and longitude are two separate nullable Doubles. Either can be null on its own, so
     * code building a location from them should check both.
     */
    @Expose
    @SerializedName("deliveryLocLatitude")
    private Double deliveryLocLatitude;

    @Expose
    @SerializedName("deliveryLocLongitude")
    private Double deliveryLocLongitude;

    /**
     * bookingStatus and status are separate keys held in separate fields. Nothing here keeps them
     * in step, so each must be read on its own.
     */
    @Expose
    @SerializedName("bookingStatus")
    private String bookingStatus;

    @Expose
    @SerializedName("bikeModel")
    private String bikeModel;

    @Expose
    @SerializedName("distance")
    private Double distance;

    @Expose
    @SerializedName("bikeStationName")
    private String bikeStationName;

    @Expose
    @SerializedName("registrationNumber")
    private String registrationNumber;

    @Expose
    @SerializedName("bikeManufactureName")
    private String bikeManufactureName;

    @Expose
    @SerializedName("baseTariff")
    private Double baseTariff;

    /**
     * This is a primitive boolean, so when the JSON lacks the key Gson leaves it false. A missing
     * value cannot be told apart from an explicit false; the same holds for pickupCodeVerify and
     * cancelled.
     */
    @Expose
    @SerializedName("securityDepositCollected")
    private boolean securityDepositCollected;

    @Expose
    @SerializedName("securityDeposit")
    private Double securityDeposit;

    @Expose
    @SerializedName("totalAmount")
    private Double totalAmount;

    /**
     * The annotation spells the key discountedTarrif. It has to match the incoming JSON key letter
     * for letter, otherwise this field stays null.
     */
    @Expose
    @SerializedName("discountedTarrif")
    private Double discountedTarrif;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The before and after fuel readings are independent nullable values. A difference between
     * them only makes sense when both are non-null.
     */
    @Expose
    @SerializedName("fuelReadingBefore")
    private Double fuelReadingBefore;

    @Expose
    @SerializedName("fuelReadingAfter")
    private Double fuelReadingAfter;

    @Expose
    @SerializedName("extraDamageChargesCollected")
    private Double extraDamageChargesCollected;

    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    @Expose
    @SerializedName("customerPhoneNumber")
    private String customerPhoneNumber;

    @Expose
    @SerializedName("allowedDistance")
    private Double allowedDistance;

    @Expose
    @SerializedName("bikeImageURL")
    private String bikeImageURL;

    @Expose
    @SerializedName("pickupCodeVerify")
    private boolean pickupCodeVerify;

    /**
     * Held as a plain String and returned unchanged by its getter. It is written out again
     * whenever this object is serialized through Gson or Java serialization.
     */
    @Expose
    @SerializedName("customerAuthToken")
    private String customerAuthToken;

    @Expose
    @SerializedName("cancelled")
    private boolean cancelled;

    @Expose
    @SerializedName("customerOtpStatus")
    private String customerOtpStatus;

    /**
     * No relation between distance and allowedDistance is computed or enforced in this class.
     */
    public Double getAllowedDistance() {
        return allowedDistance;
    }

    public Double getBaseTariff() {
        return baseTariff;
    }

    public String getBikeImageURL() {
        return bikeImageURL;
    }

    public String getBikeManufactureName() {
        return bikeManufactureName;
    }

    public String getBikeModel() {
        return bikeModel;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public String getBookingFrom() {
        return bookingFrom;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingTo() {
        return bookingTo;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCustomerAuthToken() {
        return customerAuthToken;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerOtpStatus() {
        return customerOtpStatus;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public Double getDeliveryLocLatitude() {
        return deliveryLocLatitude;
    }

    public Double getDeliveryLocLongitude() {
        return deliveryLocLongitude;
    }

    public Double getDiscountedTarrif() {
        return discountedTarrif;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getExtraDamageChargesCollected() {
        return extraDamageChargesCollected;
    }

    public Double getFuelReadingAfter() {
        return fuelReadingAfter;
    }

    public Double getFuelReadingBefore() {
        return fuelReadingBefore;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public String getStatus() {
        return status;
    }

    /**
     * totalAmount is stored as delivered, not derived from baseTariff, discountedTarrif,
     * securityDeposit or extraDamageChargesCollected. Changing any of those through setters leaves
     * it as it was.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPickupCodeVerify() {
        return pickupCodeVerify;
    }

    public boolean isSecurityDepositCollected() {
        return securityDepositCollected;
    }

    /**
     * Setters assign without checks, so null, negative or out-of-range values (a latitude of 200,
     * say) are stored as given. Gson writes them out as given too, except that by default it omits
     * null fields.
     */
    public void setAllowedDistance(Double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public void setBaseTariff(Double baseTariff) {
        this.baseTariff = baseTariff;
    }

    public void setBikeImageURL(String bikeImageURL) {
        this.bikeImageURL = bikeImageURL;
    }

    public void setBikeManufactureName(String bikeManufactureName) {
        this.bikeManufactureName = bikeManufactureName;
    }

    public void setBikeModel(String bikeModel) {
        this.bikeModel = bikeModel;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setBookingFrom(String bookingFrom) {
        this.bookingFrom = bookingFrom;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingTo(String bookingTo) {
        this.bookingTo = bookingTo;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustomerAuthToken(String customerAuthToken) {
        this.customerAuthToken = customerAuthToken;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerOtpStatus(String customerOtpStatus) {
        this.customerOtpStatus = customerOtpStatus;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public void setDeliveryLocLatitude(Double deliveryLocLatitude) {
        this.deliveryLocLatitude = deliveryLocLatitude;
    }

    public void setDeliveryLocLongitude(Double deliveryLocLongitude) {
        this.deliveryLocLongitude = deliveryLocLongitude;
    }

    public void setDiscountedTarrif(Double discountedTarrif) {
        this.discountedTarrif = discountedTarrif;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setExtraDamageChargesCollected(Double extraDamageChargesCollected) {
        this.extraDamageChargesCollected = extraDamageChargesCollected;
    }

    public void setFuelReadingAfter(Double fuelReadingAfter) {
        this.fuelReadingAfter = fuelReadingAfter;
    }

    public void setFuelReadingBefore(Double fuelReadingBefore) {
        this.fuelReadingBefore = fuelReadingBefore;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPickupCodeVerify(boolean pickupCodeVerify) {
        this.pickupCodeVerify = pickupCodeVerify;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setSecurityDepositCollected(boolean securityDepositCollected) {
        this.securityDepositCollected = securityDepositCollected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
