/*
 * Shows a list of cash transactions and their total sum, fetched through
 * GetCashTransactionsService. onCreateView binds the views, turns on the refresh spinner and sends
 * the first request; a pull-to-refresh sends the same request again. The service reports back
 * through GetCashTransactionsSuccess or GetCashTransactionsFailure. Both stop the spinner and
 * switch between the list and the txt_no_cash_update message. cashTransactionLists is the list
 * handed to the adapter, and each successful response clears it and fills it again.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.CashTransactionList;
import com.cylatec.onnpartner.Model.GetCashTransactionsResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetCashTransactionsService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.CashTransactionAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompletedTransactionsFragment extends BaseFragment implements GetCashTransactionsService.GetCashTransactionsListener {

    /**
     * A new adapter is created on every successful response that has entries, always wrapping the
     * same cashTransactionLists object.
     */
    public CashTransactionAdapter cashTransactionAdapter;

    @Bind(R.id.swipeRefreshLayout_cash_collected)
    public SwipeRefreshLayout swipeRefreshLayout_cash_collected;

    @Bind(R.id.recycleview_cash_collected)
    public RecyclerView recycleview_cash_collected;

    @Bind(R.id.txt_no_cash_update)
    public TextView txt_no_cash_update;

    @Bind(R.id.txt_total_amount)
    public TextView txt_total_amount;


    @Bind(R.id.linear_total_amount)
    public LinearLayout linear_total_amount;

    /**
     * Captured in onCreateView; the success handler checks that it is non-null before it fills the
     * list.
     */
    public Activity activity;

    /**
     * Shared with the adapter; clearing it before each refill keeps repeated refreshes from
     * duplicating rows.
     */
    public List<CashTransactionList> cashTransactionLists = new ArrayList<>();

    private GetCashTransactionsService getCashTransactionsService;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound ids must exist in this layout, or ButterKnife.bind on the next line fails.
        View view = inflater.inflate(R.layout.fragment_pending_transactions, container, false);
        // Must run before any @Bind field is used, because every following line dereferences those
        // fields.
        ButterKnife.bind(this, view);
        getCashTransactionsService = new GetCashTransactionsService(getActivity(), this);
        recycleview_cash_collected.setHasFixedSize(true);
        recycleview_cash_collected.setLayoutManager(new LinearLayoutManager(getActivity()));

        linear_total_amount.setVisibility(View.VISIBLE);
        activity = getActivity();
        // Shows the spinner for the first load by hand. The swipe gesture shows it by itself on
        // later refreshes, and both callbacks turn it off.
        swipeRefreshLayout_cash_collected.setRefreshing(true);
        getCashTransactionsService.getResponse();

        swipeRefreshLayout_cash_collected.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getCashTransactionsService.getResponse();
            }
        });
        return view;
    }

    @Override
    public void GetCashTransactionsSuccess(GetCashTransactionsResponse response) {
        // Runs first so that the spinner stops in every case, including a null response or a
        // non-zero error code.
        swipeRefreshLayout_cash_collected.setRefreshing(false);
        // With a null response nothing else changes, so the previous list, total and message stay
        // on screen.
        if (response != null) {
            // Only error code 0 updates the list. Any other code shows the server's message as a
            // toast and leaves the current views as they are.
            if (response.getErrorCode() == 0) {
                cashTransactionLists.clear();
                recycleview_cash_collected.setVisibility(View.VISIBLE);
                txt_no_cash_update.setVisibility(View.GONE);
                if (activity != null) {
                    // isAdded guards getString, which needs an attached fragment. A missing data
                    // block falls through to the retry message.
                    if (isAdded() && response.getCashTransactionData() != null) {
                        // The total is the currency-symbol string, a space, then the sum, so a sum
                        // of 250 displays as the symbol followed by " 250".
                        txt_total_amount.setText(getString(R.string.currencey_symbol) + " " + response.getCashTransactionData().getTransactionSum());
                        // A null or empty list shows the no-data view but does not set its text,
                        // so whatever text it last held stays.
                        if (response.getCashTransactionData().getCashTransactionLists() != null
                                && response.getCashTransactionData().getCashTransactionLists().size() > 0) {
                            for (CashTransactionList list : response.getCashTransactionData().getCashTransactionLists()) {
                                cashTransactionLists.add(list);
                            }
                            // A fresh adapter over the refilled list replaces the old one each
                            // time.
                            cashTransactionAdapter = new CashTransactionAdapter(getActivity(), cashTransactionLists);
                            recycleview_cash_collected.setAdapter(cashTransactionAdapter);
                            cashTransactionAdapter.notifyDataSetChanged();
                        } else {
                            recycleview_cash_collected.setVisibility(View.GONE);
                            txt_no_cash_update.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycleview_cash_collected.setVisibility(View.GONE);
                        txt_no_cash_update.setVisibility(View.VISIBLE);
                        txt_no_cash_update.setText("Please try again.!");
                    }
                } else {
                    recycleview_cash_collected.setVisibility(View.GONE);
                    txt_no_cash_update.setVisibility(View.VISIBLE);
                    txt_no_cash_update.setText("Please try again.!");
                }
            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetCashTransactionsFailure(Throwable t) {
        swipeRefreshLayout_cash_collected.setRefreshing(false);
        recycleview_cash_collected.setVisibility(View.GONE);
        txt_no_cash_update.setVisibility(View.VISIBLE);
        txt_no_cash_update.setText("Please try again.!");
    }
}
