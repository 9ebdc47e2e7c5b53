/*
 * Holds one vehicle row of a station calendar: bike and booking ids, a status, and manufacturer,
 * model and registration strings, plus start and end times. Gson fills the fields from the
 * annotated keys, and the plain getters and setters expose them unchanged.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingCalenderVehicles {

    @SerializedName("bikeId")
    @Expose
    private String bikeId;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null whenever the reply omits bookingId, so test for null rather than for an empty
     * string.
     */
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * A primitive long, unlike the boxed numbers in the other models: a missing or null endTime
     * leaves 0, not null, so an absent value cannot be told apart from a real zero.
     */
    @SerializedName("endTime")
    @Expose
    private long endTime;

    @SerializedName("manufactureName")
    @Expose
    private String manufactureName;

    @SerializedName("modelName")
    @Expose
    private String modelName;

    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;

    /**
     * Primitive like endTime, so an absent key reads as 0; this class does not fix the unit of the
     * number.
     */
    @SerializedName("startTime")
    @Expose
    private long startTime;


    public String getBikeId() {
        return bikeId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
