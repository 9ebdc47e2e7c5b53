/*
 * Lists a booking's status history with one row_status_log row per StatusLogData entry, showing
 * the status, its date and the name of who made the change. The list is kept by reference, so each
 * bind reads whatever the caller's list holds at that moment. The date is turned into display text
 * by AppUtils.millisecToDateFormat.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.StatusLogData;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private Context context;
    private List<StatusLogData> statusLogDatas ;

    public StatusAdapter(Context context,List<StatusLogData> statusLogDatas) {
        this.context = context;
        this.statusLogDatas = statusLogDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_status_log, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StatusLogData statusLogData = statusLogDatas.get(position);
        // Prefixing an empty string turns the value into text, so a null status shows as the word
        // null.
        holder.statusText.setText(""+statusLogData.getStatus());
        holder.dateText.setText(""+ AppUtils.millisecToDateFormat(statusLogData.getDate()));
        // The name is set without that conversion, so a null name leaves the view empty.
        holder.doneByNameText.setText(statusLogData.getName());
    }

    @Override
    public int getItemCount() {
        return statusLogDatas.size();
    }

    /**
     * Finds the row's views once when the row is created, so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText, dateText,customerSmsText,deliveryTeamSmsText,bikeStationSmsText,doneByNameText;

        public ViewHolder(View itemView) {
            super(itemView);

            statusText = (TextView) itemView.findViewById(R.id.status_txt);
            dateText = (TextView) itemView.findViewById(R.id.date_txt);
            customerSmsText = (TextView) itemView.findViewById(R.id.customer_sms_txt);
            deliveryTeamSmsText = (TextView) itemView.findViewById(R.id.delivery_team_sms_txt);
            bikeStationSmsText = (TextView) itemView.findViewById(R.id.bike_station_sms_txt);
            doneByNameText = (TextView) itemView.findViewById(R.id.txt_done_by_name);

        }
    }
}
