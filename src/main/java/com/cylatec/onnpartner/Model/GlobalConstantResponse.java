/*
 * Wraps the global constants reply. Gson turns the "data" object into a GlobalconstantData, which
 * keeps the actual values in a GlobalConstatntAllData under "globalConstantsData". Reading a
 * constant therefore goes through getData().getGlobalConstatntAllData(), and either of those steps
 * may return null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalConstantResponse
{
    @SerializedName("data")
    @Expose
    private GlobalconstantData data;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GlobalconstantData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(GlobalconstantData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
