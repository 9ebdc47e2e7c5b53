/*
 * Gson target for the service details reply: a GetBikeServiceDetailsData payload under the key
 * data, next to an error code and message.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikeServiceDetailsResponse {

    /**
     * Stays null when the data key is missing or null, and then getServiceDetails cannot be
     * reached, so test it before reading the list.
     */
    @SerializedName("data")
    @Expose
    private GetBikeServiceDetailsData data;
    /**
     * Boxed, so a reply without errorCode leaves it null rather than zero; unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     *
     * @return
     * The data
     */
    public GetBikeServiceDetailsData getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(GetBikeServiceDetailsData data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
