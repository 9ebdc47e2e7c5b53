/*
 * Holds two strings that Gson decodes from a reply: a booking id and the value under the key
 * "ccavenueAccessCode". Each is read from the JSON key named in its @SerializedName annotation and
 * exposed through plain getters and setters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReserveRescheduleData
{
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("ccavenueAccessCode")
    @Expose
    private String ccavenueAccessCode;

    public String getBookingId()
    {
        return bookingId;
    }

    public String getCcavenueAccessCode()
    {
        return ccavenueAccessCode;
    }

    public void setBookingId(String bookingId)
    {
        this.bookingId = bookingId;
    }

    public void setCcavenueAccessCode(String ccavenueAccessCode)
    {
        this.ccavenueAccessCode = ccavenueAccessCode;
    }
}
