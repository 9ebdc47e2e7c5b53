/*
 * Holds the data a client sends when marking a booking as delivered, as a Gson-mapped request
 * body. A caller fills every field through the single 22-argument constructor, may change most of
 * them with setters, and then hands the object to Gson, which writes each field under the key in
 * its SerializedName annotation. Under Gson's default settings, reference-typed fields (String,
 * Double, Long, lists, map) that are null are left out of the JSON. The four boolean fields are
 * always written, as false unless a caller set them to true. No method here validates or derives a
 * value.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class MarkBookingAsDeliveredRequest {

    /**
     * Travels inside the JSON body under the key authToken, next to the booking data.
     */
    @SerializedName("authToken")
    @Expose
    private String authToken;

    /**
     * Primitive boolean, so this key is never absent from the output: a caller has no way to send
     * "unknown" and sends false instead.
     */
    @SerializedName("licenseVerified")
    @Expose
    private boolean licenseVerified;

    @SerializedName("licenseUrl")
    @Expose
    private String licenseUrl;

    /**
     * This field and the next are set only by the constructor; no getter or setter in this class
     * touches them, so their values reach the JSON and nowhere else.
     */
    @SerializedName("deliveryTripReadingBeforeImgUrl")
    @Expose
    private String deliveryTripReadingBeforeImgUrl;

    @SerializedName("deliveryTripReadingBeforeImgFileName")
    @Expose
    private String deliveryTripReadingBeforeImgFileName;

    /**
     * Double rather than double, so passing null for this or the fuel reading drops the key from
     * the JSON instead of sending 0.0, under Gson's default settings.
     */
    @SerializedName("meterReadingBefore")
    @Expose
    private Double meterReadingBefore;

    @SerializedName("fuelReadingBefore")
    @Expose
    private Double fuelReadingBefore;

    @SerializedName("deliveryComments")
    @Expose
    private String deliveryComments;

    /**
     * Values are typed Object, so Gson serializes each entry by its runtime type; a nested map,
     * list or number is written as the matching JSON structure.
     */
    @SerializedName("deliveryList")
    @Expose
    private HashMap<String, Object> deliveryList;

    /**
     * Written as a JSON array of strings; an empty list gives [] while null leaves the key out.
     */
    @SerializedName("bikeImagesBefore")
    @Expose
    private List<String> bikeImagesBefore;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("emergencyContactNumber")
    @Expose
    private String emergencyContactNumber;

    /**
     * Primitive like the other flags, so it defaults to false when the caller passes false or
     * never calls the setter.
     */
    @SerializedName("securityDepositCollected")
    @Expose
    private boolean securityDepositCollected;

    /**
     * Long wrapper, so null leaves the key out; nothing in this class fixes the unit of the value.
     */
    @SerializedName("timeSpentDuringDelivery")
    @Expose
    private Long timeSpentDuringDelivery;

    @SerializedName("idProofUrl")
    @Expose
    private String idProofUrl;

    /**
     * The Java name differs from the JSON key accessoryDeliveryList: renaming the field is
     * harmless, but changing the annotation value changes what the server receives.
     */
    @SerializedName("accessoryDeliveryList")
    @Expose
    private List<AccessoryDeliveryListData> accessoryDeliveryListDataList;

    /**
     * Nothing here links this flag to the accessory list above, so false with a non-empty list, or
     * true with null, is sent as given.
     */
    @SerializedName("checkAccessoryList")
    @Expose
    private boolean checkAccessoryList;

    @SerializedName("currentStationName")
    @Expose
    private String currentStationName;

    @SerializedName("currentStationId")
    @Expose
    private String currentStationId;

    @SerializedName("customerAddress")
    @Expose
    private String customerAddress;

    @SerializedName("idProofType")
    @Expose
    private String idProofType;

    /**
     * The three identity-proof fields are independent; this flag can be true while idProofType or
     * idProofUrl is null.
     */
    @SerializedName("idProofVerified")
    @Expose
    private boolean idProofVerified;

    /**
     * Arguments are positional and many neighbouring ones share a type; for example, licenseUrl,
     * deliveryTripReadingBeforeImgUrl and deliveryTripReadingBeforeImgFileName are three Strings
     * in a row. Swapping two of them still compiles and sends the values under the wrong keys.
     */
    public MarkBookingAsDeliveredRequest(String authToken, boolean licenseVerified,
                                         String licenseUrl, String deliveryTripReadingBeforeImgUrl,
                                         String deliveryTripReadingBeforeImgFileName, Double meterReadingBefore,
                                         Double fuelReadingBefore, String deliveryComments,
                                         HashMap<String, Object> deliveryList, List<String> bikeImagesBefore,
                                         String bookingId, String emergencyContactNumber,
                                         boolean securityDepositCollected, Long timeSpentDuringDelivery,
                                         String idProofUrl,
                                         List<AccessoryDeliveryListData> accessoryDeliveryListDataList,
                                         boolean checkAccessoryList, String currentStationName,
                                         String currentStationId, String customerAddress,
                                         String idProofType, boolean idProofVerified ) {
        this.authToken = authToken;
        this.licenseVerified = licenseVerified;
        this.licenseUrl = licenseUrl;
        this.deliveryTripReadingBeforeImgUrl = deliveryTripReadingBeforeImgUrl;
        this.deliveryTripReadingBeforeImgFileName = deliveryTripReadingBeforeImgFileName;
        this.meterReadingBefore = meterReadingBefore;
        this.fuelReadingBefore = fuelReadingBefore;
        this.deliveryComments = deliveryComments;
        // The map and both lists are stored by reference, not copied, so a caller that changes
        // them after construction changes what Gson later writes.
        this.deliveryList = deliveryList;
        this.bikeImagesBefore = bikeImagesBefore;
        this.bookingId = bookingId;
        this.emergencyContactNumber = emergencyContactNumber;
        this.securityDepositCollected = securityDepositCollected;
        this.timeSpentDuringDelivery = timeSpentDuringDelivery;
        this.idProofUrl = idProofUrl;
        this.accessoryDeliveryListDataList = accessoryDeliveryListDataList;
        this.checkAccessoryList = checkAccessoryList;
        this.currentStationName = currentStationName;
        this.currentStationId = currentStationId;
        this.customerAddress = customerAddress;
        this.idProofType = idProofType;
        this.idProofVerified = idProofVerified;
    }

    public List<AccessoryDeliveryListData> getAccessoryDeliveryListDataList() {
        return accessoryDeliveryListDataList;
    }

    public String getAuthToken() {
        return authToken;
    }

    public List<String> getBikeImagesBefore() {
        return bikeImagesBefore;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getCurrentStationId() {
        return currentStationId;
    }

    public String getCurrentStationName() {
        return currentStationName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getDeliveryComments() {
        return deliveryComments;
    }

    public HashMap<String, Object> getDeliveryList() {
        return deliveryList;
    }

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public Double getFuelReadingBefore() {
        return fuelReadingBefore;
    }

    public String getIdProofType() {
        return idProofType;
    }

    public String getIdProofUrl() {
        return idProofUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    /**
     * Returns the same field as isLicenseVerified below, so either accessor form gives the same
     * result.
     */
    public boolean getLicenseVerified() {
        return licenseVerified;
    }

    public Double getMeterReadingBefore() {
        return meterReadingBefore;
    }

    public Long getTimeSpentDuringDelivery() {
        return timeSpentDuringDelivery;
    }

    public boolean isCheckAccessoryList() {
        return checkAccessoryList;
    }

    public boolean isIdProofVerified() {
        return idProofVerified;
    }

    public boolean isLicenseVerified() {
        return licenseVerified;
    }

    public boolean isSecurityDepositCollected() {
        return securityDepositCollected;
    }

    /**
     * Setters cover every field except the two trip-reading image fields, which keep the values
     * the constructor gave them.
     */
    public void setAccessoryDeliveryListDataList(List<AccessoryDeliveryListData> accessoryDeliveryListDataList) {
        this.accessoryDeliveryListDataList = accessoryDeliveryListDataList;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeImagesBefore(List<String> bikeImagesBefore) {
        this.bikeImagesBefore = bikeImagesBefore;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCheckAccessoryList(boolean checkAccessoryList) {
        this.checkAccessoryList = checkAccessoryList;
    }

    public void setCurrentStationId(String currentStationId) {
        this.currentStationId = currentStationId;
    }

    public void setCurrentStationName(String currentStationName) {
        this.currentStationName = currentStationName;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setDeliveryComments(String deliveryComments) {
        this.deliveryComments = deliveryComments;
    }

    public void setDeliveryList(HashMap<String, Object> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        this.emergencyContactNumber = emergencyContactNumber;
    }

    public void setFuelReadingBefore(Double fuelReadingBefore) {
        this.fuelReadingBefore = fuelReadingBefore;
    }

    public void setIdProofType(String idProofType) {
        this.idProofType = idProofType;
    }

    public void setIdProofUrl(String idProofUrl) {
        this.idProofUrl = idProofUrl;
    }

    public void setIdProofVerified(boolean idProofVerified) {
        this.idProofVerified = idProofVerified;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public void setLicenseVerified(boolean licenseVerified) {
        this.licenseVerified = licenseVerified;
    }

    public void setMeterReadingBefore(Double meterReadingBefore) {
        this.meterReadingBefore = meterReadingBefore;
    }

    public void setSecurityDepositCollected(boolean securityDepositCollected) {
        this.securityDepositCollected = securityDepositCollected;
    }

    public void setTimeSpentDuringDelivery(Long timeSpentDuringDelivery) {
        this.timeSpentDuringDelivery = timeSpentDuringDelivery;
    }
}
