/*
 * Maps the reply to a bike reservation, read by Gson from the "data", "errorCode" and
 * "errorMessage" keys, with a plain getter and setter for each.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserverBikeResponse {

    @SerializedName("data")
    @Expose
    private ReserveBikeResponseData data;
    /**
     * Primitive int, so a reply that omits errorCode reads as 0 rather than null, and a caller
     * cannot tell a missing code from an explicit 0.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public ReserveBikeResponseData getData() {
        return data;
    }

    public void setData(ReserveBikeResponseData data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
