/*
 * Request body for marking a booking as returned: the constructor sets all six fields, setters may
 * replace them, and Gson writes each one under its annotated key. The penalty charge and the
 * return time are wrapper types, so null values drop out of the JSON under Gson's default
 * settings.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkBookingAsReturnedRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("penaltyPaymentMode")
    @Expose
    private String penaltyPaymentMode;

    /**
     * Float holds only about seven significant digits, so large or finely divided amounts are
     * rounded when stored here.
     */
    @SerializedName("penaltyPaymentCharges")
    @Expose
    private Float penaltyPaymentCharges;

    @SerializedName("penaltyPaymentStatus")
    @Expose
    private String penaltyPaymentStatus;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("timeSpentDuringReturn")
    @Expose
    private Long timeSpentDuringReturn;

    /**
     * The parameter order (charges, status, mode) differs from the field order (mode, charges,
     * status). Status and mode are both Strings, so swapping them compiles and sends each value
     * under the other's key.
     */
    public MarkBookingAsReturnedRequest(String authToken, Float penaltyPaymentCharges,
                                        String penaltyPaymentStatus, String penaltyPaymentMode, String bookingId,
                                        Long timeSpentDuringReturn) {
        this.authToken = authToken;
        this.penaltyPaymentMode = penaltyPaymentMode;
        this.penaltyPaymentCharges = penaltyPaymentCharges;
        this.penaltyPaymentStatus = penaltyPaymentStatus;
        this.bookingId = bookingId;
        this.timeSpentDuringReturn = timeSpentDuringReturn;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Float getPenaltyPaymentCharges() {
        return penaltyPaymentCharges;
    }

    public String getPenaltyPaymentMode() {
        return penaltyPaymentMode;
    }

    public String getPenaltyPaymentStatus() {
        return penaltyPaymentStatus;
    }

    public Long getTimeSpentDuringReturn() {
        return timeSpentDuringReturn;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setPenaltyPaymentCharges(Float penaltyPaymentCharges) {
        this.penaltyPaymentCharges = penaltyPaymentCharges;
    }

    public void setPenaltyPaymentMode(String penaltyPaymentMode) {
        this.penaltyPaymentMode = penaltyPaymentMode;
    }

    public void setPenaltyPaymentStatus(String penaltyPaymentStatus) {
        this.penaltyPaymentStatus = penaltyPaymentStatus;
    }

    public void setTimeSpentDuringReturn(Long timeSpentDuringReturn) {
        this.timeSpentDuringReturn = timeSpentDuringReturn;
    }
}
