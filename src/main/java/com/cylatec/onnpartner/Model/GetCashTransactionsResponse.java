/*
 * Receives a cash-transactions reply: Gson maps the "data" object to a CashTransactionData and
 * fills in the error code and message, which callers read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCashTransactionsResponse {

    /**
     * Bound to the "data" key rather than to the field name, so this field stays null when the
     * reply carries no "data" object.
     */
    @SerializedName("data")
    @Expose
    private CashTransactionData cashTransactionData;
    /**
     * A boxed Integer, so it is null when the key is missing, and comparing it with == against
     * another Integer compares references, not values.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public CashTransactionData getCashTransactionData() {
        return cashTransactionData;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCashTransactionData(CashTransactionData cashTransactionData) {
        this.cashTransactionData = cashTransactionData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
