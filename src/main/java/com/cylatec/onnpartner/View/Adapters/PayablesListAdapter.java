/*
 * Shows payable entries in the status-log row layout: the charge type goes in the status-change
 * field, the formatted date in the date field, and the currency symbol plus the amount in the
 * status field. The done-by section is hidden on every row. The SMS fields are looked up but are
 * not set here.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.PayablesList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

import java.util.List;

public class PayablesListAdapter extends RecyclerView.Adapter<PayablesListAdapter.ViewHolder> {
    public Context context;
    private List<PayablesList> payablesLists;
    public CustomProgressDialog mCustomProgressDialog = null;

    public PayablesListAdapter(Context context, List<PayablesList> payablesLists) {
        this.context = context;
        this.payablesLists = payablesLists;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView statusText;
        public TextView dateText;
        public TextView customerSmsText;
        public TextView deliveryTeamSmsText;
        public TextView bikeStationSmsText;
        public TextView statusChangeText;
        public LinearLayout doneByLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            statusText = (TextView) itemView.findViewById(R.id.status_txt);
            dateText = (TextView) itemView.findViewById(R.id.date_txt);
            customerSmsText = (TextView) itemView.findViewById(R.id.customer_sms_txt);
            deliveryTeamSmsText = (TextView) itemView.findViewById(R.id.delivery_team_sms_txt);
            bikeStationSmsText = (TextView) itemView.findViewById(R.id.bike_station_sms_txt);
            statusChangeText = (TextView) itemView.findViewById(R.id.txt_status_change);
            doneByLayout = (LinearLayout) itemView.findViewById(R.id.linear_done_by);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A fresh dialog replaces the field each time a holder is created, using the parent's
        // context.
        mCustomProgressDialog = new CustomProgressDialog(mContext, false);
        View rowItem = inflater.inflate(R.layout.row_status_log, parent, false);
        ViewHolder viewHolder = new ViewHolder(rowItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayablesList result = payablesLists.get(position);

        // The empty-string prefix turns the value into text, so a null charge type shows as
        // "null".
        holder.statusChangeText.setText("" + result.getChargeType());
        holder.dateText.setText("" + AppUtils.millisecToDateFormat(result.getDate()));
        // For an amount of 250, this shows the currency symbol string followed by 250.
        holder.statusText.setText(context.getString(R.string.currencey_symbol) + result.getAmount());
        // This row layout is shared with status logs, so the done-by part is hidden here.
        holder.doneByLayout.setVisibility(View.GONE);



    }

    @Override
    public int getItemCount() {
        return payablesLists.size();
    }
}
