/*
 * Wraps an auth token and a list of UpdateCashAccepted entries so Gson can write them as JSON,
 * with the list going out as an array under the key cashUpdates.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateCashAcceptedRequest {
    // We are sending Acceptance request

    @Expose
    @SerializedName("authToken")
    private String authToken;

    @Expose
    @SerializedName("cashUpdates")
    private List<UpdateCashAccepted> updateCashAcceptedList = new ArrayList<UpdateCashAccepted>();

    /**
     * The argument replaces the initial empty list and is stored by reference. A null argument
     * leaves the field null, and later changes to the caller's list show up in the output.
     */
    public UpdateCashAcceptedRequest(String authToken, List<com.cylatec.onnpartner.Model.UpdateCashAccepted> updateCashAcceptedList) {
        this.authToken = authToken;
        this.updateCashAcceptedList = updateCashAcceptedList;
    }

    public String getAuthToken() {
        return authToken;
    }

    public List<UpdateCashAccepted> getUpdateCashAcceptedList() {
        return updateCashAcceptedList;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setUpdateCashAcceptedList(List<UpdateCashAccepted> updateCashAcceptedList) {
        this.updateCashAcceptedList = updateCashAcceptedList;
    }
}
