/*
 * ButterKnife fills the view fields in onCreate before anything uses them. The two services are
 * made there too, and the first day-list load starts. cashCollectedList is the state shared by the
 * load callbacks and the row taps: it is rebuilt on each reply, and its order matches the list's
 * rows. An accepted-cash report that succeeds triggers a fresh day-list load.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.CashCollectedList;
import com.cylatec.onnpartner.Model.GetCashCollectedResponse;
import com.cylatec.onnpartner.Model.UpdateCashAccepted;
import com.cylatec.onnpartner.Model.UpdateCashAcceptedResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetCashCollectedService;
import com.cylatec.onnpartner.Services.UpdateCashAcceptedService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.GPSDetailsCustomAdapter;
import com.cylatec.onnpartner.View.Fragments.CompletedTransactionsFragment;
import com.cylatec.onnpartner.View.Fragments.PendingTransactionsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cash. Above the tabs, the cash collected per day (delivery/getCashCollected); tapping
 * a day asks for the amount accepted and reports it (delivery/updateCashAccepted). The tabs hold
 * the pending transfers and expenses (PendingTransactionsFragment, which takes its progress dialog
 * from here) and the completed transactions (CompletedTransactionsFragment).
 */
public class ActivityCashCollected extends BaseActivity implements
        GetCashCollectedService.GetCashCollectedListener,
        UpdateCashAcceptedService.UpdateCashAcceptedListener {

    /**
     * The view fields are public because the generated binder assigns them directly.
     */
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewpager)
    public ViewPager viewPager;
    @Bind(R.id.linear_cash_collected)
    public LinearLayout linear_cash_collected;
    @Bind(R.id.list_cash_collected)
    public ListView list_cash_collected;

    /**
     * The days shown in list_cash_collected, in the same order as its rows.
     */
    public List<CashCollectedList> cashCollectedList = new ArrayList<>();

    /**
     * Both services are created in onCreate, and onDestroy cancels them without a null check.
     */
    private GetCashCollectedService getCashCollectedService;
    private UpdateCashAcceptedService updateCashAcceptedService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collected);
        // Binding must come before the toolbar and list fields are used.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar_title.setText(getString(R.string.cash_update));

        // After a recreation the pager finds the restored fragments by their tags, so the new
        // instances made here are not used then.
        GPSDetailsCustomAdapter adapter = new GPSDetailsCustomAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.cash_tab_pending), new PendingTransactionsFragment());
        adapter.addFragment(getString(R.string.cash_tab_completed), new CompletedTransactionsFragment());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        list_cash_collected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes cashCollectedList directly. This works only because
                // each adapter is built from that same list in the same order.
                showAcceptCashDialog(cashCollectedList.get(position));
            }
        });

        getCashCollectedService = new GetCashCollectedService(this, this);
        updateCashAcceptedService = new UpdateCashAcceptedService(this, this);
        // The update service is created before the first load, since a row tap needs it in the
        // dialog.
        getCashCollectedService.getResponse();
    }

    @Override
    protected void onDestroy() {
        // Replies arriving after this are dropped.
        getCashCollectedService.cancelRequest();
        // Both services are cancelled, so a late reply does not touch views or dialogs that no
        // longer exist.
        updateCashAcceptedService.cancelRequest();
        // The progress dialog shown for a pending update is closed here, because its callback will
        // no longer arrive.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onDestroy();
    }

    /**
     * Asks how much of the day's cash was accepted and reports that amount for the day's date.
     */
    private void showAcceptCashDialog(final CashCollectedList collected) {
        // The title shows the currency symbol, then amountText's value and the formatted date. An
        // amount of 250.0 shows as "250.0", and a null amount shows as "0".
        String title = getString(R.string.cash_accept_title) + " (" + getString(R.string.currencey_symbol)
                + amountText(collected.getAmount()) + ", "
                + AppUtils.millisecToDateFormatWithoutTime(collected.getDate()) + ")";
        AppUtils.showCustomAcceptCashDialog(this, title, getString(R.string.cash_accept_send), getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is already dismissed, its views still hold what was typed.
                        EditText amountField = (EditText) v.getRootView().findViewById(R.id.edt_cash_accepted);
                        Double amount;
                        try {
                            // Double.valueOf accepts input such as "12.5" or "1e3", and also "NaN"
                            // and "Infinity". Empty or other text throws, so amount is left null.
                            amount = Double.valueOf(amountField.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            amount = null;
                        }
                        // This rejects text that is not a number, NaN, infinity and negative
                        // values, while zero is accepted. The dialog is not reopened after the
                        // toast.
                        if (amount == null || amount.isNaN() || amount.isInfinite() || amount < 0) {
                            AppUtils.showToast(ActivityCashCollected.this, getString(R.string.cash_accept_invalid_amount));
                            return;
                        }
                        UpdateCashAccepted accepted = new UpdateCashAccepted();
                        accepted.setAmount(amount);
                        // The report carries the date of the tapped day, not the current date.
                        accepted.setReportedDate(AppUtils.millisecondsToDate(collected.getDate()));
                        // The service takes a list, so the single report is wrapped in a list of
                        // one.
                        List<UpdateCashAccepted> cashUpdates = new ArrayList<>();
                        cashUpdates.add(accepted);

                        // Both update callbacks close this progress dialog.
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.updating));
                        updateCashAcceptedService.getResponse(cashUpdates);
                    }
                }, null);
    }

    private static String amountText(Double amount) {
        // String.valueOf(250.0) gives "250.0", so whole amounts show a trailing ".0".
        return amount == null ? "0" : String.valueOf(amount);
    }

    /**
     * The day list is extra information: on any failure it is just left hidden.
     */
    @Override
    public void GetCashCollectedSuccess(GetCashCollectedResponse response) {
        // The list is cleared first, so a bad reply leaves no stale rows whose taps would point at
        // the wrong day.
        cashCollectedList.clear();
        // Only code 0 with both the data and its list present fills the list. Anything else yields
        // an empty list.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0
                && response.getCashCollectedData() != null
                && response.getCashCollectedData().getCashCollectedList() != null) {
            cashCollectedList.addAll(response.getCashCollectedData().getCashCollectedList());
        }

        List<String> rows = new ArrayList<>();
        for (CashCollectedList collected : cashCollectedList) {
            // A row is the formatted date, four spaces, then the currency symbol and the amount.
            rows.add(AppUtils.millisecToDateFormatWithoutTime(collected.getDate()) + "    "
                    + getString(R.string.currencey_symbol) + amountText(collected.getAmount()));
        }
        list_cash_collected.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // With no rows, the whole day section is hidden.
        linear_cash_collected.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void GetCashCollectedFailure(Throwable t) {
        cashCollectedList.clear();
        // Removing the adapter keeps the list's rows in step with the cleared data.
        list_cash_collected.setAdapter(null);
        linear_cash_collected.setVisibility(View.GONE);
    }

    @Override
    public void UpdateCashAcceptedSuccess(UpdateCashAcceptedResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response == null) {
            AppUtils.showToast(this, getString(R.string.cash_accept_failed));
        } else if (response.getErrorCode() != null && response.getErrorCode() == 0) {
            AppUtils.showToast(this, getString(R.string.cash_accept_done));
            // After a successful report the day list is reloaded, so it shows the server's figures
            // after the update.
            getCashCollectedService.getResponse();
        } else {
            // For a nonzero code, the server's own message is shown as it was sent.
            AppUtils.showToast(this, response.getErrorMessage());
        }
    }

    @Override
    public void UpdateCashAcceptedFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(this, getString(R.string.cash_accept_failed));
    }
}
