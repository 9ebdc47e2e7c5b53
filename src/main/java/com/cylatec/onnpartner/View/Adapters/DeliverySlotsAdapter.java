/*
 * Backs a single-choice list of slot strings, highlighting at most one row. getView recycles rows
 * through a ViewHolder stored in the view's tag and styles each row by comparing its position with
 * selectedIndex. setSelectedIndex changes that index and calls notifyDataSetChanged, so visible
 * rows are redrawn with the new highlight and the old one is cleared.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cylatec.onnpartner.R;

import java.util.List;

public class DeliverySlotsAdapter extends BaseAdapter {

    public Typeface regularTypeface, oswaldTypeface;

    private List<String> listSlots = null;
    private Context mContext = null;
    /**
     * Starts at -1, meaning nothing is selected; any index that matches no position also
     * highlights nothing.
     */
    private int selectedIndex;
    private int selectedColor = Color.parseColor("#ffffff");


    public DeliverySlotsAdapter(Context activity, List<String> arrayList) {
        this.listSlots = arrayList;
        mContext = activity;
        selectedIndex = -1;
    }

    public int getCount() {
        return listSlots.size();
    }

    public Object getItem(int position) {
        return listSlots.get(position);
    }

    public long getItemId(int position) {
        // Uses the position as the id, so ids are stable only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // The typefaces are loaded from assets only when a new row is inflated, and each load
            // replaces the shared fields used by both styling branches.
            regularTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            oswaldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Regular.ttf");
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.row_singlechoice_list, parent, false);
            holder.itemText = (CheckedTextView) convertView.findViewById(R.id.txt_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selected row gets a distinct background and the larger selected-slot size.
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.itemText.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.calender_slot_selected_size));
            holder.itemText.setTypeface(regularTypeface);
        } else {
            // Resetting the background, typeface and size is needed because a recycled row may
            // have been the selected one.
            holder.itemText.setBackgroundColor(selectedColor);
            holder.itemText.setTypeface(regularTypeface);
            holder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.calender_slot_size));
        }

        holder.itemText.setText(listSlots.get(position));
        return convertView;
    }

    /**
     * For example, setSelectedIndex(2) redraws the list so row 2 is highlighted and every other
     * row is reset to the plain style.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public CheckedTextView itemText;
    }
}
