/*
 * Receives a pending-transactions reply: Gson maps the "data" object to PendingTransactionData and
 * fills in the error code and message, which callers read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPendingTransactionsResponse {

    @SerializedName("data")
    @Expose
    private PendingTransactionData data;
    /**
     * Boxed, so it is null when the reply has no errorCode key; unboxing it to int without a null
     * check throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public PendingTransactionData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(PendingTransactionData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
