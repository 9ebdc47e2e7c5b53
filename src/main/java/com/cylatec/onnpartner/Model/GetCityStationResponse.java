/*
 * Receives a city-stations reply: Gson maps the "data" object to GetCityStationData and fills in
 * the error code and message. The class is Serializable, so it can be passed through Java
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response Data Model for city stations
 */
public class GetCityStationResponse implements Serializable {

    /**
     * Public, so it can be read or replaced directly as well as through getData and setData; it is
     * null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    public GetCityStationData data;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetCityStationData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(GetCityStationData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
