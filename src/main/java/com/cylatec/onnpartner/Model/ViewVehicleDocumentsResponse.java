/*
 * Gson reads an error code, an error message and the JSON array under the key data into a list of
 * VehicleDocumentData.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ViewVehicleDocumentsResponse {

    /**
     * No args constructor for use in serialization
     * 
     */
    public ViewVehicleDocumentsResponse() {
    }

    /**
     * Boxed, so it is null when the reply carries no errorCode.
     */
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Starts as an empty ArrayList, so a fresh object never returns null here. Gson replaces the
     * list when data is present, and an explicit JSON null sets the field to null.
     */
    @Expose
    @SerializedName("data")
    private List<VehicleDocumentData> vehicleDocumentData = new ArrayList<>();

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this response.
     */
    public List<VehicleDocumentData> getVehicleDocumentData() {
        return vehicleDocumentData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Accepts null, after which getVehicleDocumentData returns null.
     */
    public void setVehicleDocumentData(List<VehicleDocumentData> vehicleDocumentData) {
        this.vehicleDocumentData = vehicleDocumentData;
    }
}
