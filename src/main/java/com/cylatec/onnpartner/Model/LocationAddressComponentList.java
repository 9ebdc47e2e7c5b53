/*
 * One address part: its long_name text and the list of type tags for it, both null when their keys
 * are absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationAddressComponentList {

    @SerializedName("long_name")
    @Expose
    private String long_name;
    @SerializedName("types")
    @Expose
    private List<String> types;

    public String getLong_name() {
        return long_name;
    }

    public List<String> getTypes() {
        return types;
    }
}
