/*
 * Holds a reply as Gson reads it: an AddLogForTranxationTable payload under the data key, plus
 * errorCode and errorMessage.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddLogForTransactionTableResponse {

    /**
     * data is null when the key is absent or null in the JSON, so check it before reading the
     * payload.
     */
    @SerializedName("data")
    @Expose
    private AddLogForTranxationTable data;
    /**
     * errorCode is boxed and stays null when missing; null-check it or compare with equals before
     * unboxing.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public AddLogForTranxationTable getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(AddLogForTranxationTable data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
