/*
 * Holds the reply to a customer lookup. Gson decodes the "data" object into GetUserInfoData, which
 * stays null when that key is absent, and fills the error code and message from the top level.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoResponse
{
    @SerializedName("data")
    @Expose
    public GetUserInfoData data;
    /**
     * This is a boxed Integer, so a missing code gives null rather than 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetUserInfoData getData()
    {
        return data;
    }

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setData(GetUserInfoData data)
    {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
