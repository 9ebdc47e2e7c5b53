/*
 * Shows a booking's extension history in a RecyclerView, one row per extension. Each row shows the
 * total price and the charge, the new end date, when the extension was made, and who made it from
 * which source.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.BookingExtensionLogData;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

import java.util.ArrayList;

public class BookingExtensionAdapter extends RecyclerView.Adapter<BookingExtensionAdapter.ViewHolder> {

    public Context context;
    private ArrayList<BookingExtensionLogData> extentionList;

    public BookingExtensionAdapter(Context context, ArrayList<BookingExtensionLogData> extentionList) {
        this.context = context;
        this.extentionList = extentionList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView extendedTillText, extendedOnText, extensionCharges,totalExtensionPrice,extensionText,doneByName;
        public ViewHolder(View itemView) {
            super(itemView);
            extendedTillText = (TextView) itemView.findViewById(R.id.extended_till);
            extendedOnText = (TextView) itemView.findViewById(R.id.extended_on);
            extensionCharges = (TextView) itemView.findViewById(R.id.extention_charges);
            totalExtensionPrice = (TextView) itemView.findViewById(R.id.total_extension_price);
            extensionText = (TextView) itemView.findViewById(R.id.extension_txt);
            doneByName = (TextView) itemView.findViewById(R.id.txt_done_by_name);
        }
    }
    @Override
    public void onBindViewHolder(BookingExtensionAdapter.ViewHolder holder, int position) {
        BookingExtensionLogData bookingExtensionLogData = extentionList.get(position);
        // Whole numbers come from cutting the string form at its last dot: a value printing as
        // 1250.0 shows as the currency symbol plus 1250. The string must contain a dot, or
        // lastIndexOf gives -1 and substring throws.
        holder.totalExtensionPrice.
                setText(context.getString(R.string.currencey_symbol)+String.valueOf(bookingExtensionLogData.getTotalExtensionPrice()).
                        substring(0,String.valueOf(bookingExtensionLogData.getTotalExtensionPrice()).lastIndexOf(".")));
        // Extended-till shows the new end date and extended-on shows when the extension was
        // created, both formatted from milliseconds by millisecToDateFormat.
        holder.extendedTillText.setText(""+
                AppUtils.millisecToDateFormat(bookingExtensionLogData.getExtendedToDate()));
        holder.extendedOnText.setText(""+
                AppUtils.millisecToDateFormat(bookingExtensionLogData.getCreatedDate()));
        // The per-extension charge uses the same cut at the last dot as the total price.
        holder.extensionText.
                setText(context.getString(R.string.currencey_symbol)+String.valueOf(bookingExtensionLogData.getExtensionCharge()).
                        substring(0,String.valueOf(bookingExtensionLogData.getExtensionCharge()).lastIndexOf(".")));
        // Name and source are joined with a slash, so name "A" and source "B" show as "A/B".
        holder.doneByName.setText(bookingExtensionLogData.getExtensionByName()+"/"+bookingExtensionLogData.getExtensionSource());
    }

    @Override
    public BookingExtensionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context; the constructor context is used only to read the
        // currency string while binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_extended_booking, parent, false);
        BookingExtensionAdapter.ViewHolder viewHolder = new BookingExtensionAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return extentionList.size();
    }
}
