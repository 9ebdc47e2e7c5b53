/*
 * Request body naming a bike, its station and the auth token. It is filled by setters after the
 * no-args constructor and written by Gson under authToken, bikeId and bikeStationId.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewVehicleDocumentsRequest {

    @Expose
    @SerializedName("authToken")
    private String authToken;
    /**
     * Both ids are Strings, so they go out as JSON strings even when they hold only digits.
     */
    @Expose
    @SerializedName("bikeId")
    private String bikeId;
    @Expose
    @SerializedName("bikeStationId")
    private String bikeStationId;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ViewVehicleDocumentsRequest() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBikeId() {
        return bikeId;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }
}
