/*
 * Gson target for the station calendar reply, holding a GetBookingCalenderData payload under the
 * key data alongside an error code and message.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingCalendarForStationResponse {

    /**
     * The payload type is spelled Calender, unlike Calendar in this class name, so keep that
     * spelling when referring to it. The field is null if the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private GetBookingCalenderData data;
    /**
     * Boxed, so a missing errorCode key leaves null rather than zero; check it before unboxing.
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
     *     The data
     */
    public GetBookingCalenderData getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(GetBookingCalenderData data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * 
     * @param errorCode
     *     The errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
