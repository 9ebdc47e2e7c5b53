/*
 * Records a pickup checklist that Gson maps to and from JSON: a fuel reading plus yes/no flags for
 * the GPS holder, two helmets and the keys. Serializable allows the whole checklist to be written
 * with Java serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupCheckListModel implements Serializable{
    @SerializedName("fuelReading")
    @Expose
    private Double fuelReading;
    /**
     * Flags are boxed Boolean, so null, meaning the key was absent, is distinct from false.
     * Writing if (getKeys()) throws NullPointerException when the value is null.
     * Boolean.TRUE.equals(getKeys()) treats null as false instead.
     */
    @SerializedName("gpsHolder")
    @Expose
    private Boolean gpsHolder;
    @SerializedName("helmet1")
    @Expose
    private Boolean helmet1;
    @SerializedName("helmet2")
    @Expose
    private Boolean helmet2;
    @SerializedName("keys")
    @Expose
    private Boolean keys;

    public Double getFuelReading() {
        return fuelReading;
    }

    public Boolean getGpsHolder() {
        return gpsHolder;
    }

    public Boolean getHelmet1() {
        return helmet1;
    }

    public Boolean getHelmet2() {
        return helmet2;
    }

    public Boolean getKeys() {
        return keys;
    }

    public void setFuelReading(Double fuelReading) {
        this.fuelReading = fuelReading;
    }

    public void setGpsHolder(Boolean gpsHolder) {
        this.gpsHolder = gpsHolder;
    }

    public void setHelmet1(Boolean helmet1) {
        this.helmet1 = helmet1;
    }

    public void setHelmet2(Boolean helmet2) {
        this.helmet2 = helmet2;
    }

    public void setKeys(Boolean keys) {
        this.keys = keys;
    }
}
