/*
 * Request body built through setters only and written to JSON by Gson; it has no getters, so its
 * values are read back only by serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeContactNumberRequest {

    /**
     * With Gson's default settings a field whose setter was never called stays null and its key is
     * left out of the JSON, so setting only authToken and customerPhone yields an object with just
     * those two keys.
     */
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerPhone")
    @Expose
    private String customerPhone;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
