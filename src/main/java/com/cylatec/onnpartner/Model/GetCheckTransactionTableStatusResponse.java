/*
 * Receives a transaction-table status reply: Gson maps the "data" object to a
 * CheckTransactionTableStatus and fills in the error code and message, which callers read through
 * the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCheckTransactionTableStatusResponse {
    /**
     * Null when the reply has no "data" object, so callers should check errorCode or null before
     * using it.
     */
    @SerializedName("data")
    @Expose
    private CheckTransactionTableStatus data;
    /**
     * Boxed, so it is null when absent, not 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public CheckTransactionTableStatus getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(CheckTransactionTableStatus data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
