/*
 * Wraps a reply in which data carries a CheckBikeResponseData payload while errorCode and
 * errorMessage report the outcome; Gson fills all three from the matching JSON keys.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveBikeStationResponse {

    @SerializedName("data")
    @Expose
    private CheckBikeResponseData data;

    /**
     * Boxed Integer, so a reply with no errorCode leaves it null rather than 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public CheckBikeResponseData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(CheckBikeResponseData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
