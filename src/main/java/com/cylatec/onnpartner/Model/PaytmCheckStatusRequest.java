/*
 * Builds the request body for a transaction status lookup. The constructor fills all three fields,
 * and Gson writes them under the keys in their annotations.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmCheckStatusRequest {
    /**
     * The Java field is transactionId, but Gson writes and reads it under the key orderId. The
     * value passed as transactionId therefore appears in the JSON as orderId.
     */
    @Expose
    @SerializedName("orderId")
    private String transactionId;
    @Expose
    @SerializedName("authToken")
    private String authToken;
    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    /**
     * The parameter order is authToken, bookingId, transactionId, all of them Strings, so swapped
     * arguments compile without error.
     */
    public PaytmCheckStatusRequest(String authToken, String bookingId, String transactionId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.transactionId = transactionId;

    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
