/*
 * Lists pending transfers and expenses in a swipe-to-refresh list, and lets each row approve,
 * reject or delete its entry through a server call. onCreateView binds the views, creates one
 * service per request type with the fragment as the listener, and starts the first load. Every
 * listener callback then updates the list, the placeholder text or a toast. A successful action
 * shows the progress dialog again and reloads both the pending list and the cash balance; the
 * balance is written to shared preferences. The progress dialog comes from the host activity in
 * onCreate, so the host must be an ActivityCashCollected.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.ApproveExpenseResponse;
import com.cylatec.onnpartner.Model.ApproveTransferResponse;
import com.cylatec.onnpartner.Model.GetCashBalanceResponse;
import com.cylatec.onnpartner.Model.GetPendingTransactionsResponse;
import com.cylatec.onnpartner.Model.PendingTransactionList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ApproveExpenseService;
import com.cylatec.onnpartner.Services.ApproveTransferService;
import com.cylatec.onnpartner.Services.DeleteExpenseService;
import com.cylatec.onnpartner.Services.GetCashBalanceService;
import com.cylatec.onnpartner.Services.GetPendingTransactionsService;
import com.cylatec.onnpartner.Services.RejectExpenseService;
import com.cylatec.onnpartner.Services.RejectTransferService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivityCashCollected;
import com.cylatec.onnpartner.View.Adapters.CashCollectedAdapter;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PendingTransactionsFragment extends BaseFragment implements
        GetPendingTransactionsService.GetPendingTransactionsListener,
        ApproveTransferService.ApproveTransferListener,
        RejectTransferService.RejectTransferListener,
        GetCashBalanceService.OnGetCashBalanceListener,
        ApproveExpenseService.ApproveExpenseListener,
        RejectExpenseService.RejectExpenseListener,
        DeleteExpenseService.DeleteExpenseListener{

    /**
     * These three views are null until onCreateView binds them; every callback below uses them
     * without checking.
     */
    @Bind(R.id.swipeRefreshLayout_cash_collected)
    public SwipeRefreshLayout swipeRefreshLayout_cash_collected;
    @Bind(R.id.recycleview_cash_collected)
    public RecyclerView recycleview_cash_collected;
    @Bind(R.id.txt_no_cash_update)
    public TextView txt_no_cash_update;

    /**
     * One list instance lives for the whole fragment. Each successful load clears and refills it,
     * and each new adapter is handed this same list.
     */
    public List<PendingTransactionList> pendingTransactions = new ArrayList<>();
    private GetPendingTransactionsService getPendingTransactionsService;
    private ApproveTransferService approveTransferService;
    private RejectTransferService rejectTransferService;
    private GetCashBalanceService getCashBalanceService;
    private ApproveExpenseService approveExpenseService;
    private RejectExpenseService rejectExpenseService;
    private DeleteExpenseService deleteExpenseService;

    /**
     * A new adapter replaces this one on every non-empty load.
     */
    public CashCollectedAdapter cashCollectedAdapter;

    /**
     * The host activity owns this dialog. Action clicks show it; every action callback and every
     * pending-list callback dismisses it.
     */
    private CustomProgressDialog mCustomProgressDialog = null;

    /**
     * Holds the layout's original placeholder text, because the error paths overwrite that text
     * and the empty-list path needs to restore it.
     */
    private CharSequence emptyListText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mCustomProgressDialog = ((ActivityCashCollected) getActivity()).getCustomProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pending_transactions, container, false);
        ButterKnife.bind(this, view);
        // This must come after bind, or txt_no_cash_update is still null.
        emptyListText = txt_no_cash_update.getText();
        // The services are rebuilt each time the view is recreated. Each one reports back to this
        // fragment through the listener interfaces it implements.
        getPendingTransactionsService = new GetPendingTransactionsService(getActivity(), this);
        approveTransferService = new ApproveTransferService(getActivity(), this);
        rejectTransferService = new RejectTransferService(getActivity(), this);
        getCashBalanceService = new GetCashBalanceService(getActivity(), this);
        approveExpenseService = new ApproveExpenseService(getActivity(), this);
        rejectExpenseService = new RejectExpenseService(getActivity(), this);
        deleteExpenseService = new DeleteExpenseService(getActivity(), this);

        recycleview_cash_collected.setHasFixedSize(true);
        recycleview_cash_collected.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The spinner is switched on by hand because this first load is not triggered by a swipe.
        // Both pending-list callbacks switch it off again.
        swipeRefreshLayout_cash_collected.setRefreshing(true);
        getPendingTransactionsService.getResponse();
        // Later loads come only from the swipe gesture or from the reload after a successful
        // action.
        swipeRefreshLayout_cash_collected.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPendingTransactionsService.getResponse();
            }
        });

        return view;
    }

    @Override
    public void GetPendingTransactionsSuccess(GetPendingTransactionsResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_cash_collected.setRefreshing(false);

        if (response != null) {
            if (response.getErrorCode() == 0) {
                // Clearing before adding keeps repeated refreshes from duplicating rows; for
                // example, two loads of 3 rows still leave 3.
                pendingTransactions.clear();

                recycleview_cash_collected.setVisibility(View.VISIBLE);
                txt_no_cash_update.setVisibility(View.GONE);

                if (response.getData() != null) {
                    // The rows are copied one by one into the shared list rather than the
                    // response's list being used directly.
                    if (response.getData().getPendingTransactionList() != null && response.getData().getPendingTransactionList().size() > 0) {
                        for (PendingTransactionList requestedData : response.getData().getPendingTransactionList()) {
                            pendingTransactions.add(requestedData);
                        }

                        // Because the adapter is recreated on each load, the click listener has to
                        // be attached again right after.
                        cashCollectedAdapter = new CashCollectedAdapter(getActivity(), pendingTransactions);
                        recycleview_cash_collected.setAdapter(cashCollectedAdapter);
                        cashCollectedAdapter.notifyDataSetChanged();

                        cashCollectedAdapter.SetOnItemClickListener(new CashCollectedAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, String transId, String callFrom) {
                                if (callFrom.equalsIgnoreCase("approve")) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Approving...");
                                    approveTransferService.getResponse(transId);
                                } else if (callFrom.equalsIgnoreCase("reject")) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Rejecting...");
                                    rejectTransferService.getResponse(transId);
                                } else if (callFrom.equalsIgnoreCase("delete_expense")) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Deleting...");
                                    deleteExpenseService.getResponse(transId);
                                } else if (callFrom.equalsIgnoreCase("accept_expense")) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Approving...");
                                    approveExpenseService.getResponse(transId);
                                } else if (callFrom.equalsIgnoreCase("reject_expense")) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Rejecting...");
                                    rejectExpenseService.getResponse(transId);
                                }
                            }
                        });

                    } else {
                        // The placeholder text goes back to the layout's own text, so an earlier
                        // error message is not shown for an empty list.
                        recycleview_cash_collected.setVisibility(View.GONE);
                        txt_no_cash_update.setVisibility(View.VISIBLE);
                        txt_no_cash_update.setText(emptyListText);
                    }
                }

            } else {
                // A nonzero error code hides the list. The same server message appears both as a
                // toast and in the placeholder.
                AppUtils.showToast(getActivity(), response.getErrorMessage());

                recycleview_cash_collected.setVisibility(View.GONE);
                txt_no_cash_update.setVisibility(View.VISIBLE);
                txt_no_cash_update.setText(response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetPendingTransactionsFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_cash_collected.setRefreshing(false);

        recycleview_cash_collected.setVisibility(View.GONE);
        txt_no_cash_update.setVisibility(View.VISIBLE);
        txt_no_cash_update.setText("Please Try again..!");
    }

    @Override
    public void GetApproveTransferSuccess(ApproveTransferResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request accepted and amount added to your wallet");

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Fetching Data");
                getPendingTransactionsService.getResponse();
                getCashBalanceService.getResponse();

            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    /**
     * A failed approval leaves the list as it was; the user can retry from the same row.
     */
    @Override
    public void GetApproveTransferFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void GetRejectTransferSuccess(ApproveTransferResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request rejected");

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Fetching Data");
                getPendingTransactionsService.getResponse();
                getCashBalanceService.getResponse();

            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetRejectTransferFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void onGetCashBalanceSuccess(GetCashBalanceResponse response) {
        if (response != null) {
            if (response.getErrorCode() == 0) {
                if (response.getGetBalanceData().getCashBalance() != null) {
                    ManageSharedPreferences.newInstance().saveString(getActivity(), "" + response.getGetBalanceData().getCashBalance(), ManageSharedPreferences.CASH_COLLECTED);
                }
            }
        }
    }

    /**
     * A failed balance request is ignored, so the stored balance keeps its previous value.
     */
    @Override
    public void onGetCashBalanceFailure(Throwable t) {

    }

    @Override
    public void GetApproveExpenseSuccess(ApproveExpenseResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request approved..!");

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Fetching Data");
                getPendingTransactionsService.getResponse();
                getCashBalanceService.getResponse();

            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetApproveExpenseFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void GetRejectExpenseSuccess(ApproveExpenseResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request rejected..!");

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Fetching Data");
                getPendingTransactionsService.getResponse();
                getCashBalanceService.getResponse();

            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetRejectExpenseFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }

    @Override
    public void GetDeleteExpenseSuccess(ApproveExpenseResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.showToast(getActivity(), "Request deleted..!");

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Fetching Data");
                getPendingTransactionsService.getResponse();
                getCashBalanceService.getResponse();

            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        }
    }

    @Override
    public void GetDeleteExpenseFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), "Can't complete the request");
    }
}
