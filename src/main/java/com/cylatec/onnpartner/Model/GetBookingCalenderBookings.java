/*
 * Describes one booking entry: an id, a resource, start and end values and a text label, plus a
 * nested details object read from the bookingDetails key. Every field is public and Gson fills
 * them directly, so the getters and setters are only optional routes to the same data.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingCalenderBookings {

    /**
     * end and start are kept as strings in whatever format the server sends; nothing here parses
     * or compares them.
     */
    @SerializedName("end")
    @Expose
    public String end;
    /**
     * The field name differs from the JSON key bookingDetails, which is why the accessors read
     * getGetBookingCalenderBookingDetailsData; the annotation decides parsing.
     */
    @SerializedName("bookingDetails")
    @Expose
    public GetBookingCalenderBookingDetailsData getBookingCalenderBookingDetailsData;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("resource")
    @Expose
    public String resource;
    @SerializedName("start")
    @Expose
    public String start;
    @SerializedName("text")
    @Expose
    public String text;


    public String getEnd() {
        return end;
    }

    public GetBookingCalenderBookingDetailsData getGetBookingCalenderBookingDetailsData() {
        return getBookingCalenderBookingDetailsData;
    }

    public String getId() {
        return id;
    }

    public String getResource() {
        return resource;
    }

    public String getStart() {
        return start;
    }

    public String getText() {
        return text;
    }

    /**
     *
     * @param end
     * The end
     */
    public void setEnd(String end) {
        this.end = end;
    }

    /**
     *
     * @param getBookingCalenderBookingDetailsData
     * The getBookingCalenderBookingDetailsData
     */
    public void setGetBookingCalenderBookingDetailsData(GetBookingCalenderBookingDetailsData getBookingCalenderBookingDetailsData) {
        this.getBookingCalenderBookingDetailsData = getBookingCalenderBookingDetailsData;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @param resource
     * The resource
     */
    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     *
     * @param start
     * The start
     */
    public void setStart(String start) {
        this.start = start;
    }

    /**
     *
     * @param text
     * The text
     */
    public void setText(String text) {
        this.text = text;
    }
}
