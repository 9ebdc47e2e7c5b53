/*
 * Carries an auth token and a search date as strings in a Gson request body. With no constructor
 * arguments, both must be set through the setters or they stay null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAdminBookingTimeSlotsRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("searchDate")
    @Expose
    private String searchDate;

    public String getAuthToken() {
        return authToken;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

}
