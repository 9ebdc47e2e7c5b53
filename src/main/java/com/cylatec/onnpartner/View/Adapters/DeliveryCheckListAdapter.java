/*
 * Shows a checklist of named items with checkboxes in a RecyclerView and writes each toggle back
 * into the stored assigned booking. The constructor copies the map's entries into mData and loads
 * an AssignedBookingsModel, stored as JSON under "assigned_booking_model" in shared preferences.
 * Binding labels each row with its key, first letter capitalised, and checks the box from the
 * entry's value. A user toggle updates the entry, the model's delivery list and the saved JSON, so
 * that preference must hold a booking with a delivery list before rows are toggled.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DeliveryCheckListAdapter extends RecyclerView.Adapter<DeliveryCheckListAdapter.ViewHolder> {

    public Context mContext;
    public HashMap<String, Object> checkListItems = new HashMap<>();
    /**
     * Holds raw Map.Entry objects in HashMap iteration order, so row order is not sorted by key.
     */
    private final ArrayList mData;
    public static DeliveryCheckListAdapter.OnItemClickListener itemClickListener;
    public AssignedBookingsModel assignedBookingsModel;


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView CheckListItemName, CheckListItemSubText;
        public CheckBox CheckListItemValue;

        public ViewHolder(View itemView) {
            super(itemView);
            CheckListItemName = (TextView) itemView.findViewById(R.id.CheckListItemName);
            CheckListItemValue = (CheckBox) itemView.findViewById(R.id.CheckListItemValue);
        }
    }

    public DeliveryCheckListAdapter(Context context, HashMap<String, Object> checkList) {
        mContext = context;
        mData = new ArrayList();
        checkListItems = checkList;
        Map<String, Object> sortedItems = new TreeMap<>(checkList);
        // These are the map's own entries, so setValue on them writes through to checkList.
        mData.addAll(checkList.entrySet());
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(mContext,"assigned_booking_model"));

    }

    @Override
    public DeliveryCheckListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_check_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Map.Entry entry = (Map.Entry) mData.get(position);

        TextView nametextView = holder.CheckListItemName;
        CheckBox ValuetextView = holder.CheckListItemValue;
        // Capitalises only the first character, e.g. "helmet" becomes "Helmet"; an empty key would
        // throw from substring(0, 1).
        nametextView.setText(((String)entry.getKey()).substring(0, 1).toUpperCase() + ((String)entry.getKey()).substring(1));
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous row's listener, which would otherwise fire and write this state into the old
        // entry.
        ValuetextView.setOnCheckedChangeListener(null);
        // The value is parsed from its string form, so Boolean true or the string "true" in any
        // case checks the box; anything else leaves it unchecked.
        ValuetextView.setChecked(Boolean.parseBoolean(entry.getValue().toString()));
        ValuetextView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle updates the entry, puts the same key into the model's delivery list
                // and re-saves the whole model as JSON.
                entry.setValue(isChecked);
                assignedBookingsModel.getDeliveryList().put(((String)entry.getKey()),isChecked);
                ManageSharedPreferences.newInstance().saveString(mContext, AppUtils.convertObjectToJson(assignedBookingsModel),"assigned_booking_model");
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void SetOnItemClickListener(final DeliveryCheckListAdapter.OnItemClickListener listener) {
        // The field is static, so it is shared by every instance of this adapter.
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int positon, String typeCode, boolean isChecked);
    }
}
