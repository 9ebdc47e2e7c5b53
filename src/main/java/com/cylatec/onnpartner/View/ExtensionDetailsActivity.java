/*
 * Shows the extension log of one assigned booking. onCreate inflates the layout, binds the views
 * and sets up the toolbar with an up arrow. It then rebuilds an AssignedBookingsModel from the
 * JSON string stored in shared preferences under "assigned_booking_model" and passes its extension
 * log to a BookingExtensionAdapter in a vertical list. Up navigation goes to the back action.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.BookingExtensionAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class ExtensionDetailsActivity extends BaseActivity {
    public AssignedBookingsModel assignedBooking;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.extensionList)
    public RecyclerView extensionList;
    private BookingExtensionAdapter bookingExtensionAdapter = null;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_extension_details);
        // Binding needs the content view set first, and setSupportActionBar below needs mToolbar
        // already bound.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The title text is set only when an action bar exists; the default title is hidden and
        // toolbar_title shows the text instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.extension_breakdown));
        }
        assignedBooking = AppUtils.convertJsonToAssignedBookingsModel(
                ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model"));
        extensionList.setHasFixedSize(true);
        extensionList.setLayoutManager(new LinearLayoutManager(this));
        extensionList.setItemAnimator(new DefaultItemAnimator());
        // With a null extension log no adapter is attached, so the list shows nothing.
        if (assignedBooking.getBookingExtensionLog() !=null) {
            bookingExtensionAdapter = new BookingExtensionAdapter(ExtensionDetailsActivity.this, assignedBooking.getBookingExtensionLog());
            extensionList.setAdapter(bookingExtensionAdapter);
            bookingExtensionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true so the up press counts as handled after handing it to the back behaviour.
        onBackPressed();
        return true;
    }
}
