/*
 * Shows assigned bookings in a RecyclerView. The constructor sorts them once by each booking's
 * time string, earliest first. Each bound row parses the booking's from and to dates, then uses
 * the booking status to choose the shown time, status text, colours, opacity and delivery marker,
 * and tints the card when that moment falls within the next hour. A tap opens BookingDetails with
 * the row's booking id, and a long press goes to the listener set through
 * SetOnItemLongClickListener. The formatters and the fromDate, toDate, fromMillis and toMillis
 * fields are shared by all rows and overwritten on every bind.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.BookingDetails;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BookingsAdapter extends RecyclerView.Adapter<BookingsAdapter.ViewHolder> {

    /**
     * The list passed in is kept by reference and sorted in place by the constructor, so the
     * caller's own list is reordered too.
     */
    public List<AssignedBookingsModel> mBookingsList;
    public Context mContext;

    /**
     * Expects a date, a 24-hour time with seconds and a numeric offset; a string in any other
     * shape makes DateTime.parse throw, and neither the comparator nor onBindViewHolder catches
     * that.
     */
    public DateTimeFormatter parseFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    public DateTimeFormatter toDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    /**
     * Gives 12-hour text with an AM/PM marker for the coloured time label.
     */
    public DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");
    /**
     * Gives day of month, short month name and short weekday for the day label.
     */
    public DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("dd MMM,EEE");

    /**
     * Scratch values that onBindViewHolder overwrites for each row, so they only hold the dates of
     * the row bound most recently.
     */
    public DateTime fromDate;
    public DateTime toDate;

    /**
     * Null until SetOnItemLongClickListener is called; long presses are consumed either way.
     */
    public OnLongClickListener longClickListener;

    public Long fromMillis;
    public Long toMillis;

    public BookingsAdapter(Context context, List<AssignedBookingsModel> bookingsArrayList) {

        this.mContext = context;
        this.mBookingsList = bookingsArrayList;

            // Sorting happens only here; the adapter never reorders the list again, and a null
            // list throws here.
            Collections.sort(mBookingsList, bookingsComparator);
    }

    /**
     * Orders bookings by getTime() parsed with parseFormatter, earliest first; DateTime.compareTo
     * compares instants, so equal moments written with different offsets tie.
     */
    public Comparator<AssignedBookingsModel> bookingsComparator = new Comparator<AssignedBookingsModel>() {
        @Override
        public int compare(AssignedBookingsModel o1, AssignedBookingsModel o2) {
            DateTime dt1 = DateTime.parse(o1.getTime(), parseFormatter);
            DateTime dt2 = DateTime.parse(o2.getTime(), parseFormatter);
            return dt1.compareTo(dt2);
        }
    };

    @Override
    public BookingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assigned_orders, parent, false);
        BookingsAdapter.ViewHolder vh = new BookingsAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookingsAdapter.ViewHolder holder, int position) {

        AssignedBookingsModel bookingsModel = mBookingsList.get(position);

        TextView bkName = holder.BikeName;
        TextView orderId = holder.OrderId;
        TextView bkStatus = holder.BikeStatus;
        TextView time = holder.time;
        TextView dayTextview = holder.dayTextView;
        TextView bookingSourceTxt = holder.BookingSource;
        View relativeLayout_main = holder.relativeLayout_main;
        View deliveryView = holder.deliveryView;
        View extensionsLayout = holder.extensionsLayout;
        // Restores the background captured when the holder was created, since a reused holder may
        // still carry the highlight drawable from an earlier row.
        relativeLayout_main.setBackground(holder.defaultBackground);
        // Both dates are parsed for every row, although each status branch reads only one of them.
        fromDate = DateTime.parse(bookingsModel.getFromDate(), parseFormatter);
        toDate = DateTime.parse(bookingsModel.getToDate(), toDateFormatter);

        // Compares with the literal text "null", so a source reading null hides the label; a Java
        // null here throws NullPointerException.
        if (!bookingsModel.getBookingSource().equalsIgnoreCase("null")) {
            bookingSourceTxt.setVisibility(View.VISIBLE);
            bookingSourceTxt.setText(bookingsModel.getBookingSource() + " / " + bookingsModel.getRegistrationNumber());
        } else {
            bookingSourceTxt.setVisibility(View.GONE);
        }
        // A null status, or one matching none of the five names below, leaves time, day, status
        // text, colours, alpha and delivery marker as the holder last had them.
        if (bookingsModel.getBookingStatus() != null) {
            if (bookingsModel.getBookingStatus().equalsIgnoreCase("Confirmed")) {
                // Only Confirmed rows show the start (from) date; the other statuses show the end
                // (to) date.
                time.setText(timeFormatter.print(fromDate));
                dayTextview.setText(dayFormatter.print(fromDate));
                relativeLayout_main.setAlpha((float) 1.0);
                // With a null booking type this branch sets no status text, colours or delivery
                // marker.
                if (bookingsModel.getBookingType() != null) {
                    if (bookingsModel.getBookingType().equalsIgnoreCase("Delivery")) {
                        bkStatus.setText("Delivery at customer's location");
                        time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_update));
                        bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange_update));
                        deliveryView.setVisibility(View.VISIBLE);
                    } else {
                        bkStatus.setText("Customer Pickup at station");
                        time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_update));
                        bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_update));
                        deliveryView.setVisibility(View.GONE);
                    }
                }
                try {
                    // highlight bookings due within the next hour
                    fromMillis = AppUtils.convertStringDate(bookingsModel.getFromDate().substring(0, 19)).getTime();
                    // The substring keeps the first 19 characters, the date and time without the
                    // offset text. The check passes for a gap from 0 up to 3600000 ms: a start 30
                    // minutes away gives 1800000 and is highlighted, while a start 10 minutes ago
                    // gives -600000, whose string begins with "-" and fails.
                    if (fromMillis - System.currentTimeMillis() <= 3600000
                            && !String.valueOf(fromMillis - System.currentTimeMillis()).startsWith("-")) {
                        relativeLayout_main.setBackgroundResource(R.drawable.cardview_bg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (bookingsModel.getBookingStatus().equalsIgnoreCase("Delivered")) {
                // Delivered rows show the return time and use the same one-hour highlight check,
                // applied to the to date.
                time.setText(timeFormatter.print(toDate));
                dayTextview.setText(dayFormatter.print(toDate));
                bkStatus.setText("Customer Return at station");
                time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
                bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
                relativeLayout_main.setAlpha((float) 1.0);
                deliveryView.setVisibility(View.GONE);
                try {
                    toMillis = AppUtils.convertStringDate(bookingsModel.getToDate().substring(0, 19)).getTime();
                    if (toMillis - System.currentTimeMillis() <= 3600000
                            && !String.valueOf(toMillis - System.currentTimeMillis()).startsWith("-")) {
                        relativeLayout_main.setBackgroundResource(R.drawable.cardview_bg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bookingsModel.getBookingStatus().equalsIgnoreCase("Returned")) {
                // Returned matches Delivered in colour and highlight check and differs only in
                // status text.
                time.setText(timeFormatter.print(toDate));
                dayTextview.setText(dayFormatter.print(toDate));
                bkStatus.setText("Returned");
                time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
                bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb_color));
                relativeLayout_main.setAlpha((float) 1.0);
                deliveryView.setVisibility(View.GONE);
                try {
                    toMillis = AppUtils.convertStringDate(bookingsModel.getToDate().substring(0, 19)).getTime();
                    if (toMillis - System.currentTimeMillis() <= 3600000
                            && !String.valueOf(toMillis - System.currentTimeMillis()).startsWith("-")) {
                        relativeLayout_main.setBackgroundResource(R.drawable.cardview_bg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bookingsModel.getBookingStatus().equalsIgnoreCase("Completed")) {
                // Completed and Ready for Invoice rows are grey, drawn at 40% opacity and never
                // highlighted.
                time.setText(timeFormatter.print(toDate));
                dayTextview.setText(dayFormatter.print(toDate));
                bkStatus.setText("Completed");
                time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
                bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
                relativeLayout_main.setAlpha((float) 0.4);
                deliveryView.setVisibility(View.GONE);
            } else if (bookingsModel.getBookingStatus().equalsIgnoreCase("Ready for Invoice")) {
                time.setText(timeFormatter.print(toDate));
                dayTextview.setText(dayFormatter.print(toDate));
                bkStatus.setText("Ready for Invoice");
                time.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
                bkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray_updated));
                relativeLayout_main.setAlpha((float) 0.4);
                deliveryView.setVisibility(View.GONE);
            }
        }

        //set Extentions layout visiblity
        try {
            // The marker shows only when the log has at least one entry; a null log or an empty
            // one hides it.
            if (bookingsModel.getBookingExtensionLog() != null) {
                if (bookingsModel.getBookingExtensionLog().size() > 0) {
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

        // Name and order text are set for every row whatever its status; null parts print as
        // "null" through string concatenation.
        bkName.setText(bookingsModel.getBikeManufactureName() + " " + bookingsModel.getBikeModel());
        orderId.setText(bookingsModel.getOrderId() + "/" + bookingsModel.getCustomerName());
    }

    @Override
    public int getItemCount() {
        return mBookingsList.size();
    }

    /**
     * Caches the row's views once at inflation and handles its own clicks, reading the outer
     * adapter's list, context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView BikeName;
        public TextView BikeStatus;
        public TextView OrderId;
        public TextView time;
        public TextView BookingSource;
        public TextView dayTextView;
        public CardView dateCard;
        public RelativeLayout relativeLayout_main;
        public RelativeLayout deliveryView;
        public LinearLayout extensionsLayout;
        private Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);

            BikeName = (TextView) itemView.findViewById(R.id.BikeName);
            BikeStatus = (TextView) itemView.findViewById(R.id.BikeStatus);
            OrderId = (TextView) itemView.findViewById(R.id.OrderId);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            time = (TextView) itemView.findViewById(R.id.time);
            BookingSource = (TextView) itemView.findViewById(R.id.bookingSource);
            relativeLayout_main = (RelativeLayout) itemView.findViewById(R.id.relative_main_details);
            // The layout's own background is saved before any bind changes it, so onBindViewHolder
            // can put it back when the holder is reused.
            defaultBackground = relativeLayout_main.getBackground();
            deliveryView = (RelativeLayout) itemView.findViewById(R.id.view_for_delivery);
            extensionsLayout = (LinearLayout) itemView.findViewById(R.id.linear_extentions_made);
            dateCard = (CardView) itemView.findViewById(R.id.cardDateDetails);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes mBookingsList directly, and the started screen receives
            // only the booking id as an extra.
            if (mBookingsList.size() > 0) {
                int position = getLayoutPosition();
                Intent intent = new Intent(mContext, BookingDetails.class);
                intent.putExtra("bookingId", mBookingsList.get(position).getBookingId());
                mContext.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            if (longClickListener != null) {
                longClickListener.onItemClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void SetOnItemLongClickListener(final OnLongClickListener longClickListener){
        this.longClickListener=longClickListener;
    }

    /**
     * Receives the pressed row view and the position that getPosition reports.
     */
    public interface OnLongClickListener{
        public void onItemClick(View component, int position);
    }
}
