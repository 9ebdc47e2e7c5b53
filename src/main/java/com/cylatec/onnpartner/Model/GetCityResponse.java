/*
 * Receives a city list reply: Gson reads the "data" array into CityNameDetails entries alongside
 * an error code and message, and the class is Serializable so instances can be passed through Java
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCityResponse implements Serializable {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Starts as an empty ArrayList, so an object created through the implicit no-arg constructor
     * returns an empty list, not null, when "data" is never set; setCityNameDetails can still
     * replace it with any list, including null.
     */
    @SerializedName("data")
    @Expose
    private List<CityNameDetails> cityNameDetails = new ArrayList<>();

    public List<CityNameDetails> getCityNameDetails() {
        return cityNameDetails;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCityNameDetails(List<CityNameDetails> cityNameDetails) {
        this.cityNameDetails = cityNameDetails;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
