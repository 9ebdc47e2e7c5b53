/*
 * Receives a cash-collected reply: Gson maps the "data" object to a CashCollectedData and fills in
 * the error code and message, which callers then read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCashCollectedResponse {

    /**
     * Parsing follows the "data" key in the annotation, not the field name, so renaming the field
     * is harmless but editing the annotation changes what is read.
     */
    @SerializedName("data")
    @Expose
    private CashCollectedData cashCollectedData;
    /**
     * Boxed, so this stays null when the reply has no errorCode key.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public CashCollectedData getCashCollectedData() {
        return cashCollectedData;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCashCollectedData(CashCollectedData cashCollectedData) {
        this.cashCollectedData = cashCollectedData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
