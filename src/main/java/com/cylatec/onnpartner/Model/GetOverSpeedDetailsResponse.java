/*
 * Receives an over-speed reply: Gson maps the "data" object to OverSpeedDetailsData and fills in
 * the error code and message, which callers read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOverSpeedDetailsResponse {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * Bound to the "data" key, not to its field name, so getOverSpeedDetailsData returns whatever
     * arrived under "data", or null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private OverSpeedDetailsData overSpeedDetailsData;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public OverSpeedDetailsData getOverSpeedDetailsData() {
        return overSpeedDetailsData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOverSpeedDetailsData(OverSpeedDetailsData overSpeedDetailsData) {
        this.overSpeedDetailsData = overSpeedDetailsData;
    }
}
