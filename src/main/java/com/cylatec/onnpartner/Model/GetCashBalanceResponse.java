/*
 * Receives a cash-balance reply: Gson reads "errorCode", "errorMessage" and the "data" object into
 * the fields below, and callers read them back through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCashBalanceResponse {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * The JSON key is "data" although the field is named getBalanceData, so getGetBalanceData
     * returns whatever the server sent under "data", or null if that key was absent.
     */
    @SerializedName("data")
    @Expose
    private GetBalanceData getBalanceData;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public GetBalanceData getGetBalanceData() {
        return getBalanceData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGetBalanceData(GetBalanceData getBalanceData) {
        this.getBalanceData = getBalanceData;
    }
}
