/*
 * Acts only as a wrapper. Gson places the "globalConstantsData" object into a
 * GlobalConstatntAllData, which is where the constants themselves are held, and this field stays
 * null when that key is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalconstantData implements Serializable
{
    @SerializedName("globalConstantsData")
    @Expose
    private GlobalConstatntAllData globalConstatntAllData;

    public GlobalConstatntAllData getGlobalConstatntAllData() {
        return globalConstatntAllData;
    }

    public void setGlobalConstatntAllData(GlobalConstatntAllData globalConstatntAllData) {
        this.globalConstatntAllData = globalConstatntAllData;
    }
}
