/*
 * Request body with a token and a position. No constructor is declared, so every field starts null
 * and must be set through the setters before Gson writes the object.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestStationRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    /**
     * Double wrappers: a coordinate that was never set is left out of the JSON rather than sent as
     * 0.0.
     */
    @SerializedName("userLocLatitude")
    @Expose
    private Double userLocLatitude;

    @SerializedName("userLocLongitude")
    @Expose
    private Double userLocLongitude;

    public String getAuthToken() {
        return authToken;
    }

    public Double getUserLocLatitude() {
        return userLocLatitude;
    }

    public Double getUserLocLongitude() {
        return userLocLongitude;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setUserLocLatitude(Double userLocLatitude) {
        this.userLocLatitude = userLocLatitude;
    }

    public void setUserLocLongitude(Double userLocLongitude) {
        this.userLocLongitude = userLocLongitude;
    }
}
