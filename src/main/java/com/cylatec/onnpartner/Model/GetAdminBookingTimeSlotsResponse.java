/*
 * Holds a reply as Gson reads it: an AdminBookingTimeSlotsData payload plus errorCode and
 * errorMessage, each null when its key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAdminBookingTimeSlotsResponse {

    /**
     * The Java field name differs from its JSON key, data. Gson matches on the annotation, so
     * renaming the field changes nothing, but editing the annotation stops the field being filled.
     */
    @SerializedName("data")
    @Expose
    private AdminBookingTimeSlotsData adminBookingTimeSlotsData;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public AdminBookingTimeSlotsData getAdminBookingTimeSlotsData() {
        return adminBookingTimeSlotsData;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAdminBookingTimeSlotsData(AdminBookingTimeSlotsData adminBookingTimeSlotsData) {
        this.adminBookingTimeSlotsData = adminBookingTimeSlotsData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
