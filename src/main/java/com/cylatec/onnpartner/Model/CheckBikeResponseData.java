/*
 * Holds the one list Gson reads from the key "bikesAvalableList".
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckBikeResponseData {

    @SerializedName("bikesAvalableList")
    @Expose
    private List<BikesAvalableList> bikesAvalableList = new ArrayList<>();

    public List<BikesAvalableList> getBikesAvalableList() {
        return bikesAvalableList;
    }

    public void setBikesAvalableList(List<BikesAvalableList> bikesAvalableList) {
        this.bikesAvalableList = bikesAvalableList;
    }

}
