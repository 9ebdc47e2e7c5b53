/*
 * Carries the same seven keys as AccessoryDeliveryListData, mapped field for field by Gson through
 * @SerializedName. It has matching getters and setters and puts no checks on the values.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessoryReturnListData implements Serializable {

    @SerializedName("accessoryId")
    @Expose
    private String accessoryId;

    @SerializedName("accessoryType")
    @Expose
    private String accessoryType;

    /**
     * The amount is a boxed Double that stays null when the JSON lacks it, so callers must check
     * for null before unboxing.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The three flags are primitives, so each defaults to false when its key is absent or null,
     * and a parsed entry never reports an unknown state.
     */
    @SerializedName("delivered")
    @Expose
    private boolean delivered;

    @SerializedName("returned")
    @Expose
    private boolean returned;

    @SerializedName("damaged")
    @Expose
    private boolean damaged;

    public String getAccessoryId() {
        return accessoryId;
    }

    public String getAccessoryType() {
        return accessoryType;
    }

    public Double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public boolean isDamaged() {
        return damaged;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public boolean isReturned() {
        return returned;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public void setAccessoryType(String accessoryType) {
        this.accessoryType = accessoryType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDamaged(boolean damaged) {
        this.damaged = damaged;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReturned(boolean returned) {
        this.returned = returned;
    }
}
