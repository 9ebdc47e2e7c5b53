/*
 * Describes one bike station as Gson reads it: address, id, name, coordinates, shift start and end
 * hours and a status, each mapped from the JSON key named in its @SerializedName. The accessors
 * only copy values in and out, and Serializable lets the object go through Java serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityStationDetails implements Serializable{
    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    /**
     * The coordinates are boxed Doubles, so an absent key leaves null; unbox them only after a
     * null check.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Primitive int, so a missing or null key leaves 0, which cannot be told apart from an hour of
     * 0 sent in the JSON.
     */
    @SerializedName("shiftEndHour")
    @Expose
    private int shiftEndHour;
    @SerializedName("shiftStartHour")
    @Expose
    private int shiftStartHour;
    /**
     * Status is kept as the raw string; nothing here restricts its values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getBikeStationAddress() {
        return bikeStationAddress;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getShiftEndHour() {
        return shiftEndHour;
    }

    public int getShiftStartHour() {
        return shiftStartHour;
    }

    public String getStatus() {
        return status;
    }

    public void setBikeStationAddress(String bikeStationAddress) {
        this.bikeStationAddress = bikeStationAddress;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setShiftEndHour(int shiftEndHour) {
        this.shiftEndHour = shiftEndHour;
    }

    public void setShiftStartHour(int shiftStartHour) {
        this.shiftStartHour = shiftStartHour;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
