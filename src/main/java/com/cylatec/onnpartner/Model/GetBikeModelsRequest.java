/*
 * Request body carrying an auth token and a city name. It is built with the implicit no-arg
 * constructor and the setters, then written to JSON by Gson under the keys authToken and cityName.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikeModelsRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * Left null if never set; by default Gson leaves null fields out of its output, so the key
     * would be absent.
     */
    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * 
     * @return
     *     The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * 
     * @param authToken
     *     The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * 
     * @return
     *     The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 
     * @param cityName
     *     The cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
