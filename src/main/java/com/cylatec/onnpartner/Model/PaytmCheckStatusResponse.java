/*
 * Receives the reply to a status lookup. Gson fills errorCode, errorMessage and the nested status
 * object, and each stays null when its key is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmCheckStatusResponse {
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * This is bound to the key "paytmStatusResonse" exactly as spelled in the annotation, not to
     * the field name. A reply using any other spelling leaves this field null.
     */
    @SerializedName("paytmStatusResonse")
    @Expose
    private PaytmStatusResponse paytmStatusResponse;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PaytmStatusResponse getPaytmStatusResponse() {
        return paytmStatusResponse;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPaytmStatusResponse(PaytmStatusResponse paytmStatusResponse) {
        this.paytmStatusResponse = paytmStatusResponse;
    }
}
