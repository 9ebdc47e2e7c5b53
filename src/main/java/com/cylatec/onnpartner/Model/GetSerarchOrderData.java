/*
 * Holds the list of matching orders, which Gson reads from the "bookings" JSON array.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSerarchOrderData implements Serializable
{

    /**
     * The list starts empty, so if the "bookings" key is absent the getter returns an empty list.
     * An explicit JSON null, however, replaces it with null.
     */
    @SerializedName("bookings")
    @Expose
    public List<SearchOrdersDetails> searchOrdersDetailsList = new ArrayList<>();


    public List<SearchOrdersDetails> getSearchOrdersDetailsList() {
        return searchOrdersDetailsList;
    }

    public void setSearchOrdersDetailsList(List<SearchOrdersDetails> searchOrdersDetailsList) {
        this.searchOrdersDetailsList = searchOrdersDetailsList;
    }
}
