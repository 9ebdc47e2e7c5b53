/*
 * Receives a GPS-status reply: Gson maps the "data" object to GetBikeGPSData and fills in the
 * error code and message, which callers read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGPSStatusForBikesResponse {

    @SerializedName("data")
    @Expose
    private GetBikeGPSData data;
    /**
     * Boxed, so it is null when the reply has no errorCode key; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetBikeGPSData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(GetBikeGPSData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
