/*
 * Carries an expense report for Gson to turn into JSON. The constructor fills all six fields at
 * once, and the setters allow changes before serialization. Each field is written under the key in
 * its @SerializedName. With Gson's default settings, a null field is left out of the output
 * entirely.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportExpenseRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;
    /**
     * amount is a String, so it goes out as a JSON string such as "250" rather than the number
     * 250. Its format is whatever the caller passes in.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("receipts")
    @Expose
    private List<String> receipts = null;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    @SerializedName("stationName")
    @Expose
    private String stationName;

    public ReportExpenseRequest(String authToken, String amount, String description, List<String> receipts, String bikeStationId, String stationName) {
        this.authToken = authToken;
        this.amount = amount;
        this.description = description;
        // The caller's list is stored by reference. Adding to that list after construction changes
        // what gets serialized.
        this.receipts = receipts;
        this.bikeStationId = bikeStationId;
        this.stationName = stationName;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getReceipts() {
        return receipts;
    }

    public String getStationName() {
        return stationName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReceipts(List<String> receipts) {
        this.receipts = receipts;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
