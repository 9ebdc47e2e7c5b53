/*
 * Shows a checklist for a booking update, one row per entry of the given map, each with a current
 * checkbox and a previous checkbox. The booking is read as JSON from shared preferences under
 * assigned_booking_model. Ticking the current box writes to the booking's return list, ticking the
 * previous box writes to its delivery list, and every change saves the whole booking back under
 * the same key. The isDamaged row is hidden, and its value comes from the damage charges field on
 * ActivityUpdateBooking. Rows follow the map's iteration order.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivityUpdateBooking;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UpdateCheckListAdapter extends RecyclerView.Adapter<UpdateCheckListAdapter.ViewHolder> {

    /**
     * Holds the Map.Entry objects of the checklist map in its iteration order, and each row reads
     * the entry at its position.
     */
    private final ArrayList mData;
    public AssignedBookingsModel bookingModel;
    public Context mContext;
    public ArrayList deliveryEntries;

    public UpdateCheckListAdapter(Context context, HashMap<String, Object> checkListString) {
        mContext=context;
        mData = new ArrayList();
        deliveryEntries = new ArrayList();

        // Loaded once, after which the listeners below change this same object and persist it.
        bookingModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(mContext, "assigned_booking_model"));

        mData.addAll(checkListString.entrySet());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.list_item_update_check_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Map.Entry item = (Map.Entry) mData.get(position);
        TextView checkListItemName = holder.CheckListItemName;
        final CheckBox checkListItemValue = holder.CheckListItemValue;
        final CheckBox checkListItemPreviousValue = holder.CheckListItemPreviousValue;
        String inputText = (String) item.getKey();
        // Capitalizes only the first letter, so isDamaged becomes IsDamaged, and an empty key
        // makes substring throw.
        String outPutText=inputText.substring(0,1).toUpperCase()+inputText.substring(1);

        // Each bind appends the delivery entries again, but get(position) reads from the start of
        // the list. Each row therefore uses the delivery entry at the same iteration position as
        // its checklist entry, and that entry's value must be a Boolean for the cast below.
        deliveryEntries.addAll(bookingModel.getDeliveryList().entrySet());
        Map.Entry deliveryItem=(Map.Entry) deliveryEntries.get(position);

        // The listener is removed before setChecked so that restoring a reused row's state
        // triggers no save; it is attached again at the end of the bind.
        checkListItemPreviousValue.setOnCheckedChangeListener(null);
        checkListItemPreviousValue.setVisibility(View.VISIBLE);
        checkListItemValue.setVisibility(View.VISIBLE);
        checkListItemName.setVisibility(View.VISIBLE);
        if((Boolean)deliveryItem.getValue()){
            //if current status is in delivery section then check the checkbox
            checkListItemPreviousValue.setBackground(ContextCompat.getDrawable(mContext,R.drawable.custom_check_box));
            checkListItemPreviousValue.setChecked(true);
        } else {
            checkListItemPreviousValue.setChecked(false);
        }

        if (((String) item.getKey()).equalsIgnoreCase("isDamaged")) {

            // The charge text is parsed on each bind, and empty or non-numeric text throws
            // NumberFormatException. For example, 250 gives true and 0 gives false, and either
            // result is saved to the return list straight away.
            if (Double.parseDouble(ActivityUpdateBooking.edt_damage_charges_penalty.getText().toString())>0) {

                checkListItemPreviousValue.setChecked(true);
                bookingModel.getReturnList().put("isDamaged", true);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");

            } else {
                checkListItemPreviousValue.setChecked(false);
                bookingModel.getReturnList().put("isDamaged", false);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");
            }
            // The row is hidden because its value comes from the charge field rather than from the
            // user.
            checkListItemValue.setVisibility(View.GONE);
            checkListItemPreviousValue.setVisibility(View.GONE);
            checkListItemName.setVisibility(View.GONE);
            checkListItemValue.setEnabled(true);
            checkListItemValue.setAlpha(1f);
            checkListItemName.setAlpha(1f);
        }

        checkListItemName.setText(outPutText);
        checkListItemValue.setOnCheckedChangeListener(null);
        // The value's text form is parsed, so only true in any letter case ticks the box and
        // anything else leaves it clear.
        checkListItemValue.setChecked(Boolean.parseBoolean(item.getValue().toString()));
        checkListItemValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Each toggle serialises the full booking and saves it again.
                bookingModel.getReturnList().put((String) item.getKey(), b);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");

            }
        });


        checkListItemPreviousValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Toggling the previous box writes to the delivery list, not the return list, and
                // also saves the whole booking at once.
                bookingModel.getDeliveryList().put((String) item.getKey(), b);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");
            }
        });

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView CheckListItemName,CheckListItemSubText;
        public CheckBox CheckListItemValue, CheckListItemPreviousValue;

        public ViewHolder(View itemView) {
            super(itemView);
            CheckListItemName = (TextView) itemView.findViewById(R.id.CheckListItemName);
            CheckListItemValue = (CheckBox) itemView.findViewById(R.id.CheckListItemValue);
            CheckListItemSubText=(TextView) itemView.findViewById(R.id.CheckListItemSubText);
            CheckListItemPreviousValue= (CheckBox)itemView.findViewById(R.id.CheckListItemPreviousValue);

        }
    }
}
