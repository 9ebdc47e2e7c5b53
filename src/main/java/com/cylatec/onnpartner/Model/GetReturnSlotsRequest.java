/*
 * Collects the query sent for return slots: a city, a booking type, a station given by id and
 * name, a delivery location and a date range. All of these are Strings that Gson serializes under
 * the keys in the @SerializedName annotations. The object starts empty and is filled through
 * setters, and nothing ties the fields to each other. A caller that sets both a station and a
 * delivery location therefore sends both in the JSON. Any field left null is omitted under Gson's
 * default settings.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnSlotsRequest
{
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;


    @SerializedName("bookingType")
    @Expose
    private String bookingType;

    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * Latitude and longitude travel as Strings rather than numbers, so the JSON carries them
     * quoted. The caller chooses their decimal formatting, and this class does not check that they
     * fall within a valid range.
     */
    @SerializedName("deliveryLocLatitude")
    @Expose
    private String deliveryLocLatitude;
    @SerializedName("deliveryLocLongitude")
    @Expose
    private String deliveryLocLongitude;
    /**
     * fromDate and toDate are passed through untouched. Their format, and which date comes first,
     * are left to the caller.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public String getAuthToken()
    {
        return authToken;
    }

    public String getBikeStationId()
    {
        return bikeStationId;
    }

    public String getBikeStationName()
    {
        return bikeStationName;
    }

    public String getBookingType()
    {
        return bookingType;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getDeliveryLocLatitude()
    {
        return deliveryLocLatitude;
    }

    public String getDeliveryLocLongitude()
    {
        return deliveryLocLongitude;
    }

    public String getFromDate()
    {
        return fromDate;
    }

    public String getToDate()
    {
        return toDate;
    }

    public void setAuthToken(String authToken)
    {
        this.authToken = authToken;
    }

    public void setBikeStationId(String bikeStationId)
    {
        this.bikeStationId = bikeStationId;
    }

    public void setBikeStationName(String bikeStationName)
    {
        this.bikeStationName = bikeStationName;
    }

    public void setBookingType(String bookingType)
    {
        this.bookingType = bookingType;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setDeliveryLocLatitude(String deliveryLocLatitude)
    {
        this.deliveryLocLatitude = deliveryLocLatitude;
    }

    public void setDeliveryLocLongitude(String deliveryLocLongitude)
    {
        this.deliveryLocLongitude = deliveryLocLongitude;
    }

    public void setFromDate(String fromDate)
    {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate)
    {
        this.toDate = toDate;
    }

}
