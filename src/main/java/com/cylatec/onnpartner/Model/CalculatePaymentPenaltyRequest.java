/*
 * Gathers the data of a return check into one JSON body sent through Gson: the auth token, booking
 * id, a checklist map, after-return images as strings, meter and fuel readings, charges, accessory
 * results and the current station. The constructor sets every field at once, and the setters
 * overwrite single fields afterwards. Two pairs of accessors are aliases. getChecklist and
 * setChecklist work on the same returnList field as getReturnList and setReturnList. getBikeImages
 * and setBikeImages work on bikeImagesAfter. A change made through one pair is therefore seen
 * through the other.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CalculatePaymentPenaltyRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    /**
     * Values are typed Object, so Gson writes each one by its runtime type; a nested map or list
     * becomes a nested JSON object or array under returnList.
     */
    @SerializedName("returnList")
    @Expose
    private HashMap<String, Object> returnList;

    @SerializedName("bikeImagesAfter")
    @Expose
    private List<String> bikeImagesAfter;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("returnComments")
    @Expose
    private String returnComments;

    @SerializedName("meterReadingAfter")
    @Expose
    private Double meterReadingAfter;

    @SerializedName("fuelReadingAfter")
    @Expose
    private Double fuelReadingAfter;

    /**
     * extraDamageChargesCollected, damageCharges and extraCharges are separate Doubles. Nothing
     * here adds them together, so each goes to the server exactly as given.
     */
    @SerializedName("extraDamageChargesCollected")
    @Expose
    private Double extraDamageChargesCollected;

    /**
     * A boxed Long, so null is allowed, and a default Gson then leaves the key out. Its unit is
     * whatever the caller passes.
     */
    @SerializedName("timeSpentDuringReturn")
    @Expose
    private Long timeSpentDuringReturn;

    @SerializedName("damageCharges")
    @Expose
    private Double damageCharges;

    @SerializedName("extraCharges")
    @Expose
    private Double extraCharges;

    @SerializedName("accessoryReturnList")
    @Expose
    private List<AccessoryReturnListData> accessoryReturnListDataList ;

    /**
     * A primitive boolean, so unlike the boxed fields it is always written, as false when never
     * set.
     */
    @SerializedName("checkAccessoryList")
    @Expose
    private boolean checkAccessoryList ;

    @SerializedName("currentStationName")
    @Expose
    private String currentStationName;

    @SerializedName("currentStationId")
    @Expose
    private String currentStationId;

    /**
     * The parameter order differs from the field order: meterReadingAfter and fuelReadingAfter
     * come before returnComments. Several adjacent parameters share a type, such as the two
     * readings or damageCharges and extraCharges. Swapping them still compiles but sends each
     * value under the other key.
     */
    public CalculatePaymentPenaltyRequest(String authToken, HashMap<String, Object> returnList, List<String> bikeImagesAfter, String bookingId, Double meterReadingAfter, Double fuelReadingAfter, String returnComments, Double extraDamageChargesCollected, Long timeSpentDuringReturn, Double damageCharges, Double extraCharges, List<AccessoryReturnListData> accessoryReturnListDataList, boolean checkAccessoryList, String currentStationName, String currentStationId) {
        // Stores the map and list references as given, so any change the caller makes to them
        // before serialization shows up in the JSON.
        this.authToken = authToken;
        this.returnList = returnList;
        this.bikeImagesAfter = bikeImagesAfter;
        this.bookingId = bookingId;
        this.returnComments = returnComments;
        this.meterReadingAfter = meterReadingAfter;
        this.fuelReadingAfter = fuelReadingAfter;
        this.extraDamageChargesCollected = extraDamageChargesCollected;
        this.timeSpentDuringReturn = timeSpentDuringReturn;
        this.damageCharges = damageCharges;
        this.extraCharges = extraCharges;
        this.accessoryReturnListDataList = accessoryReturnListDataList;
        this.checkAccessoryList = checkAccessoryList;
        this.currentStationName = currentStationName;
        this.currentStationId = currentStationId;
    }

    public List<AccessoryReturnListData> getAccessoryReturnListDataList() {
        return accessoryReturnListDataList;
    }

    public String getAuthToken() {
        return authToken;
    }

    public List<String> getBikeImages() {
        return bikeImagesAfter;
    }

    public List<String> getBikeImagesAfter() {
        return bikeImagesAfter;
    }

    public String getBookingId() {
        return bookingId;
    }

    public HashMap<String, Object> getChecklist() {
        return returnList;
    }

    public String getCurrentStationId() {
        return currentStationId;
    }

    public String getCurrentStationName() {
        return currentStationName;
    }

    public Double getDamageCharges() {
        return damageCharges;
    }

    public Double getExtraCharges() {
        return extraCharges;
    }

    public Double getExtraDamageChargesCollected() {
        return extraDamageChargesCollected;
    }

    public Double getFuelReadingAfter() {
        return fuelReadingAfter;
    }

    public Double getMeterReadingAfter() {
        return meterReadingAfter;
    }

    public String getReturnComments() {
        return returnComments;
    }

    public HashMap<String, Object> getReturnList() {
        return returnList;
    }

    public Long getTimeSpentDuringReturn() {
        return timeSpentDuringReturn;
    }

    public boolean isCheckAccessoryList() {
        return checkAccessoryList;
    }

    public void setAccessoryReturnListDataList(List<AccessoryReturnListData> accessoryReturnListDataList) {
        this.accessoryReturnListDataList = accessoryReturnListDataList;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeImages(List<String> images) {
        this.bikeImagesAfter = images;
    }

    public void setBikeImagesAfter(List<String> bikeImagesAfter) {
        this.bikeImagesAfter = bikeImagesAfter;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCheckAccessoryList(boolean checkAccessoryList) {
        this.checkAccessoryList = checkAccessoryList;
    }

    public void setChecklist(HashMap<String, Object> checklist) {
        this.returnList = checklist;
    }

    public void setCurrentStationId(String currentStationId) {
        this.currentStationId = currentStationId;
    }

    public void setCurrentStationName(String currentStationName) {
        this.currentStationName = currentStationName;
    }

    public void setDamageCharges(Double damageCharges) {
        this.damageCharges = damageCharges;
    }

    public void setExtraCharges(Double extraCharges) {
        this.extraCharges = extraCharges;
    }

    public void setExtraDamageChargesCollected(Double extraDamageChargesCollected) {
        this.extraDamageChargesCollected = extraDamageChargesCollected;
    }

    public void setFuelReadingAfter(Double fuelReadingAfter) {
        this.fuelReadingAfter = fuelReadingAfter;
    }

    public void setMeterReadingAfter(Double meterReadingAfter) {
        this.meterReadingAfter = meterReadingAfter;
    }

    public void setReturnComments(String returnComments) {
        this.returnComments = returnComments;
    }

    public void setReturnList(HashMap<String, Object> returnList) {
        this.returnList = returnList;
    }

    public void setTimeSpentDuringReturn(Long timeSpentDuringReturn) {
        this.timeSpentDuringReturn = timeSpentDuringReturn;
    }
}
