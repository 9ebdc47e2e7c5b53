/*
 * Wraps the expenseImages JSON key as a list of strings for Gson; the list stays null when the key
 * is missing, so check before iterating.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseImagesData {

    @SerializedName("expenseImages")
    @Expose
    private ArrayList<String> expenseImages = null;

    public ArrayList<String> getExpenseImages() {
        return expenseImages;
    }

    public void setExpenseImages(ArrayList<String> expenseImages) {
        this.expenseImages = expenseImages;
    }

}
