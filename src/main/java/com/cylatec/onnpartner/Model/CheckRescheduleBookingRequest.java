/*
 * Gathers the values of a reschedule check for one booking: an auth token, the booking id, the
 * from and to dates and an extension source. The five-argument constructor sets all of them, and
 * Gson writes them under their @SerializedName keys.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckRescheduleBookingRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    /**
     * Plain strings, so the caller alone sets their format; no check here keeps the from date
     * before the to date.
     */
    @SerializedName("rescheduleFromDate")
    @Expose
    private String rescheduleFromDate;
    @SerializedName("rescheduleToDate")
    @Expose
    private String rescheduleToDate;
    @SerializedName("extensionSource")
    @Expose
    private String extensionSource;

    /**
     * The argument order is token, booking id, from date, to date, source; the two date strings
     * share a type, so swapping them still compiles.
     */
    public CheckRescheduleBookingRequest(String authToken, String bookingId, String rescheduleFromDate, String rescheduleToDate, String extensionSource) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.rescheduleFromDate = rescheduleFromDate;
        this.rescheduleToDate = rescheduleToDate;
        this.extensionSource=extensionSource;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getExtensionSource() {
        return extensionSource;
    }

    public String getRescheduleFromDate() {
        return rescheduleFromDate;
    }

    public String getRescheduleToDate() {
        return rescheduleToDate;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setExtensionSource(String extensionSource) {
        this.extensionSource = extensionSource;
    }

    public void setRescheduleFromDate(String rescheduleFromDate) {
        this.rescheduleFromDate = rescheduleFromDate;
    }

    public void setRescheduleToDate(String rescheduleToDate) {
        this.rescheduleToDate = rescheduleToDate;
    }
}
