/*
 * One entry of a slots reply: a list of slot strings under the key deliverySlots, null if that key
 * is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliverySlot {

    @SerializedName("deliverySlots")
    @Expose
    private List<String> deliverySlots;

    public List<String> getDeliverySlots() {
        return deliverySlots;
    }
}
