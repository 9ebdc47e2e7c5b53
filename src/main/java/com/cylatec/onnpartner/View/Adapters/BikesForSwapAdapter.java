/*
 * Backs a list-style AdapterView with bikes that can be swapped in. Each row shows the
 * manufacturer and model as one name together with the registration number, and a ViewHolder kept
 * in the row's tag avoids repeating view lookups on recycled rows.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylatec.onnpartner.Model.BikesForSwappingModel;
import com.cylatec.onnpartner.R;

import java.util.List;

public class BikesForSwapAdapter extends BaseAdapter{
    private Context mContext;
    private List<BikesForSwappingModel> bikesForSwappingModels;

    public BikesForSwapAdapter(Context context, List<BikesForSwappingModel> models){

        mContext = context;
        bikesForSwappingModels = models;
    }


    @Override
    public int getCount() {
        return bikesForSwappingModels.size();
    }

    @Override
    public Object getItem(int position) {
        return bikesForSwappingModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Inflate and look up views only for a new row; a recycled convertView already holds its
        // ViewHolder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.bikes_for_swap_list, parent, false);

            viewHolder.bikeName = (TextView) convertView.findViewById(R.id.txt_bike_name);
            viewHolder.regNumber = (TextView) convertView.findViewById(R.id.txt_bike_reg_number);
            convertView.setTag(viewHolder);

        }else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Manufacturer and model are joined with a single space, so manufacturer "X" and model "Y"
        // show as "X Y".
        viewHolder.bikeName.setText(bikesForSwappingModels.get(position).getManufacturerName()
                +" "+bikesForSwappingModels.get(position).getModelName());

        viewHolder.regNumber.setText(bikesForSwappingModels.get(position).getRegistrationNumber());
        return convertView;
    }

    public static class ViewHolder {
        public TextView bikeName,regNumber;
    }
}
