/*
 * Payload holding the calendar's vehicle entries, which Gson parses from the bikesAtStations
 * array.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetBookingCalenderData {

    /**
     * Public, and named vehicles although the key is bikesAtStations; it starts empty, so a
     * missing key yields an empty list.
     */
    @SerializedName("bikesAtStations")
    @Expose
    public List<GetBookingCalenderVehicles> vehicles = new ArrayList<GetBookingCalenderVehicles>();

    /**
     *
     * @return
     * The vehicles
     */
    public List<GetBookingCalenderVehicles> getVehicles() {
        return vehicles;
    }

    /**
     *
     * @param vehicles
     * The vehicles
     */
    public void setVehicles(List<GetBookingCalenderVehicles> vehicles) {
        this.vehicles = vehicles;
    }

}
