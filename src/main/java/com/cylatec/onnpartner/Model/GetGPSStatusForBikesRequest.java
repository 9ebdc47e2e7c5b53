/*
 * Carries an auth token and a vehicle registration number as a request body for fetching GPS
 * status, written by Gson under the annotated keys.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGPSStatusForBikesRequest {

    /**
     * Public, unlike regNo, so it can be assigned directly as well as through setAuthToken.
     */
    @SerializedName("authToken")
    @Expose
    public String authToken;

    @SerializedName("regNo")
    @Expose
    private String regNo;

    public GetGPSStatusForBikesRequest(String authToken, String regNo) {
        this.authToken = authToken;
        this.regNo = regNo;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

}
