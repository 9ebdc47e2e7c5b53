/*
 * Shows a list of strings in a Spinner, using spinner_row_city for both the closed view and the
 * dropdown rows. getView and getDropDownView both delegate to getCustomView, which inflates a new
 * row and writes the string at the given position into its tvCategory view. The constructor passes
 * the same ArrayList to ArrayAdapter and also keeps it in data, so the count and the displayed
 * text come from one shared list.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylatec.onnpartner.R;

import java.util.ArrayList;

public class CustomSpinnerAdapterCity extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> data;
    public Resources res;
    public LayoutInflater inflater;

    /*************  CustomAdapter Constructor *****************/
    public CustomSpinnerAdapterCity(Context context, ArrayList<String> data) {
        // Passing the list to super makes ArrayAdapter's getCount and getItem reflect the same
        // entries that getCustomView reads.
        super(context, R.layout.spinner_row_city, data);

        /********** Take passed values **********/
        this.context = context;
        this.data = data;

        /***********  Layout inflator to call external xml layout () **********************/
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        /********** Inflate spinner_row_city.xml file for each row ************/
        View row = inflater.inflate(R.layout.spinner_row_city, parent, false);

        // convertView is ignored, so every call inflates a fresh row rather than reusing a
        // previous one.
        TextView tvCategory = (TextView) row.findViewById(R.id.tvCategory);

        // Appending "" changes nothing for a non-null element; a null element throws when toString
        // is called.
        tvCategory.setText(data.get(position).toString()+"");

        return row;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }




}
