/*
 * Shows a list of bookings in a RecyclerView, one card per booking with the bike, the order, the
 * customer, a status line and a coloured time badge. The constructor sorts the given list in place
 * by booking time, and that same list backs every bind, click and count. onBindViewHolder parses
 * each booking's start and end timestamps and uses the booking status to choose which one to show
 * and in which colours. A tap opens BookingDetails with the booking id, and a long press goes to
 * the listener set through SetOnItemLongClickListener, if one is set.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.BookingDetails;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SearchOrdersAdapter extends RecyclerView.Adapter<SearchOrdersAdapter.ViewHolder> {

    public Context mContext;
    /**
     * The list is stored by reference, so sorting it in the constructor also reorders the caller's
     * list.
     */
    public List<AssignedBookingsModel> mBookingsList;
    public OnLongClickListener onItemLongClickListener;
    /**
     * These hold only the timestamps of the row bound most recently and are overwritten on each
     * bind.
     */
    public DateTime fromDate;
    public DateTime toDate;
    /**
     * Both parse patterns expect a date, a 24-hour time and a zone offset such as +0530, and
     * DateTime.parse throws IllegalArgumentException on text in any other shape.
     */
    public DateTimeFormatter apiDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    public DateTimeFormatter toDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    /**
     * These are display patterns: a 12-hour time with an AM/PM marker, and a two-digit day, short
     * month name, comma and short weekday.
     */
    public DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");
    public DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("dd MMM,EEE");

    public SearchOrdersAdapter(Context context, List<AssignedBookingsModel> bookingList) {
        mContext = context;
        mBookingsList = bookingList;

        // Field initializers run before the constructor body, so bookingsComparator is already set
        // here even though it is declared below.
        Collections.sort(bookingList, bookingsComparator);
    }

    public Comparator<AssignedBookingsModel> bookingsComparator = new Comparator<AssignedBookingsModel>() {
        @Override
        public int compare(AssignedBookingsModel assignedBookingsModel, AssignedBookingsModel assignedBookingsModel1) {

            // When both times are present they are parsed and the earlier one sorts first.
            // Bookings without a time sort after those with one, and equal to each other.
            if (assignedBookingsModel.getTime() != null && assignedBookingsModel1.getTime() != null) {
                // Both strings are parsed again on every comparison, so one malformed time throws
                // during the sort and the constructor fails.
                return DateTime.parse(assignedBookingsModel.getTime(), apiDateFormatter).compareTo(DateTime.parse(assignedBookingsModel1.getTime(), apiDateFormatter));
            } else {
                return assignedBookingsModel.getTime() == null ? (assignedBookingsModel1.getTime() == null ? 0 : 1) : -1;
            }

        }
    };


    /**
     * Looks up the row's views once and registers itself as the click and long-click handler for
     * the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView BikeName, OrderId, BikeStatus, dayTextView, time,BookingSource;
        public RelativeLayout relativeLayout_main, deliveryLayout;
        public LinearLayout extensionsLayout;
        public CardView dateDetailsCard;

        public ViewHolder(View itemView) {
            super(itemView);

            BikeName = (TextView) itemView.findViewById(R.id.BikeName);
            BikeStatus = (TextView) itemView.findViewById(R.id.BikeStatus);
            OrderId = (TextView) itemView.findViewById(R.id.OrderId);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            time = (TextView) itemView.findViewById(R.id.time);
            BookingSource=(TextView) itemView.findViewById(R.id.bookingSource);
            relativeLayout_main = (RelativeLayout) itemView.findViewById(R.id.relative_main_details);

            deliveryLayout = (RelativeLayout) itemView.findViewById(R.id.view_for_delivery);
            extensionsLayout = (LinearLayout) itemView.findViewById(R.id.linear_extentions_made);
            dateDetailsCard = (CardView) itemView.findViewById(R.id.cardDateDetails);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // The empty-list guard runs first, and then the layout position is used directly as
            // the index into the list.
            if (mBookingsList.size() > 0) {
                int currentPosition = getLayoutPosition();

                Intent intent = new Intent(mContext, BookingDetails.class);
                // Only the booking id is passed, and BookingDetails loads everything else itself.
                intent.putExtra("bookingId", mBookingsList.get(currentPosition).getBookingId());
                mContext.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemClick(view, getPosition());
            }
            // Returns true in every case, even with no listener, so the long press is consumed and
            // no tap follows it.
            return true;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View contactView = inflater.inflate(R.layout.list_item_search_orders, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AssignedBookingsModel aModel = mBookingsList.get(position);

        TextView bikeName = holder.BikeName;
        TextView orderId = holder.OrderId;
        TextView bikeStatus = holder.BikeStatus;
        TextView time = holder.time;
        TextView dayTextView = holder.dayTextView;
        TextView BookingSource=holder.BookingSource;
        View relativeLayout = holder.relativeLayout_main;
        View deliveryLayout = holder.deliveryLayout;
        View extensionsLayout = holder.extensionsLayout;

        // Both timestamps are parsed on every bind, so a malformed start or end date throws here
        // before any view is updated.
        fromDate = DateTime.parse(aModel.getFromDate(), apiDateFormatter);
        toDate = DateTime.parse(aModel.getToDate(), toDateFormatter);

        // A source stored as the text null, in any letter case, hides the label, and any other
        // value is shown as it is.
        if (!aModel.getBookingSource().equalsIgnoreCase("null")) {
            BookingSource.setVisibility(View.VISIBLE);
            BookingSource.setText(aModel.getBookingSource());
        } else {
            BookingSource.setVisibility(View.GONE);
        }

        // Cleared first so a recycled row shows nothing left from an earlier booking.
        time.setText("");
        dayTextView.setText("");
        bikeStatus.setText("");
        time.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.setAlpha(1f);
        deliveryLayout.setVisibility(View.GONE);

        // Confirmed bookings show the start time, and the later branches show the end time, while
        // a status that matches none of them keeps the cleared row. For example, a Confirmed
        // booking of type Delivery gets the orange badge and the delivery strip, and any other
        // non-null type reads as a station pickup in green.
        if(aModel.getBookingStatus().equalsIgnoreCase("Confirmed")){

            time.setText(timeFormatter.print(fromDate));
            dayTextView.setText(dayFormatter.print(fromDate));
            relativeLayout.setAlpha(1f);
            // With a null booking type, the start time and day are shown but the status line stays
            // empty.
            if(aModel.getBookingType()!=null){
                if(aModel.getBookingType().equalsIgnoreCase("Delivery")){
                    bikeStatus.setText("Delivery at customer's location");
                    time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_update));
                    bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange_update));
                    deliveryLayout.setVisibility(View.VISIBLE);
                }else{
                    bikeStatus.setText("Customer Pickup at station");
                    time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_update));
                    bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_update));
                    deliveryLayout.setVisibility(View.GONE);
                }
            }

        }else if(aModel.getBookingStatus().equalsIgnoreCase("Delivered")){
            time.setText(timeFormatter.print(toDate));
            dayTextView.setText(dayFormatter.print(toDate));
            bikeStatus.setText("Customer Return at station");
            time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
            bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
            relativeLayout.setAlpha(1f);
            deliveryLayout.setVisibility(View.GONE);

        }else if(aModel.getBookingStatus().equalsIgnoreCase("Returned")){

            time.setText(timeFormatter.print(toDate));
            dayTextView.setText(dayFormatter.print(toDate));
            bikeStatus.setText("Returned");
            time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
            bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
            relativeLayout.setAlpha(1f);
            deliveryLayout.setVisibility(View.GONE);

        }else if(aModel.getBookingStatus().equalsIgnoreCase("Completed")){

            time.setText(timeFormatter.print(toDate));
            dayTextView.setText(dayFormatter.print(toDate));
            bikeStatus.setText("Completed");
            time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
            bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
            // Finished bookings are dimmed to 40% opacity, and the reset above restores full
            // opacity when this row is reused for another booking.
            relativeLayout.setAlpha(0.4f);
            deliveryLayout.setVisibility(View.GONE);
        }else if(aModel.getBookingStatus().equalsIgnoreCase("Ready for Invoice")){

            time.setText(timeFormatter.print(toDate));
            dayTextView.setText(dayFormatter.print(toDate));
            bikeStatus.setText("Ready for Invoice");
            time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
            bikeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
            relativeLayout.setAlpha(0.4f);
            deliveryLayout.setVisibility(View.GONE);
        }



        // The extensions strip is shown only when the log has at least one entry; a null log and
        // an empty log both hide it.
        try {
            if (aModel.getBookingExtensionLog() != null) {
                if (aModel.getBookingExtensionLog().size() > 0) {
                    extensionsLayout.setVisibility(View.VISIBLE);
                } else {
                    extensionsLayout.setVisibility(View.GONE);
                }
            } else {
                extensionsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // String concatenation writes the text null for any part that is missing, and the order id
        // and customer name are joined by a slash.
        bikeName.setText(aModel.getBikeManufactureName() + " " + aModel.getBikeModel());
        orderId.setText(aModel.getOrderId() + "/" + aModel.getCustomerName());


    }

    @Override
    public int getItemCount() {
        return mBookingsList.size();
    }

    /**
     * Receives long presses along with the holder's position at the moment of the press.
     */
    public interface OnLongClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener, and passing null stops the forwarding while presses are still
     * consumed.
     */
    public void SetOnItemLongClickListener(final SearchOrdersAdapter.OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
