/*
 * Request body asking for a station's booking calendar over a date range. It holds an auth token,
 * fromDate, toDate and a station id, all strings set by the constructor and serialized by Gson.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingCalendarForStationRequest {

    /**
     * Unlike the other three fields, this one is public, so code can assign it directly as well as
     * through setAuthToken.
     */
    @SerializedName("authToken")
    @Expose
    public String authToken;

    /**
     * The dates are plain strings passed through untouched, so the server receives whatever format
     * the caller builds. Nothing here checks that fromDate comes before toDate.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("stationId")
    @Expose
    private String stationId;

    public GetBookingCalendarForStationRequest(String authToken, String fromDate, String toDate, String stationId) {
        this.authToken = authToken;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.stationId = stationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * 
     * @return
     *     The fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     * 
     * @return
     *     The stationId
     */
    public String getStationId() {
        return stationId;
    }

    /**
     * 
     * @return
     *     The toDate
     */
    public String getToDate() {
        return toDate;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * 
     * @param fromDate
     *     The fromDate
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * 
     * @param stationId
     *     The stationId
     */
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * 
     * @param toDate
     *     The toDate
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
