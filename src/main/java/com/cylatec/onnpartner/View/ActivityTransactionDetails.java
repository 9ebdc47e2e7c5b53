/*
 * Shows the logs and comments of one booking on a single screen. onCreate inflates the layout,
 * binds the views and sets up the toolbar. It then rebuilds the booking from a JSON string held in
 * shared preferences and hands its payment transaction log, status log and extension log to three
 * vertical lists. The delivery and return comment cards are filled only when the booking carries
 * those texts. The toolbar's up arrow acts as the back button.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.ActivityTransactionDetailsAdapter;
import com.cylatec.onnpartner.View.Adapters.BookingExtensionAdapter;
import com.cylatec.onnpartner.View.Adapters.StatusAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class ActivityTransactionDetails extends BaseActivity {


    @Bind(R.id.my_toolbar) public Toolbar mToolbar;
    @Bind(R.id.toolbar_title) public TextView toolbar_title;

    @Bind(R.id.recycleview_transaction_log) public RecyclerView recycleview_transaction_log;
    @Bind(R.id.extensionList) public RecyclerView extensionList;
    @Bind(R.id.status_list) public RecyclerView statusList;


    @Bind(R.id.cardView_delivery_comment) public CardView cardView_delivery_comment;
    @Bind(R.id.txt_delivery_comment) public TextView txt_delivery_comment;

    @Bind(R.id.cardView_return_comment) public CardView cardView_return_comment;
    @Bind(R.id.txt_return_comment) public TextView txt_return_comment;


    private StatusAdapter statusAdapter = null;
    private BookingExtensionAdapter bookingExtensionAdapter = null;



    public AssignedBookingsModel assignedBookingsModel;
    private ActivityTransactionDetailsAdapter adapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_log);
        // Binding has to follow setContentView, since the fields are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden and the text goes into toolbar_title instead. Both
            // happen only when the toolbar actually became the action bar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.log_details));
        }


        // The booking is read from shared preferences under this key rather than from the
        // launching intent.
        String data = ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model");
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(data);



        recycleview_transaction_log.setHasFixedSize(true);
        recycleview_transaction_log.setLayoutManager(new LinearLayoutManager(this));
        recycleview_transaction_log.setItemAnimator(new DefaultItemAnimator());
        // All three lists are set up the same way: a vertical LinearLayoutManager with one item
        // per row, a fixed size so adapter changes don't resize the list, and nested scrolling
        // turned off so the list takes no part in nested scroll handling.
        recycleview_transaction_log.setNestedScrollingEnabled(false);


        statusList.setHasFixedSize(true);
        statusList.setLayoutManager(new LinearLayoutManager(this));
        statusList.setItemAnimator(new DefaultItemAnimator());
        statusList.setNestedScrollingEnabled(false);


        extensionList.setHasFixedSize(true);
        extensionList.setLayoutManager(new LinearLayoutManager(this));
        extensionList.setItemAnimator(new DefaultItemAnimator());
        extensionList.setNestedScrollingEnabled(false);



        // Each list gets an adapter only when its log is non-null; a null log leaves that list
        // with no adapter and no rows. An exception in any step is printed, the steps after it are
        // skipped, and the activity stays open.
        try {
            if (assignedBookingsModel.getPaymentTransactionLogDataArrayList() != null) {
                adapter = new ActivityTransactionDetailsAdapter(this, assignedBookingsModel.getPaymentTransactionLogDataArrayList());
                recycleview_transaction_log.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            if (assignedBookingsModel.getStatusLogDataArrayList() != null) {
                statusAdapter = new StatusAdapter(this, assignedBookingsModel.getStatusLogDataArrayList());
                statusAdapter.notifyDataSetChanged();
                statusList.setAdapter(statusAdapter);
            }

            if (assignedBookingsModel.getBookingExtensionLog() != null) {
                bookingExtensionAdapter = new BookingExtensionAdapter(this, assignedBookingsModel.getBookingExtensionLog());
                extensionList.setAdapter(bookingExtensionAdapter);
                bookingExtensionAdapter.notifyDataSetChanged();
            }

            // A comment card is made visible only for a non-null, non-empty text. Otherwise it
            // keeps whatever visibility the layout gives it.
            if((assignedBookingsModel.getDeliveryComments() != null) && (assignedBookingsModel.getDeliveryComments().length() > 0 )){
                cardView_delivery_comment.setVisibility(View.VISIBLE);
                txt_delivery_comment.setText(assignedBookingsModel.getDeliveryComments());
            }
            if((assignedBookingsModel.getReturnComments() != null) && (assignedBookingsModel.getReturnComments().length() > 0)){
                cardView_return_comment.setVisibility(View.VISIBLE);
                txt_return_comment.setText(assignedBookingsModel.getReturnComments());
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
