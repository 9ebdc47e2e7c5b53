/*
 * Payload carrying a list of BikesForSwappingModel entries parsed by Gson.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetBikesForSwappingData {


    /**
     * Public, and named bikes although the JSON key is bikeList; it starts empty, so a reply
     * without that key gives an empty list.
     */
    @SerializedName("bikeList")
    @Expose
    public List<BikesForSwappingModel> bikes = new ArrayList<BikesForSwappingModel>();

    /**
     *
     * @return
     * The bikes
     */
    public List<BikesForSwappingModel> getBikes() {
        return bikes;
    }

    /**
     *
     * @param bikes
     * The bikes
     */
    public void setBikes(List<BikesForSwappingModel> bikes) {
        this.bikes = bikes;
    }

}
