/*
 * Holds one bikeImage string, which Gson reads from or writes to a JSON object under the key of
 * the same name.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeImagesModel {
    @SerializedName("bikeImage")
    @Expose
    private String bikeImage;

    public String getBikeImage() {
        return bikeImage;
    }

    public void setBikeImage(String bikeImage) {
        this.bikeImage = bikeImage;
    }
}
