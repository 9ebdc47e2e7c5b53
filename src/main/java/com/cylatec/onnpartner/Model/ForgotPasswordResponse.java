/*
 * Holds a reply as Gson reads it: a ForgotPasswordData payload beside an errorCode and an
 * errorMessage, each null when its key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("data")
    @Expose
    private ForgotPasswordData data;
    /**
     * errorCode is a boxed Integer, so comparing it with an int unboxes it and throws
     * NullPointerException when the key was missing.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public ForgotPasswordData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(ForgotPasswordData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
