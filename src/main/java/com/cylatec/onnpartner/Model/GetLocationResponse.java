/*
 * Receives a reply that carries an "origin_addresses" string list and a "status" string; unlike
 * the other responses here, it has no errorCode or errorMessage.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLocationResponse {
    /**
     * Has no initializer, so it is null, not empty, when the key is absent.
     */
    @SerializedName("origin_addresses")
    @Expose
    private List<String> origin_addresses;

    public List<String> getOrigin_addresses() {
        return origin_addresses;
    }

    public void setOrigin_addresses(List<String> origin_addresses) {
        this.origin_addresses = origin_addresses;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private String status;
}
