/*
 * Gathers the data for updating one booking so Gson can write it as JSON. It holds an auth token,
 * booking ID, two free-form maps, meter and fuel readings, extra damage charges and a nested
 * penalty object. The constructor sets all ten fields at once and the setters can replace any of
 * them; nothing is computed or checked.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UpdateBookingRequest {
    @Expose
    @SerializedName("authToken")
    private String authToken;

    /**
     * The map values are typed Object, so Gson serializes each one by its runtime type. Any key
     * and value shape can be sent, and this class places no rule on them.
     */
    @Expose
    @SerializedName("deliveryList")
    private HashMap<String, Object> deliveryList;

    @Expose
    @SerializedName("returnList")
    private HashMap<String,Object> returnList;

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    /**
     * The before and after meter and fuel readings are independent nullable Doubles. No order
     * between them is checked, so an after value below the before value is sent as given.
     */
    @Expose
    @SerializedName("meterReadingBefore")
    private Double meterReadingBefore;

    @Expose
    @SerializedName("meterReadingAfter")
    private Double meterReadingAfter;

    @Expose
    @SerializedName("fuelReadingBefore")
    private Double fuelReadingBefore;

    @Expose
    @SerializedName("fuelReadingAfter")
    private Double fuelReadingAfter;

    @Expose
    @SerializedName("extraDamageChargesCollected")
    private Double extraDamageChargesCollected;

    /**
     * The field is named deliveryPenaltyCharges but is written under the JSON key penaltyCharges,
     * as a nested object built from UpdatePenaltyCharges.
     */
    @Expose
    @SerializedName("penaltyCharges")
    private UpdatePenaltyCharges deliveryPenaltyCharges;

    /**
     * The two maps and the penalty object are stored by reference, not copied, so changes the
     * caller makes to them before serialization appear in the JSON. Null arguments stay null, and
     * by default Gson omits those keys.
     */
    public UpdateBookingRequest(String authToken, HashMap<String, Object> deliveryList, HashMap<String, Object> returnList, String bookingId, Double meterReadingBefore, Double meterReadingAfter, Double fuelReadingBefore, Double fuelReadingAfter, Double extraDamageChargesCollected, UpdatePenaltyCharges deliveryPenaltyCharges) {
        this.authToken = authToken;
        this.deliveryList = deliveryList;
        this.returnList = returnList;
        this.bookingId = bookingId;
        this.meterReadingBefore = meterReadingBefore;
        this.meterReadingAfter = meterReadingAfter;
        this.fuelReadingBefore = fuelReadingBefore;
        this.fuelReadingAfter = fuelReadingAfter;
        this.extraDamageChargesCollected = extraDamageChargesCollected;
        this.deliveryPenaltyCharges = deliveryPenaltyCharges;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    /**
     * Returns the stored map itself, so mutating it changes this request.
     */
    public HashMap<String, Object> getDeliveryList() {
        return deliveryList;
    }

    public UpdatePenaltyCharges getDeliveryPenaltyCharges() {
        return deliveryPenaltyCharges;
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

    public Double getMeterReadingAfter() {
        return meterReadingAfter;
    }

    public Double getMeterReadingBefore() {
        return meterReadingBefore;
    }

    public HashMap<String, Object> getReturnList() {
        return returnList;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setDeliveryList(HashMap<String, Object> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public void setDeliveryPenaltyCharges(UpdatePenaltyCharges deliveryPenaltyCharges) {
        this.deliveryPenaltyCharges = deliveryPenaltyCharges;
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

    public void setMeterReadingAfter(Double meterReadingAfter) {
        this.meterReadingAfter = meterReadingAfter;
    }

    public void setMeterReadingBefore(Double meterReadingBefore) {
        this.meterReadingBefore = meterReadingBefore;
    }

    public void setReturnList(HashMap<String, Object> returnList) {
        this.returnList = returnList;
    }
}
