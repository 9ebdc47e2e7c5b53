/*
 * Carries an auth token, a date range, a station id and a booking id as strings in a Gson request
 * body.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssignedBookingRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * fromDate and toDate are plain strings; nothing here checks their format or that fromDate
     * comes before toDate.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    /**
     * bookingId stays null unless setBookingId is called, and a default Gson then leaves the key
     * out of the JSON entirely.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    // The booking id argument is not stored; use setBookingId to set it.
    public GetAssignedBookingRequest(String authToken, String bookingId, String fromDate, String toDate, String bikeStationId) {
        this.authToken = authToken;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.bikeStationId = bikeStationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    /**
     * This is the only way to give bookingId a value; a later call replaces it, and passing null
     * clears it again.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
