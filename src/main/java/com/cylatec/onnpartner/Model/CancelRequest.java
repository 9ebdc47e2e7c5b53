/*
 * Builds the JSON body for a booking cancellation, made up of the caller's auth token, the booking
 * id, a reason and free-text comments.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("cancelReason")
    @Expose
    private String cancelReason;

    /**
     * All four arguments are positional Strings, so swapping comments and cancelReason compiles
     * but sends each value under the other key.
     */
    public CancelRequest(String authToken, String bookingId, String comments, String cancelReason) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.comments = comments;
        this.cancelReason = cancelReason;
    }

    /**
     * Sets only the token. bookingId, comments and cancelReason stay null, and a default Gson
     * leaves them out of the JSON until the setters fill them.
     */
    public CancelRequest(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getComments() {
        return comments;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
