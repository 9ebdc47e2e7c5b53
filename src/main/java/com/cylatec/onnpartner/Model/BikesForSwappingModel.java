/*
 * Holds the identifying details Gson reads for one bike: its id, manufacturer, model name and
 * registration number, all as strings with plain accessors.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikesForSwappingModel {
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("manufacturerName")
    @Expose
    private String manufacturerName;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    /**
     * The registration number is kept exactly as received, with no normalising of case or spacing.
     * Two values that differ only in format therefore compare unequal with equals.
     */
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;

    public String getBikeId() {
        return bikeId;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
}
