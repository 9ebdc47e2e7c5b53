/*
 * Holds a station's id, name, address, coordinates and shift hours as Gson maps them from a JSON
 * object, with plain accessors and no logic.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeStationData implements Serializable {

    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    /**
     * The shift hours are boxed Doubles, so a fractional value such as 9.5 survives parsing, and
     * an absent key yields null. Both ends are stored as sent and are never compared with each
     * other.
     */
    @SerializedName("shiftEndHour")
    @Expose
    private Double shiftEndHour;
    @SerializedName("shiftStartHour")
    @Expose
    private Double shiftStartHour;
    @SerializedName("stationId")
    @Expose
    private String stationId;
    /**
     * Latitude and longitude arrive as separate boxed numbers. Each must be checked for null
     * before being unboxed into a double, or a NullPointerException follows.
     */
    @SerializedName("stationLatitude")
    @Expose
    private Double stationLatitude;
    @SerializedName("stationLongitude")
    @Expose
    private Double stationLongitude;

    public String getBikeStationAddress() {
        return bikeStationAddress;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public Double getShiftEndHour() {
        return shiftEndHour;
    }

    public Double getShiftStartHour() {
        return shiftStartHour;
    }

    public String getStationId() {
        return stationId;
    }

    public Double getStationLatitude() {
        return stationLatitude;
    }

    public Double getStationLongitude() {
        return stationLongitude;
    }

    public void setBikeStationAddress(String bikeStationAddress) {
        this.bikeStationAddress = bikeStationAddress;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setShiftEndHour(Double shiftEndHour) {
        this.shiftEndHour = shiftEndHour;
    }

    public void setShiftStartHour(Double shiftStartHour) {
        this.shiftStartHour = shiftStartHour;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLatitude(Double stationLatitude) {
        this.stationLatitude = stationLatitude;
    }

    public void setStationLongitude(Double stationLongitude) {
        this.stationLongitude = stationLongitude;
    }
}
