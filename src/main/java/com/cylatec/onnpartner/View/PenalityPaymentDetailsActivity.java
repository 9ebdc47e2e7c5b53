/*
 * Shows one of three lists for the booking saved in shared preferences under
 * "assigned_booking_model": its penalty breakdown, its payables or its received payments. onCreate
 * parses that saved JSON into an AssignedBookingsModel and fills a ListView with fifteen penalty
 * labels, each paired with a value from the booking's penalty charges. It then reads the "type"
 * intent extra to choose which view is visible. "payables" and "paid" hide the ListView and show
 * the RecyclerView with the matching list, and any other value keeps the penalty ListView.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.PenaltyCharges;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.LogUtils;
import com.cylatec.onnpartner.View.Adapters.ListViewAdapter;
import com.cylatec.onnpartner.View.Adapters.PayablesListAdapter;
import com.cylatec.onnpartner.View.Adapters.PaymentsListAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class PenalityPaymentDetailsActivity extends BaseActivity{

    @Bind(R.id.listview)
    public ListView listView;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.recycleView_payments_payables)
    public RecyclerView recycleView_payments_payables;
    public ListViewAdapter listViewAdapter;
    public AssignedBookingsModel assignedBookingsModel;
    private PayablesListAdapter payablesListAdapter;
    private PaymentsListAdapter paymentsListAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("Penality_Payment_Screen");
        // The layout must be set before ButterKnife.bind, because binding looks each id up in the
        // content view and fails on any id that is missing.
        setContentView(R.layout.layout_payment_details);
        ButterKnife.bind(this);

        // These are the row labels, and each position must line up with the same position in
        // array_penalty_list_values, so both arrays change together (15 entries each). For
        // example, index 6 "Over Speeding Count" shows getOverSpeedingPenaltyCount, and index 11
        // "Going out of city Penalty" shows getGeoFencePenalty.
        String[] array_penalty_list = new String[]{
                "Helmet 1 Penalty",
                "Helmet 2 Penalty",
                "Damage Charges",
                "Extra Charges",
                "Loss of Keys Penalty",
                "Late Hour Penalty",
                "Over Speeding Count",
                "Over Speeding Penalty",
                "Extra Distance Penalty",
                "Extra Distance Travelled(km)",
                "Extra Fuel Penalty",
                "Going out of city Penalty",
                "Delivery Wait Penalty",
                "Booking extension charges",
                "Traffic Violation Penalty"};

        // The booking comes from the string saved under this key, not from the intent. The code
        // below calls getDeliveryPenaltyCharges on it directly, so the saved booking is expected
        // to include penalty charges.
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel( ManageSharedPreferences.newInstance().getString(PenalityPaymentDetailsActivity.this,"assigned_booking_model"));

        PenaltyCharges penaltyCharges = assignedBookingsModel.getDeliveryPenaltyCharges().getPenaltyCharges();
        Double[] array_penalty_list_values = new Double[]{

                penaltyCharges.getHelmet1Penalty(),
                penaltyCharges.getHelmet2Penalty(),
                penaltyCharges.getDamageCharges(),
                penaltyCharges.getExtraCharges(),
                penaltyCharges.getKeyPenalty(),
                penaltyCharges.getLateHourPenalty(),
                penaltyCharges.getOverSpeedingPenaltyCount(),
                penaltyCharges.getOverSpeedingPenalty(),
                penaltyCharges.getExtraDistancePenalty(),
                penaltyCharges.getExtraDistancePenaltyCount(),
                penaltyCharges.getExtraFuelPenalty(),
                penaltyCharges.getGeoFencePenalty(),
                penaltyCharges.getDeliveryWaitPenalty(),
                penaltyCharges.getExtensionCharges(),
                penaltyCharges.getTrafficViolations()};

        LogUtils.LOGJSON("Penalty",assignedBookingsModel.getDeliveryPenaltyCharges());
        // The penalty adapter is built and attached for every type, even when the ListView is
        // hidden further down.
        listViewAdapter = new ListViewAdapter(PenalityPaymentDetailsActivity.this, array_penalty_list, array_penalty_list_values);
        listView.setAdapter(listViewAdapter);

        recycleView_payments_payables.setHasFixedSize(true);
        recycleView_payments_payables.setLayoutManager(new LinearLayoutManager(PenalityPaymentDetailsActivity.this));
        recycleView_payments_payables.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling turned off, the RecyclerView does not dispatch nested scroll
        // events to a scrolling parent.
        recycleView_payments_payables.setNestedScrollingEnabled(false);

        // The caller must put a "type" string extra. It is compared ignoring case, so "Payables"
        // or "PAID" pick the same branches as their lowercase forms.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("payables")) {
            toolbar_title.setText("Payables");
            listView.setVisibility(View.GONE);
            recycleView_payments_payables.setVisibility(View.VISIBLE);
            // When the list is null no adapter is set, so the RecyclerView is visible but shows no
            // rows.
            if (assignedBookingsModel.getDeliveryPenaltyCharges().getPayablesList() != null) {
                payablesListAdapter = new PayablesListAdapter(PenalityPaymentDetailsActivity.this, assignedBookingsModel.getDeliveryPenaltyCharges().getPayablesList());
                recycleView_payments_payables.setAdapter(payablesListAdapter);
                payablesListAdapter.notifyDataSetChanged();
            }
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("paid")) {
            toolbar_title.setText("Payments Received");
            listView.setVisibility(View.GONE);
            recycleView_payments_payables.setVisibility(View.VISIBLE);
            if (assignedBookingsModel.getDeliveryPenaltyCharges().getPaymentsList() != null) {
                paymentsListAdapter = new PaymentsListAdapter(PenalityPaymentDetailsActivity.this, assignedBookingsModel.getDeliveryPenaltyCharges().getPaymentsList());
                recycleView_payments_payables.setAdapter(paymentsListAdapter);
                paymentsListAdapter.notifyDataSetChanged();
            }
        } else {
            toolbar_title.setText("Penalties");
            listView.setVisibility(View.VISIBLE);
            recycleView_payments_payables.setVisibility(View.GONE);
        }

    }
}
