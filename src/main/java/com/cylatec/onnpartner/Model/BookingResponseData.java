/*
 * Read-only Gson model exposing the orderId string from a reply; null when the key is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingResponseData {

    @SerializedName("orderId")
    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
