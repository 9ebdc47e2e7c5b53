/*
 * Builds the JSON body for swapping the bike on a booking. The constructor takes the auth token,
 * booking id, bike id and a reason, and Gson writes each under the key in its @SerializedName
 * annotation.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSwapBookingRequest
{
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("swapBikeReason")
    @Expose
    private String swapBikeReason;

    /**
     * The parameters come in the order authToken, bookingId, bikeId, swapBikeReason. Because
     * bookingId and bikeId are both Strings, swapping them at a call site still compiles but sends
     * the wrong ids to the server.
     */
    public GetSwapBookingRequest(String authToken, String bookingId, String bikeId, String swapBikeReason) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.bikeId = bikeId;
        this.swapBikeReason = swapBikeReason;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBikeId() {
        return bikeId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getSwapBikeReason() {
        return swapBikeReason;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setSwapBikeReason(String swapBikeReason) {
        this.swapBikeReason = swapBikeReason;
    }
}
