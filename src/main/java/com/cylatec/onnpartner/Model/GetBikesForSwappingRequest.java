/*
 * Request body with three strings: an auth token, a booking id and a bike id. The constructor sets
 * them, and Gson serializes them under the keys named in the annotations.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikesForSwappingRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    /**
     * Sent under the key bikeId alongside bookingId; by default Gson leaves a null value out of
     * the JSON rather than writing null.
     */
    @SerializedName("bikeId")
    @Expose
    private String bikeId;

    /**
     * Arguments come in the order token, booking id, bike id. All three are Strings, so the
     * compiler cannot catch a swapped pair; check call sites when editing.
     */
    public GetBikesForSwappingRequest(String authToken, String bookingId, String bikeId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.bikeId = bikeId;
    }

    /**
     *
     * @return
     * The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     *
     * @param authToken
     * The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     *
     * @return
     * The bookingId
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     *
     * @param bookingId
     * The bookingId
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     *
     * @return
     * The bikeId
     */
    public String getBikeId() {
        return bikeId;
    }

    /**
     *
     * @param bikeId
     * The bikeId
     */
    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

}
