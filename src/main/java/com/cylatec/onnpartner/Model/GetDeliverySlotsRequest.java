/*
 * Holds the request body for fetching delivery slots: a token, station, booking type, city,
 * delivery coordinates and a date range. There is no constructor with arguments, so callers build
 * it with the default constructor and set each value through its setter. Any field left unset
 * stays null, and Gson's default settings leave null fields out of the JSON it writes.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliverySlotsRequest {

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
     * A free-form string; nothing here restricts it to a set of allowed booking types.
     */
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * Coordinates are sent as strings, so the caller must format them; for example,
     * String.valueOf(12.97) yields "12.97", which goes into the JSON unchanged.
     */
    @SerializedName("deliveryLocLatitude")
    @Expose
    private String deliveryLocLatitude;
    @SerializedName("deliveryLocLongitude")
    @Expose
    private String deliveryLocLongitude;
    /**
     * Like toDate, this is a plain string with no parsing or ordering check, so nothing here stops
     * fromDate from coming after toDate.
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
