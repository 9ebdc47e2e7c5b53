/*
 * Bundles an auth token, a numeric pickup code and a booking id into a request body. Gson writes
 * it under the same key names, and the constructor sets all three values.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPickupCodeRequest {

    public VerifyPickupCodeRequest(String authToken, Integer pickupCode, String bookingId) {
        super();
        this.authToken = authToken;
        this.pickupCode = pickupCode;
        this.bookingId = bookingId;
    }

    @Expose
    @SerializedName("authToken")
    private String authToken;
    /**
     * Integer rather than int, so this may be null and is then written as null or omitted,
     * depending on the Gson settings. The value goes out as a JSON number, so leading zeros cannot
     * survive.
     */
    @Expose
    @SerializedName("pickupCode")
    private Integer pickupCode;
    @Expose
    @SerializedName("bookingId")
    private String bookingId;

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
