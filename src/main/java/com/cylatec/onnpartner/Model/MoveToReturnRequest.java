/*
 * Has the same three fields, JSON keys and constructor order as MoveToConfirmRequest, so the two
 * JSON bodies have the same form and differ only in the values callers put in.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoveToReturnRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("newStatus")
    @Expose
    private String newStatus;

    /**
     * Arguments go in as authToken, bookingId, newStatus; all three are Strings, so the compiler
     * cannot catch a swapped pair.
     */
    public MoveToReturnRequest(String authToken, String bookingId, String newStatus) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.newStatus = newStatus;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }
}
