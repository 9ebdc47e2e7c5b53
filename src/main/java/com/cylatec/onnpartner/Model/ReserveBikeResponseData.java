/*
 * Read-only Gson model giving the bookingId string of a reply, or null if the key is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveBikeResponseData {

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    public String getBookingId() {
        return bookingId;
    }
}
