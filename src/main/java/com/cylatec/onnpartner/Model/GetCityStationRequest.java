/*
 * Carries an auth token, a city name and a city id as a request body for fetching a city's
 * stations, written by Gson under the keys in the annotations.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request data model to fetch city stations
 */
public class GetCityStationRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("cityId")
    @Expose
    private String cityId;

    /**
     * The arguments go in the order authToken, cityName, cityId; all three are Strings, so
     * swapping any two still compiles and silently sends the wrong values.
     */
    public GetCityStationRequest(String authToken, String cityName,String cityId) {
        this.authToken = authToken;
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
