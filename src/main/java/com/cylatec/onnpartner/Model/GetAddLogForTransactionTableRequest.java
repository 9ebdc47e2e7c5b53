/*
 * Carries an auth token, a booking id, an amount and a booking source as one Gson request body,
 * each under its @SerializedName key.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAddLogForTransactionTableRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    /**
     * amount is a Double, so Gson writes it as a JSON number with a decimal part; for example,
     * 150.0 is written as 150.0 rather than 150.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("bookingSource")
    @Expose
    private String bookingSource;

    /**
     * All four values come through this constructor. A null argument is stored as null, and a
     * default Gson then leaves that key out of the JSON.
     */
    public GetAddLogForTransactionTableRequest(String authToken, String bookingId, Double amount, String bookingSource) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.amount = amount;
        this.bookingSource = bookingSource;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

}
