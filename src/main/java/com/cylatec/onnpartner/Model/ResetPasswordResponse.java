/*
 * Holds the reply to a password reset as Gson reads it, with the "data" object parsed into
 * SignInResponseData, alongside an errorCode and an errorMessage.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {

    @SerializedName("data")
    @Expose
    private SignInResponseData data;
    /**
     * Integer rather than int, so an absent errorCode reads as null, unlike the int errorCode of
     * ReserverBikeResponse, which reads as 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;


    public SignInResponseData getData() {
        return data;
    }

    public void setData(SignInResponseData data) {
        this.data = data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
