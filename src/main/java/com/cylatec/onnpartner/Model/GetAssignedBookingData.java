/*
 * Holds a list of AssignedBookingsModel entries and an assignedTo string as Gson reads them.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAssignedBookingData {

    /**
     * Starts as an empty list, so a reply without the bookings key still iterates with zero
     * elements. An explicit JSON null, or setBookings(null), replaces it with null.
     */
    @SerializedName("bookings")
    @Expose
    private List<AssignedBookingsModel> bookings = new ArrayList<>();
    @SerializedName("assignedTo")
    @Expose
    private String assignedTo = null;


    public String getAssignedTo() {
        return assignedTo;
    }

    public List<AssignedBookingsModel> getBookings() {
        return bookings;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setBookings(List<AssignedBookingsModel> bookings) {
        this.bookings = bookings;
    }

}
