/*
 * Bundles an auth token, a booking id and a station id into one object that Gson serializes under
 * the keys named in each @SerializedName; the constructor sets all three together.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeBookingStationRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("stationId")
    @Expose
    private String stationId;

    /**
     * All three values are stored as given, with no validation; the ids are strings, so no numeric
     * formatting is applied to them.
     */
    public ChangeBookingStationRequest(String authToken, String bookingId, String stationId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.stationId = stationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
