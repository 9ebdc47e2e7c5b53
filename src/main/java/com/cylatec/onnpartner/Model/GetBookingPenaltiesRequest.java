/*
 * Carries an auth token and a booking id as a request body for fetching booking penalties; Gson
 * writes each field under the JSON key given in its @SerializedName.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingPenaltiesRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * Both strings are stored exactly as passed, with no check for null or empty values, so the
     * caller must supply a valid token and id.
     */
    public GetBookingPenaltiesRequest(String authToken, String bookingId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

}
