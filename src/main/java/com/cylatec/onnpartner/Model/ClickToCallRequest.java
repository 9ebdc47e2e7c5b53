/*
 * Request body holding two number strings set once in the constructor; with no setters or getters,
 * Gson serialization is its only reader.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickToCallRequest {

    @SerializedName("agentNumber")
    @Expose
    private String agentNumber;
    @SerializedName("destinationNumber")
    @Expose
    private String destinationNumber;

    /**
     * Argument order is agent first, destination second; both are Strings, so a swap still
     * compiles.
     */
    public ClickToCallRequest(String agentNumber, String destinationNumber) {
        this.agentNumber = agentNumber;
        this.destinationNumber = destinationNumber;
    }
}
