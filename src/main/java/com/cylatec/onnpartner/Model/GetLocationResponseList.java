/*
 * Wraps a reply whose "results" array Gson reads into LocationResultsList entries; the list has no
 * initializer, so it is null when "results" is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLocationResponseList {

    @SerializedName("results")
    @Expose
    private List<LocationResultsList> locationResultsList;

    public List<LocationResultsList> getLocationResultsList() {
        return locationResultsList;
    }

    public void setLocationResultsList(List<LocationResultsList> locationResultsList) {
        this.locationResultsList = locationResultsList;
    }
}
