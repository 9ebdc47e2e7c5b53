/*
 * Holds the parsed reply to a request for an assigned booking. Gson fills the three fields from
 * the JSON keys named in their annotations, and callers read the payload, error code and message
 * through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssignedBookingResponse {

    @SerializedName("data")
    @Expose
    private GetAssignedBookingData data;
    /**
     * Boxed, so a reply without an errorCode key leaves it null rather than zero; callers that
     * unbox it must check for null first.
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
    public GetAssignedBookingData getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(GetAssignedBookingData data) {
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
