/*
 * Shows a return checklist for an assigned booking, one row per key of a map from item names to
 * checked values, beside each item's state at delivery. The booking is read as JSON from shared
 * preferences under "assigned_booking_model" whenever the data is set. Each checkbox change writes
 * the updated return list back there, so the adapter and the surrounding screen share that stored
 * model. Binding also reads the damage-charges field and the extra damage amount from
 * ReturnPaymentActivity, so the context must be that activity. Rows are paired with delivery
 * entries by position, which relies on both maps iterating in matching order.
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
import com.cylatec.onnpartner.View.ReturnPaymentActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReturnCheckListAdapter extends RecyclerView.Adapter<ReturnCheckListAdapter.ViewHolder> {
    /**
     * A raw list of Map.Entry objects copied from the checklist map. Its order is the map's
     * iteration order, which for a HashMap is not insertion order.
     */
    private ArrayList mData;
    public Context mContext;
    /**
     * Entries of the booking's delivery map, read at the same position as mData to pair each
     * return item with its delivery state.
     */
    public ArrayList deliveryEntries;
    public AssignedBookingsModel bookingModel;

    /**
     * Loads the stored booking before copying the entries, so binding can read its delivery and
     * return lists.
     */
    public ReturnCheckListAdapter(Context context, HashMap<String, Object> returnCheckListData) {
        this.mContext = context;
        this.mData = new ArrayList();
        deliveryEntries = new ArrayList();
        bookingModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.
                newInstance().getString(mContext, "assigned_booking_model"));
       this.mData.addAll(returnCheckListData.entrySet());

    }
    /**
     * Replaces the rows, reloads the booking from shared preferences and redraws every row. Call
     * it after the stored model or the checklist map changes.
     */
    public void updateadapter(HashMap<String, Object> returnCheckListData) {
        this.mData = new ArrayList();
        deliveryEntries = new ArrayList();
        bookingModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.
                newInstance().getString(mContext, "assigned_booking_model"));
        this.mData.addAll(returnCheckListData.entrySet());

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Map.Entry entry = (Map.Entry) mData.get(position);
        final TextView CheckListItemName = viewHolder.CheckListItemName;
        final CheckBox CheckListItemValue = viewHolder.CheckListItemValue;
        final TextView CheckListItemSubText = viewHolder.CheckListItemSubText;
        final CheckBox CheckListItemPreviousValue = viewHolder.CheckListItemPreviousValue;
        String name = (String) entry.getKey();
        // Capitalises only the first character, so "helmet" becomes "Helmet". An empty key would
        // throw, because substring(0, 1) needs one character.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);

        deliveryEntries.addAll(bookingModel.getDeliveryList().entrySet());
        Map.Entry deliveryEntrySet = (Map.Entry) deliveryEntries.get(position);

        // Visibility is reset on each bind because the isDamaged branch below hides these views
        // and holders are recycled.
        CheckListItemPreviousValue.setVisibility(View.VISIBLE);
        CheckListItemValue.setVisibility(View.VISIBLE);
        CheckListItemName.setVisibility(View.VISIBLE);
        CheckListItemPreviousValue.setAlpha(0.5F);

        // Items that were not delivered get a faded, disabled return checkbox, so they cannot be
        // marked returned. Delivered items are shown fully and enabled. The delivery value must be
        // a Boolean or the cast fails.
        if ((Boolean) deliveryEntrySet.getValue()) {
            CheckListItemPreviousValue.setBackground(ContextCompat.getDrawable(mContext, R.drawable.custom_check_box));
            CheckListItemPreviousValue.setChecked(true);
            CheckListItemValue.setAlpha(1F);
            CheckListItemName.setAlpha(1F);
            CheckListItemValue.setEnabled(true);
        }else {
            CheckListItemPreviousValue.setChecked(false);
            CheckListItemValue.setAlpha(0.5F);
            CheckListItemName.setAlpha(0.5F);
            CheckListItemValue.setEnabled(false);
        }
        // The isDamaged row is not toggled by hand; it is derived from the damage-charges field.
        // Text "150" gives true, while "" or "0" gives false. The result is saved into the return
        // list and persisted, then the row's checkboxes and name are hidden. Non-empty text must
        // be an integer, since Integer.parseInt throws otherwise.
        if(((String) entry.getKey()).equalsIgnoreCase("isDamaged")){
            if (ReturnPaymentActivity.edt_damage_charges.getText().toString().length()>0
                    && Integer.parseInt(ReturnPaymentActivity.edt_damage_charges.getText().toString()) > 0) {
                CheckListItemPreviousValue.setChecked(true);
                bookingModel.getReturnList().put("isDamaged", true);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");
            }else {
                CheckListItemPreviousValue.setChecked(false);
                bookingModel.getReturnList().put("isDamaged", false);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");
            }
            CheckListItemPreviousValue.setVisibility(View.GONE);
            CheckListItemValue.setVisibility(View.GONE);
            CheckListItemName.setVisibility(View.GONE);
        }

        CheckListItemName.setText(name);
        // Detaching the listener first stops setChecked from firing a listener left by this
        // holder's previous row and writing that row's key to the stored model.
        CheckListItemValue.setOnCheckedChangeListener(null);
        CheckListItemValue.setChecked(Boolean.parseBoolean(entry.getValue().toString()));
        // The cast requires mContext to be a ReturnPaymentActivity. A null result skips the
        // sub-text.
        Double extraDamageChargesCollected = ((ReturnPaymentActivity) mContext).getExtraDamageChargesCollected();

        if (extraDamageChargesCollected != null
                && extraDamageChargesCollected > 0
                && ((String) entry.getKey()).equalsIgnoreCase("isDamaged")
                ) {
            // For 250.0 collected this reads "Extra Damage Charges ₹ 250.0Collected".
            CheckListItemSubText.setText("Extra Damage Charges ₹ " + extraDamageChargesCollected + "Collected");
        }
        CheckListItemValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the entry's key with its new state into the booking's return
                // list and saves the whole model as JSON, so later reads of
                // "assigned_booking_model" see the change.
                bookingModel.getReturnList().put((String) entry.getKey(), isChecked);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");

                if(isChecked && ((String) entry.getKey()).equalsIgnoreCase("isDamaged")) {

                    bookingModel.getReturnList().put((String) entry.getKey(), isChecked);
                    ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(bookingModel), "assigned_booking_model");

                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_check_list, parent, false);
        ViewHolder holder = new ViewHolder(cardview);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView CheckListItemName;
        public CheckBox CheckListItemValue;
        public TextView CheckListItemSubText;
        public CheckBox CheckListItemPreviousValue;
        public ViewHolder(View cardview) {
            super(cardview);
            CheckListItemName = (TextView)  cardview.findViewById(R.id.CheckListItemName);
            CheckListItemValue = (CheckBox)  cardview.findViewById(R.id.CheckListItemValue);
            CheckListItemSubText = (TextView)  cardview.findViewById(R.id.CheckListItemSubText);
            CheckListItemPreviousValue = (CheckBox)  cardview.findViewById(R.id.CheckListItemPreviousValue);
        }
    }
}
