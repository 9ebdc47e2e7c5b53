/*
 * Gson reads the JSON array under the key timeSlots into a string list; only the annotation, not
 * the field name, ties the field to that key.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminBookingTimeSlotsData {

    @SerializedName("timeSlots")
    @Expose
    private List<String> adminBookingTimeSlotsList;

    public List<String> getAdminBookingTimeSlotsList() {
        return adminBookingTimeSlotsList;
    }

    public void setAdminBookingTimeSlotsList(List<String> adminBookingTimeSlotsList) {
        this.adminBookingTimeSlotsList = adminBookingTimeSlotsList;
    }
}
