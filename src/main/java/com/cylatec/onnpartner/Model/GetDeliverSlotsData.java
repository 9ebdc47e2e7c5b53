/*
 * Outer list of DeliverySlot under deliverySlots, the same key each DeliverySlot uses for its
 * strings, so the JSON nests as {"deliverySlots":[{"deliverySlots":[...]}]}.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDeliverSlotsData {

    @SerializedName("deliverySlots")
    @Expose
    private List<DeliverySlot> deliverySlots;

    public List<DeliverySlot> getDeliverySlots() {
        return deliverySlots;
    }
}
