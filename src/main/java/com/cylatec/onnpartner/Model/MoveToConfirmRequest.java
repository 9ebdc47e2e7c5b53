/*
 * Request body carrying a booking id and a target status, which Gson writes under the keys
 * authToken, bookingId and newStatus.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoveToConfirmRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * Plain String: nothing here limits which statuses may be sent, so only the server decides
     * whether a value is accepted.
     */
    @SerializedName("newStatus")
    @Expose
    private String newStatus;

    public MoveToConfirmRequest(String authToken, String bookingId, String newStatus) {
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
