/*
 * Wrapper that Gson fills from an object whose overSpeedDetailsList key holds an array; the Java
 * field name ends in Lists, but only the annotated key matters for the mapping.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverSpeedDetailsData {

    @SerializedName("overSpeedDetailsList")
    @Expose
    private List<OverSpeedDetailsList> overSpeedDetailsLists;

    public List<OverSpeedDetailsList> getOverSpeedDetailsLists() {
        return overSpeedDetailsLists;
    }

    public void setOverSpeedDetailsLists(List<OverSpeedDetailsList> overSpeedDetailsLists) {
        this.overSpeedDetailsLists = overSpeedDetailsLists;
    }
}
