/*
 * Shows a booking's payment transaction log in a RecyclerView and lets users whose stored level is
 * 200 or more delete an entry through DeleteTransactionService. onCreateViewHolder builds the
 * delete service, the progress dialog and the booking model read from shared preferences, and
 * stores them in adapter fields. The click handlers set in onBindViewHolder rely on those fields,
 * so a delete can only start after at least one holder exists. The adapter is also the service's
 * listener: both callbacks close the progress dialog and report the outcome, and a confirmed
 * success restarts HomeActivity as a fresh task.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.DeleteTransactionResponse;
import com.cylatec.onnpartner.Model.PaymentTransactionLogData;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.DeleteTransactionService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivitySignature;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.List;

public class ActivityTransactionDetailsAdapter extends RecyclerView.Adapter<ActivityTransactionDetailsAdapter.ViewHolder>implements DeleteTransactionService.OnDeleteTransactionListener{

    public Context context;
    private List<PaymentTransactionLogData> paymentTransactionLogDatas;
    public AssignedBookingsModel assignedBookingsModel;
    /**
     * Built in onCreateViewHolder and null until the first holder is created.
     */
    public DeleteTransactionService deleteTransactionService=null;
    public CustomProgressDialog mCustomProgressDialog =null;

    public ActivityTransactionDetailsAdapter(Context context, List<PaymentTransactionLogData> paymentTransactionLogDatas) {
        this.context = context;
        this.paymentTransactionLogDatas = paymentTransactionLogDatas;
    }

    /**
     * Failure callback from the delete request: shows a generic toast and closes the spinner
     * opened when the delete was confirmed.
     */
    @Override
    public void DeleteTransactionSendFailure(Throwable e) {
        AppUtils.showToast(context,"Oops something went wrong");
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

    @Override
    public void DeleteTransactionSendSuccess(DeleteTransactionResponse deleteTransactionResponse) {
        // Dismissed before the response is inspected, so the spinner closes in every branch; a
        // null response then shows nothing further.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if(deleteTransactionResponse!=null){
            // An error code of 0 counts as success; any other code shows the server's error
            // message in a dialog whose OK handler is empty.
            if(deleteTransactionResponse.getErrorCode()==0){
                AppUtils.showCustomOkDialog(context,"","Transaction Successfully Deleted","OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,HomeActivity.class);
                        // CLEAR_TASK together with NEW_TASK discards the current task's
                        // activities, so HomeActivity becomes the only screen and back cannot
                        // return to the deleted entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

            }else{
                AppUtils.showCustomOkDialog(context,"",deleteTransactionResponse.getErrorMessage(),"OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, paymentFor, paymentVia, transactionDate, doneByName;
        public LinearLayout signatureLayout;
        public ImageView deleteButton;
        public ViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.txt_amount);
            paymentFor = (TextView) view.findViewById(R.id.txt_payment_for);
            paymentVia = (TextView) view.findViewById(R.id.txt_transaction_type);
            transactionDate = (TextView) view.findViewById(R.id.txt_date);
            signatureLayout = (LinearLayout)view.findViewById(R.id.linear_signature);
            deleteButton = (ImageView)view.findViewById(R.id.img_delete_transaction);
            doneByName = (TextView) view.findViewById(R.id.txt_done_by_name);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listeners below capture this row's entry.
        final PaymentTransactionLogData logData = paymentTransactionLogDatas.get(position);
        holder.amount.setText(context.getString(R.string.currencey_symbol)+logData.getAmount());
        holder.paymentFor.setText(logData.getPaymentFor());
        holder.paymentVia.setText(logData.getPaymentVia());
        holder.transactionDate.setText(AppUtils.millisecToDateFormat(logData.getTransactionDate()));
        holder.doneByName.setText(logData.getName());

        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous row's delete icon state.
        if(ManageSharedPreferences.newInstance().getLong(context,ManageSharedPreferences.KEY_USER_LEVEL)>=200){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // Reattached on every bind so the confirmation acts on the current row's logData and not
        // on an entry the holder showed earlier.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showCustomOkCancelDialog(context, "Delete Transaction", "Do you want to delete this Transaction", "OK", "CANCEL", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog,"Deleting");
                        // Sends the booking and order ids from the stored booking model, this
                        // row's transaction id and its date as formatted by
                        // millisecToDateFormatTrans; the reply arrives in
                        // DeleteTransactionSendSuccess or DeleteTransactionSendFailure. The cancel
                        // button gets a null listener.
                        deleteTransactionService.getResponse(assignedBookingsModel.getBookingId(),
                                assignedBookingsModel.getOrderId(),
                                logData.getTxnId(),AppUtils.millisecToDateFormatTrans(logData.getTransactionDate()));
                    }
                }, null);
            }
        });

        // The signature link appears only for entries whose payment type equals REFUNDBYCASH,
        // ignoring case; getPaymentFor must return a non-null value here.
        if(logData.getPaymentFor().equalsIgnoreCase("REFUNDBYCASH")){
            holder.signatureLayout.setVisibility(View.VISIBLE);
        }else{
            holder.signatureLayout.setVisibility(View.GONE);
        }

        holder.signatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivitySignature.class);
                // ActivitySignature receives the signature URL under the extra key "signature".
                intent.putExtra("signature",logData.getSignatureURL());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every new holder replaces the service, dialog and booking model, so clicks on all rows
        // use the most recently created instances.
        deleteTransactionService = new DeleteTransactionService(context,this);
        mCustomProgressDialog = new CustomProgressDialog(context,false);
        View view = inflater.inflate(R.layout.adapter_transaction_log, parent, false);
        // Rebuilt from the JSON saved under "assigned_booking_model"; the delete request takes its
        // booking and order ids from this model.
        assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel((ManageSharedPreferences.newInstance().getString(context, "assigned_booking_model")));
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return paymentTransactionLogDatas.size();
    }

}
