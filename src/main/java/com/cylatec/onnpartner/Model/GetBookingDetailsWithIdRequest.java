/*
 * Request body that names one booking by id along with an auth token. The constructor sets both,
 * and Gson writes them under the keys authToken and bookingId.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingDetailsWithIdRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    /**
     * Both arguments are Strings, in the order token then booking id; swapping them still
     * compiles, so match the order at call sites. Nulls are accepted, and Gson omits them by
     * default.
     */
    public GetBookingDetailsWithIdRequest(String authToken, String bookingId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
    }

    /**
     * 
     * @return
     *     The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * 
     * @param authToken
     *     The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * 
     * @return
     *     The bookingId
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     * 
     * @param bookingId
     *     The bookingId
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

}
