/*
 * Describes one document entry, made of a URL, a name and a type. Gson fills these entries from
 * the data array of ViewVehicleDocumentsResponse.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDocumentData {

    /**
     * No args constructor for use in serialization
     * 
     */
    public VehicleDocumentData() {
    }

    /**
     * The fields are public, so callers can read or assign them directly as well as through the
     * accessors. All of them start null until they are deserialized or set.
     */
    @Expose
    @SerializedName("documentURL")
    public String documentURL;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("type")
    public String type;

    public String getDocumentURL() {
        return documentURL;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
