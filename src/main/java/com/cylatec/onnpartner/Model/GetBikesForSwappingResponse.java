/*
 * Gson target for the swap candidates reply, holding a GetBikesForSwappingData payload under the
 * key data together with an error code and message.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikesForSwappingResponse {

    /**
     * Null when the reply has no usable data key, in which case the bike list cannot be reached;
     * test it before calling getBikes.
     */
    @SerializedName("data")
    @Expose
    private GetBikesForSwappingData data;
    /**
     * Boxed, so an absent code reads as null rather than zero.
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
    public GetBikesForSwappingData getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(GetBikesForSwappingData data) {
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
