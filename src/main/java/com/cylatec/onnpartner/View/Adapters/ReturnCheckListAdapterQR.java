/*
 * Shows accessory return rows for a RecyclerView, pairing each AccessoryReturnListData with the
 * AccessoryDeliveryListData at the same index. Binding fades and disables the return checkbox for
 * accessories that were not delivered, and shows the delivered state in a read-only checkbox. Taps
 * on the return checkbox are not stored here. Instead they go to an OnItemClickListener, set
 * through SetOnItemClickListener, along with the row's position, accessory type, new checked state
 * and accessory id.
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
import com.cylatec.onnpartner.Model.AccessoryReturnListData;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ReturnCheckListAdapterQR extends RecyclerView.Adapter<ReturnCheckListAdapterQR.ViewHolder> {
    /**
     * Return rows. Its size sets the item count, so the delivery list must have at least as many
     * entries, since binding reads it at the same index.
     */
    public List<AccessoryReturnListData> accessoryReturnListDataList=new ArrayList<>();
    public List<AccessoryDeliveryListData> accessoryDeliveryListDataList;

    public Context mContext;
    public OnItemClickListener onItemClickListener;
    public AssignedBookingsModel bookingModel;


    /**
     * Callback for taps on the return checkbox. check is the state after the tap, and scannedText
     * carries the row's accessory id.
     */
    public interface OnItemClickListener{
         public void onItemClick(View view, int position,String accessorType,boolean check,String scannedText);
    }

    public ReturnCheckListAdapterQR(Context context, List<AccessoryReturnListData> accessoryReturnListDataList,List<AccessoryDeliveryListData> accessoryDeliveryListDataList) {
        new ArrayList<>();
        this.mContext = context;
        this.accessoryReturnListDataList=accessoryReturnListDataList;
        this.accessoryDeliveryListDataList=accessoryDeliveryListDataList;

    }

    /**
     * Swaps only the return list and redraws; the delivery list from the constructor stays in use
     * for pairing.
     */
    public void refreshList(List<AccessoryReturnListData> accessoryReturnListData) {
        this.accessoryReturnListDataList = accessoryReturnListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.CheckListItemName.setText(accessoryReturnListDataList.get(position).getName());
        viewHolder.CheckListItemPreviousValue.setVisibility(View.VISIBLE);
        // An accessory that was not delivered cannot be marked returned, so its checkbox and name
        // are faded and the checkbox is disabled. Both branches set every property because holders
        // are recycled.
        if (!accessoryReturnListDataList.get(position).isDelivered()) {
            viewHolder.CheckListItemValue.setAlpha(0.5F);
            viewHolder.CheckListItemName.setAlpha(0.5F);
            viewHolder.CheckListItemValue.setEnabled(false);
        }
        else {
            viewHolder.CheckListItemValue.setAlpha(1F);
            viewHolder.CheckListItemName.setAlpha(1F);
            viewHolder.CheckListItemValue.setEnabled(true);
        }
        // The sub-text is shown when the delivery entry has an accessory id, but its text comes
        // from the return entry's id, set below.
        if (accessoryDeliveryListDataList.get(position).getAccessoryId()!=null){
            viewHolder.CheckListItemSubText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.CheckListItemSubText.setVisibility(View.GONE);
        }
        // The delivered checkbox is always disabled and faded, so it reads as a record rather than
        // an input.
        viewHolder.CheckListItemPreviousValue.setAlpha(0.5F);
        viewHolder.CheckListItemPreviousValue.setEnabled(false);
        viewHolder.CheckListItemValue.setChecked(accessoryReturnListDataList.get(position).isReturned());
        viewHolder.CheckListItemPreviousValue.setChecked(accessoryReturnListDataList.get(position).isDelivered());
        viewHolder.CheckListItemSubText.setText(accessoryReturnListDataList.get(position).getAccessoryId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_check_list, parent, false);
        // Reloads the stored booking from shared preferences each time a new holder is created.
        bookingModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.
                newInstance().getString(mContext, "assigned_booking_model"));
        ViewHolder holder = new ViewHolder(cardview);
        return holder;
    }

    public void SetOnItemClickListener(final OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return accessoryReturnListDataList.size();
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

            // The click listener is attached once per holder and reads the listener field and the
            // current position at tap time, so SetOnItemClickListener may be called after holders
            // exist. With no listener set, taps still toggle the checkbox but nothing is reported.
            CheckListItemValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!= null){
                        onItemClickListener.onItemClick(view,getPosition(),accessoryReturnListDataList.get(getPosition()).getAccessoryType(),CheckListItemValue.isChecked(),accessoryReturnListDataList.get(getPosition()).getAccessoryId());
                    }
                }
            });
        }
    }
}
