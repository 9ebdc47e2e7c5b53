/*
 * Lists accessory delivery items, each with a name, an optional id subtitle and a checkbox.
 * Checkbox taps are reported to a listener instead of being saved by the adapter. Items come from
 * the list given to the constructor or replaced through refreshList, which triggers a full rebind.
 * Each ViewHolder attaches its tap handler once, at construction. On a tap it reads the holder's
 * current position and that item's accessory type, and passes the view, position, type and new
 * checked state to onItemClickListener if one is set.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.AccessoryDeliveryListData;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class DeliveryCheckListAdapterQR extends RecyclerView.Adapter<DeliveryCheckListAdapterQR.ViewHolder> {

    public Context mContext;
    public AssignedBookingsModel assignedBookingsModel;
    /**
     * Replaced by reference in the constructor and in refreshList, never copied.
     */
    public List<AccessoryDeliveryListData> accessoryDeliveryListDataList  = new ArrayList<>();

    public DeliveryCheckListAdapterQR.OnItemClickListener onItemClickListener;

    public void refreshList(List<AccessoryDeliveryListData> list) {
        this.accessoryDeliveryListDataList = list;
        // There is no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView CheckListItemName, CheckListItemSubText;
        public CheckBox CheckListItemValue;

        public ViewHolder(View itemView) {
            super(itemView);
            CheckListItemName = (TextView) itemView.findViewById(R.id.CheckListItemName);
            CheckListItemValue = (CheckBox) itemView.findViewById(R.id.CheckListItemValue);
            CheckListItemSubText = (TextView) itemView.findViewById(R.id.CheckListItemSubText);

            // A click listener, not a checked-change listener, so setChecked during binding sends
            // no callback; only user taps are reported.
            ViewHolder.this.CheckListItemValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DeliveryCheckListAdapterQR.this.onItemClickListener != null) {
                        // The position is read at tap time, so a recycled holder reports the row
                        // it currently shows; both getPosition calls return the same value.
                        DeliveryCheckListAdapterQR.this.onItemClickListener.onItemClick(view, getPosition(), DeliveryCheckListAdapterQR.this.accessoryDeliveryListDataList.get(ViewHolder.this.getPosition()).getAccessoryType(), ViewHolder.this.CheckListItemValue.isChecked());
                    }
                }
            });
        }
    }

    public DeliveryCheckListAdapterQR(Context context, List<AccessoryDeliveryListData> list) {
        mContext = context;
        this.accessoryDeliveryListDataList = list;
    }

    @Override
    public DeliveryCheckListAdapterQR.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_check_list, parent, false);
        // The model is reloaded from preferences each time a holder is created, so the field holds
        // the stored booking as of the latest inflation.
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(mContext,"assigned_booking_model"));

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.CheckListItemName.setText(accessoryDeliveryListDataList.get(position).getName());
        holder.CheckListItemValue.setChecked(accessoryDeliveryListDataList.get(position).isDelivered());

        // The subtitle is visible only when the accessory id is non-null; both branches set
        // visibility because holders are recycled.
        if(accessoryDeliveryListDataList.get(position).getAccessoryId() != null){
            holder.CheckListItemSubText.setVisibility(View.VISIBLE);
            holder.CheckListItemSubText.setText(accessoryDeliveryListDataList.get(position).getAccessoryId());
        }else {
            holder.CheckListItemSubText.setVisibility(View.GONE);
            holder.CheckListItemSubText.setText(accessoryDeliveryListDataList.get(position).getAccessoryId());
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return accessoryDeliveryListDataList.size();
    }

    public void SetOnItemClickListener(final DeliveryCheckListAdapterQR.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int positon, String typeCode, boolean isChecked);
    }
}
