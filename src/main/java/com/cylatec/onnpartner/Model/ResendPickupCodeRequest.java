/*
 * Holds the three values Gson writes as the JSON body for resending a pickup code. The constructor
 * sets all three, and the setters can replace any of them before serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendPickupCodeRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * pickupCode is an Integer, so it is written as a JSON number. Any leading zeros in a code are
     * therefore not carried.
     */
    @SerializedName("pickupCode")
    @Expose
    private Integer pickupCode;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    public ResendPickupCodeRequest(String authToken, Integer pickupCode, String bookingId) {
        this.authToken = authToken;
        this.pickupCode = pickupCode;
        this.bookingId = bookingId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Integer getPickupCode() {
        return pickupCode;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setPickupCode(Integer pickupCode) {
        this.pickupCode = pickupCode;
    }
}
