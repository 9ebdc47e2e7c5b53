/*
 * Holds a fuel reading and four yes/no flags that Gson maps from JSON. All five are public fields
 * with matching getters and setters, and Serializable lets the object go through Java
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryCheckListModel implements Serializable {

    /**
     * Primitive float, so a missing or null key leaves 0.0, the same value as a reading of zero.
     */
    @SerializedName("fuelReading")
    @Expose
    public float fuelReading;
    /**
     * Boxed Booleans can be true, false or null; null means the key was absent or null, so check
     * for it before unboxing.
     */
    @SerializedName("gpsHolder")
    @Expose
    public Boolean gpsHolder;
    @SerializedName("helmet1")
    @Expose
    public Boolean helmet1;
    @SerializedName("helmet2")
    @Expose
    public Boolean helmet2;
    @SerializedName("keys")
    @Expose
    public Boolean keys;

    public float getFuelReading() {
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

    public void setFuelReading(float fuelReading) {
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
