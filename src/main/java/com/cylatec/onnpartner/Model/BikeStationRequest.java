/*
 * Collects the fields of a station request body for Gson to write as JSON. These are the auth
 * token, station id and name, booking type, city, delivery coordinates and a date range. Every
 * field is a String, so nothing here parses or validates the values. Gson writes each one as a
 * JSON string, and with default settings it leaves out any field that is still null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo class for request body containing bike station details
 */
public class BikeStationRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    /**
     * This is free text, and the accepted values are neither listed nor checked here.
     */
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * The coordinate travels as text, so setDeliveryLocLatitude("12.97") produces
     * "deliveryLocLatitude":"12.97", quoted rather than as a JSON number. deliveryLocLongitude
     * behaves the same way.
     */
    @SerializedName("deliveryLocLatitude")
    @Expose
    private String deliveryLocLatitude;
    @SerializedName("deliveryLocLongitude")
    @Expose
    private String deliveryLocLongitude;
    /**
     * fromDate and toDate go out exactly as set, and their format and order are left to the
     * caller.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public String getAuthToken() {
        return authToken;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDeliveryLocLatitude() {
        return deliveryLocLatitude;
    }

    public String getDeliveryLocLongitude() {
        return deliveryLocLongitude;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliveryLocLatitude(String deliveryLocLatitude) {
        this.deliveryLocLatitude = deliveryLocLatitude;
    }

    public void setDeliveryLocLongitude(String deliveryLocLongitude) {
        this.deliveryLocLongitude = deliveryLocLongitude;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
