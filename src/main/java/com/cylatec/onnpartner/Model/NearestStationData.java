/*
 * Describes one bike station read from JSON by Gson, with each String field filled from its
 * annotated key and left null when that key is missing. It is Serializable, so an instance can
 * also go through Java serialization; every field is a String, which is serializable too.
 * NearestStationResponse carries one of these as its data.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearestStationData implements Serializable {

    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;

    @SerializedName("bikeStationArea")
    @Expose
    private String bikeStationArea;

    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;

    /**
     * The location is a single String, not a pair of numbers; this class does not parse it, so any
     * coordinate format inside is left to the code that reads it.
     */
    @SerializedName("bikeStationLocation")
    @Expose
    private String bikeStationLocation;

    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;

    public String getBikeStationAddress() {
        return bikeStationAddress;
    }

    public String getBikeStationArea() {
        return bikeStationArea;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getBikeStationLocation() {
        return bikeStationLocation;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public void setBikeStationAddress(String bikeStationAddress) {
        this.bikeStationAddress = bikeStationAddress;
    }

    public void setBikeStationArea(String bikeStationArea) {
        this.bikeStationArea = bikeStationArea;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setBikeStationLocation(String bikeStationLocation) {
        this.bikeStationLocation = bikeStationLocation;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }
}
