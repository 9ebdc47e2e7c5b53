/*
 * Collects the identifiers for a transaction history delete call: auth token, booking id, order
 * id, transaction id and transaction date. All five are strings, set together by the constructor
 * and written by Gson under their @SerializedName keys.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteTransactionHistoryRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    /**
     * The date travels as a string, so its format is whatever the caller builds; nothing here
     * parses or checks it.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    /**
     * The constructor takes transactionId before transactionDate, while the getters and setters
     * below run alphabetically; all five arguments are strings, so a swapped argument still
     * compiles.
     */
    public DeleteTransactionHistoryRequest(String authToken, String bookingId, String orderId, String transactionId, String transactionDate) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.transactionDate = transactionDate;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionDate() {
        return transactionDate;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
