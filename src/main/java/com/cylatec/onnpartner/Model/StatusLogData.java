/*
 * A serializable status-log entry that Gson fills from JSON: the status, its date as a long and a
 * name, all read through getters, with no setters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusLogData implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("name")
    @Expose
    private String name;

    public String getStatus() {
        return status;
    }

    public long getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
