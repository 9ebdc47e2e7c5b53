/*
 * Wraps the bikeModels array of a reply as a List of BikeModel, or null when the key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBikeModelsData {

    @SerializedName("bikeModels")
    @Expose
    private List<BikeModel> bikeModels;

    public List<BikeModel> getBikeModels() {
        return bikeModels;
    }
}
