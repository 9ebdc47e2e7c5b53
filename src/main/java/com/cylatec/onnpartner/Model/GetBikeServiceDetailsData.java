/*
 * Payload holding a list of BikeServiceDetailsList entries, which Gson parses from the
 * serviceDetails JSON array.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetBikeServiceDetailsData {

    /**
     * Starts as an empty ArrayList, so a missing key gives an empty list; an explicit JSON null
     * still replaces it with null.
     */
    @SerializedName("serviceDetails")
    @Expose
    private List<BikeServiceDetailsList> serviceDetails = new ArrayList<BikeServiceDetailsList>();

    /**
     *
     * @return
     * The serviceDetails
     */
    public List<BikeServiceDetailsList> getServiceDetails() {
        return serviceDetails;
    }

    /**
     *
     * @param serviceDetails
     * The serviceDetails
     */
    public void setServiceDetails(List<BikeServiceDetailsList> serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

}
