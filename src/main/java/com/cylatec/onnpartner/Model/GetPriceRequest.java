/*
 * Carries the parameters of a price lookup for one bike, which Gson serializes using the key names
 * in the @SerializedName annotations. Callers fill it through the setters before sending, since
 * there is no constructor with arguments and no validation. Any field left unset remains a null
 * String, and Gson's default settings leave such fields out of the JSON.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPriceRequest
{
    @SerializedName("authToken")
    @Expose

    private String authToken;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("bookingType")
    @Expose
    private String bookingType;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    /**
     * The start and end dates are plain Strings passed through verbatim. This class never parses
     * or compares them, so the caller must supply a valid format and a start date that comes
     * before the end date.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("startDate")
    @Expose
    private String startDate;

    public String getAuthToken()
    {
        return authToken;
    }

    public String getBikeId()
    {
        return bikeId;
    }

    public String getBookingType()
    {
        return bookingType;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public void setAuthToken(String authToken)
    {
        this.authToken = authToken;
    }

    public void setBikeId(String bikeId)
    {
        this.bikeId = bikeId;
    }

    public void setBookingType(String bookingType)
    {
        this.bookingType = bookingType;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }
}
