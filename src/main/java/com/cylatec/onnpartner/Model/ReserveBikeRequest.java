/*
 * Holds the booking details for reserving a bike as one flat object that Gson turns into JSON,
 * with each private field written under the key named in its @SerializedName annotation. A caller
 * creates it through the implicit no-argument constructor, fills it through the setters, and then
 * the whole object is serialized. The getters and setters only read and write their own field,
 * with no checks and no link between fields. Field types fix the wire format: String fields go out
 * as JSON strings and Double fields as JSON numbers.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveBikeRequest {

    @SerializedName("allowedDistance")
    @Expose
    private String allowedDistance;
    /**
     * The token travels in the request body as an ordinary field, and the setter stores whatever
     * it is given, including null.
     */
    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * Boxed Double rather than double, so an unset discount stays null instead of 0.0, and with
     * Gson's default of not serializing nulls the key is omitted rather than sent as 0.
     */
    @SerializedName("autoDiscount")
    @Expose
    private Double autoDiscount;
    @SerializedName("bankTransactionId")
    @Expose
    private String bankTransactionId;
    @SerializedName("baseTariff")
    @Expose
    private Double baseTariff;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    /**
     * bookingId, orderId and the various transaction ids are opaque Strings copied into the JSON
     * exactly as set; nothing here generates, formats or checks them.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("bookingSource")
    @Expose
    private String bookingSource;
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("deliveryAddress")
    @Expose
    private String deliveryAddress;
    /**
     * deliveryCharge and deliveryDistance are numbers, while the delivery coordinates and slot id
     * are Strings; the fields are independent, so a charge can be set with no address and no code
     * here keeps them consistent.
     */
    @SerializedName("deliveryCharge")
    @Expose
    private Double deliveryCharge;
    @SerializedName("deliveryDistance")
    @Expose
    private Double deliveryDistance;
    /**
     * Coordinates are Strings, so their text is sent unchanged, for example "12.9716", with no
     * rounding, parsing or range check on the latitude or longitude.
     */
    @SerializedName("deliveryLocLatitude")
    @Expose
    private String deliveryLocLatitude;
    @SerializedName("deliveryLocLongitude")
    @Expose
    private String deliveryLocLongitude;
    @SerializedName("deliverySlotId")
    @Expose
    private String deliverySlotId;
    @SerializedName("discountedTariff")
    @Expose
    private Double discountedTariff;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Dates are free-form Strings; nothing here parses them or checks that fromDate comes before
     * toDate, so the format is whatever the caller writes.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    /**
     * Unlike the Double tariff fields, hourlyPrice, lateReturnPenalty and the credit counts are
     * Strings and go out quoted; changing any of them to a number type changes the JSON the
     * receiver sees from "120" to 120.
     */
    @SerializedName("hourlyPrice")
    @Expose
    private String hourlyPrice;
    @SerializedName("insuranceAmount")
    @Expose
    private Double insuranceAmount;
    @SerializedName("lateReturnPenalty")
    @Expose
    private String lateReturnPenalty;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("paymentBank")
    @Expose
    private String paymentBank;
    /**
     * Because the field is a Double, its value is sent as a JSON number, and a null leaves the key
     * out under default Gson settings.
     */
    @SerializedName("paymentCurrency")
    @Expose
    private Double paymentCurrency;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("paymentTransactionId")
    @Expose
    private String paymentTransactionId;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    @SerializedName("paymentVia")
    @Expose
    private String paymentVia;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("promoCodeDiscount")
    @Expose
    private Double promoCodeDiscount;
    /**
     * redeemableCredits, redeemedCredits and totalCredits are independent Strings; no code here
     * keeps redeemedCredits within redeemableCredits or makes them add up to totalCredits.
     */
    @SerializedName("redeemableCredits")
    @Expose
    private String redeemableCredits;
    @SerializedName("redeemedCredits")
    @Expose
    private String redeemedCredits;
    /**
     * The return fields are set separately from the delivery fields and nothing copies one into
     * the other, so leaving them unset sends no return location at all under default Gson
     * settings.
     */
    @SerializedName("returnAddress")
    @Expose
    private String returnAddress;
    @SerializedName("returnLocLatitude")
    @Expose
    private String returnLocLatitude;
    @SerializedName("returnLocLongitude")
    @Expose
    private String returnLocLongitude;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * No code relates baseTariff, discountedTariff, the discounts, the charges and totalAmount;
     * each holds only what its setter was given, so the caller must compute the total, for example
     * 500.0 base minus 50.0 promo discount plus 30.0 delivery as 480.0, before setting it.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("totalCredits")
    @Expose
    private String totalCredits;

    /**
     * Getters return the stored value as is, so each Double getter can return null, and unboxing
     * that result into a primitive double throws NullPointerException.
     */
    public String getAllowedDistance() {
        return allowedDistance;
    }

    /**
     * Setters overwrite the field with no validation; calling one twice keeps only the last value,
     * and setting null removes the key from default Gson output.
     */
    public void setAllowedDistance(String allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Double getAutoDiscount() {
        return autoDiscount;
    }

    public void setAutoDiscount(Double autoDiscount) {
        this.autoDiscount = autoDiscount;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public Double getBaseTariff() {
        return baseTariff;
    }

    public void setBaseTariff(Double baseTariff) {
        this.baseTariff = baseTariff;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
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

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Double getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(Double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public String getDeliveryLocLatitude() {
        return deliveryLocLatitude;
    }

    public void setDeliveryLocLatitude(String deliveryLocLatitude) {
        this.deliveryLocLatitude = deliveryLocLatitude;
    }

    public String getDeliveryLocLongitude() {
        return deliveryLocLongitude;
    }

    public void setDeliveryLocLongitude(String deliveryLocLongitude) {
        this.deliveryLocLongitude = deliveryLocLongitude;
    }

    public String getDeliverySlotId() {
        return deliverySlotId;
    }

    public void setDeliverySlotId(String deliverySlotId) {
        this.deliverySlotId = deliverySlotId;
    }

    public Double getDiscountedTariff() {
        return discountedTariff;
    }

    public void setDiscountedTariff(Double discountedTariff) {
        this.discountedTariff = discountedTariff;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(String hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getLateReturnPenalty() {
        return lateReturnPenalty;
    }

    public void setLateReturnPenalty(String lateReturnPenalty) {
        this.lateReturnPenalty = lateReturnPenalty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    public Double getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(Double paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public Double getPromoCodeDiscount() {
        return promoCodeDiscount;
    }

    public void setPromoCodeDiscount(Double promoCodeDiscount) {
        this.promoCodeDiscount = promoCodeDiscount;
    }

    public String getRedeemableCredits() {
        return redeemableCredits;
    }

    public void setRedeemableCredits(String redeemableCredits) {
        this.redeemableCredits = redeemableCredits;
    }

    public String getRedeemedCredits() {
        return redeemedCredits;
    }

    public void setRedeemedCredits(String redeemedCredits) {
        this.redeemedCredits = redeemedCredits;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnLocLatitude() {
        return returnLocLatitude;
    }

    public void setReturnLocLatitude(String returnLocLatitude) {
        this.returnLocLatitude = returnLocLatitude;
    }

    public String getReturnLocLongitude() {
        return returnLocLongitude;
    }

    public void setReturnLocLongitude(String returnLocLongitude) {
        this.returnLocLongitude = returnLocLongitude;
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

    public String getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(String totalCredits) {
        this.totalCredits = totalCredits;
    }

}
