/*
 * Binds booking-calendar vehicles into rows showing the registration number, make and model, and a
 * colour-coded status chosen from the status string and from the booking start and end times
 * compared with the current clock. Tapping a row's GPS link shows the shared progress dialog,
 * records the registration number and asks the GPS service for that vehicle. The success callback
 * then opens a tabbed details dialog, while the failure callback only closes the progress dialog.
 * Searching rebuilds the shown list through updateList, and row taps go to the listener set with
 * SetOnItemClickListener. mContext must be an AppCompatActivity, because the success callback
 * casts it to one to reach the fragment manager.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.GetBookingCalenderVehicles;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetGPSStatusForBikesService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.GPSDetailsTabbedDialog;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists fleet vehicles with a booking status label and a GPS status link. It also receives the GPS
 * status callbacks. The GPS service field is replaced on every bind; the progress dialog is made once.
 */
public class FleetCalenderAdapter extends RecyclerView.Adapter<FleetCalenderAdapter.ViewHolder> implements GetGPSStatusForBikesService.OnGetGPSStatusForBikesListener{
    public Context mContext;
    /**
     * Click handlers read this field when tapped, so they call the instance made by the most
     * recent bind.
     */
    public GetGPSStatusForBikesService gpsStatusService;
    /**
     * Shared by all rows; it stays null until the first bind creates it.
     */
    public CustomProgressDialog mCustomProgressDialog = null;
    public List<GetBookingCalenderVehicles> getBookingCalenderVehicles;
    public OnItemClickListener onItemClickListener;
    /**
     * Registration number of the last GPS link tapped; the success callback passes it to the
     * details dialog.
     */
    public String str_param_reg_no;


    public FleetCalenderAdapter(Context mContext, List<GetBookingCalenderVehicles> getBookingCalenderVehicles) {
        this.mContext = mContext;
        this.getBookingCalenderVehicles = getBookingCalenderVehicles;
    }

    @Override
    public void onGetGPSStatusForBikesSuccess(GetGPSStatusForBikesResponse response) {
        // Dismissing first closes the spinner on every outcome; a null response then shows nothing
        // else.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null){
            if (response.getErrorCode() == 0){
                if (response.getData() != null){
                    // Any earlier dialog tagged "dialog" is removed in the same transaction, so
                    // only one copy is shown, and the back stack entry lets Back close it.
                    FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = ((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentByTag("dialog");
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    transaction.addToBackStack(null);
                    // Create and show the dialog.
                    GPSDetailsTabbedDialog fragments = new GPSDetailsTabbedDialog(response, str_param_reg_no);
                    fragments.show(transaction, "dialog");
                }else {
                    // An error code of 0 with no data is shown as a toast instead of an empty
                    // dialog.
                    AppUtils.showToast(mContext, "No GPS Data Available..!");
                }
            }else {
                AppUtils.showToast(mContext, response.getErrorMessage());
            }
        }
    }

    @Override
    public void onGetGPSStatusForBikesFailure(Throwable err) {
        // A failure only closes the spinner; the user gets no message.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

    // Keeps only the vehicles whose registration number contains the query
    public void updateList(List<GetBookingCalenderVehicles> list, String query){
        // A new list replaces the field, so the caller's list is left unchanged.
        this.getBookingCalenderVehicles = new ArrayList<>();
        for (GetBookingCalenderVehicles getBookingCalenderVehicles : list){
            // Both sides are trimmed before the substring test: query " KA01 " matches
            // "KA01AB1234", and a blank query matches every vehicle.
            if (getBookingCalenderVehicles.getRegistrationNumber().trim().contains(query.trim())){
                this.getBookingCalenderVehicles.add(getBookingCalenderVehicles);
                notifyDataSetChanged();
            }
        }
        // This redraw also runs when nothing matches, leaving the list empty.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final GetBookingCalenderVehicles contact = getBookingCalenderVehicles.get(position);
        gpsStatusService = new GetGPSStatusForBikesService(mContext, this);
        if (mCustomProgressDialog == null) mCustomProgressDialog = new CustomProgressDialog(mContext, false);

        viewHolder.txt_vehicle_name.setText(contact.getRegistrationNumber());
        viewHolder.txt_status_time.setText(contact.getManufactureName() + " " + contact.getModelName());

        // NOT_AVAILABLE and IN_SERVICE win whatever the times are. Otherwise, with status
        // "BOOKED": a past end time gives "Returned or Completed"; an end time of 0 and a start
        // one hour ahead gives "Confirmed"; a start one hour ago gives "Delivered"; both times 0
        // shows "BOOKED" as is.
        if (contact.getStatus() != null) {
            // Holders are reused, so the colour and alpha set by an earlier row are reset here
            // before a branch changes them.
            viewHolder.txt_order_id.setTextColor(viewHolder.default_order_id_colors);
            viewHolder.txt_details.setAlpha(1f);
            if (contact.getStatus().equalsIgnoreCase("NOT_AVAILABLE")) {
                viewHolder.txt_order_id.setText("Not Available");
                viewHolder.txt_order_id.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_darkcream_txtcolor));
                viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_gray_service));
            } else if (contact.getStatus().equalsIgnoreCase("IN_SERVICE")) {
                viewHolder.txt_order_id.setText("In Service");
                viewHolder.txt_order_id.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_cancel_red));
                viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_gray_service));
            } else if (contact.getEndTime() != 0 && contact.getEndTime() < System.currentTimeMillis()){
                //Returned or Completed
                viewHolder.txt_order_id.setText("Returned or Completed");
                viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.orange_update));
            } else if (contact.getStartTime() != 0 && contact.getStartTime() > System.currentTimeMillis()){
                viewHolder.txt_order_id.setText("Confirmed");
                viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.green_update));
            } else if (contact.getStartTime() != 0 && contact.getStartTime() < System.currentTimeMillis()){
                viewHolder.txt_order_id.setText("Delivered");
                viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_fb_color));
            }else {
                viewHolder.txt_order_id.setText(contact.getStatus());
            }
        }else {
            // A null status means the vehicle is at the station, and its details are dimmed to
            // half opacity.
            viewHolder.txt_order_id.setText("At Station");
            viewHolder.txt_order_id.setTextColor(ContextCompat.getColor(this.mContext, R.color.green_update));
            viewHolder.linear_status_background.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_gray_at_station));
            viewHolder.txt_details.setAlpha(0.5f);
        }

        viewHolder.txt_gps_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading Status..");
                // This uses the registration number captured for this row at bind time, not the
                // adapter's list at click time.
                gpsStatusService.getResponse(contact.getRegistrationNumber());
                str_param_reg_no = contact.getRegistrationNumber();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it yet.
        View rowItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_fleet_calender, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(rowItem);
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Setter for listener
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // This counts the current list, which is the filtered one after updateList.
        return getBookingCalenderVehicles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_vehicle_name, txt_vehicle_id, txt_booking_details, txt_status_time, txt_order_id, txt_details, txt_gps_status;
        public LinearLayout linear_status_background;
        public ColorStateList default_order_id_colors;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_vehicle_name = (TextView) itemView.findViewById(R.id.txt_vehicle_name);
            txt_vehicle_id = (TextView) itemView.findViewById(R.id.txt_vehicle_id);
            txt_booking_details = (TextView) itemView.findViewById(R.id.txt_booking_details);
            linear_status_background = (LinearLayout) itemView.findViewById(R.id.linear_status_background);
            txt_status_time = (TextView) itemView.findViewById(R.id.txt_status_time);
            txt_order_id = (TextView) itemView.findViewById(R.id.txt_order_id);
            // Captured before any bind changes it, so the bind can restore the layout's original
            // text colours.
            default_order_id_colors = txt_order_id.getTextColors();
            txt_details = (TextView) itemView.findViewById(R.id.txt_details);
            txt_gps_status = (TextView) itemView.findViewById(R.id.txt_gps_status);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap with no listener set is ignored; the vehicle is looked up in the current list,
            // so filtered positions match.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition(), getBookingCalenderVehicles.get(getPosition()));
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int pos, GetBookingCalenderVehicles vehicles);
    }
}
