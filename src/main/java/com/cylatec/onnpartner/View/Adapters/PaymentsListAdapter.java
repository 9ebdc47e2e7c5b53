/*
 * Binds a list of PaymentsList records into rows of the adapter_transaction_log layout for a
 * RecyclerView. The constructor keeps the caller's list by reference. onCreateViewHolder inflates
 * a row and wraps its views in a ViewHolder. onBindViewHolder copies one record's amount, purpose,
 * payment channel, date and name into that row. getItemCount reads the same list, so changes to it
 * show up only after the owner notifies the adapter.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.PaymentsList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

import java.util.List;

public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.ViewHolder>  {

    public Context context;
    public CustomProgressDialog mCustomProgressDialog=null;
    /**
     * Held by reference and not copied here; its size is the row count and each index maps to one
     * row.
     */
    private List<PaymentsList> paymentsListList;
    public PaymentsListAdapter(Context context, List<PaymentsList> paymentsListList) {
        this.context =  context;
        this.paymentsListList = paymentsListList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentsList paymentsList=  paymentsListList.get(position);
        // The currency symbol string resource is put directly in front of the amount's string
        // form, with nothing between them.
        holder.amountText.setText(context.getString(R.string.currencey_symbol)+paymentsList.getAmount());
        holder.paymentForText.setText(paymentsList.getPaymentFor());
        holder.transactionTypeText.setText(paymentsList.getPaymentVia());
        // The transaction date is formatted by AppUtils.millisecToDateFormat before display.
        holder.dateText.setText(AppUtils.millisecToDateFormat(paymentsList.getTransactionDate()));
        // The delete icon in the shared layout is hidden on every row, so these rows offer no
        // delete action.
        holder.deleteImage.setVisibility(View.GONE);
        holder.doneByNameText.setText(paymentsList.getName());
        // The signature block is shown only when the payment purpose is REFUNDBYCASH, in any
        // letter case. The else branch is needed because a recycled holder may still show the
        // block from an earlier row.
        if (paymentsList.getPaymentFor().equalsIgnoreCase("REFUNDBYCASH")){
            holder.signatureLayout.setVisibility(View.VISIBLE);
        } else {
            holder.signatureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        mCustomProgressDialog = new CustomProgressDialog(context,false);
        final View view = inflater.inflate(R.layout.adapter_transaction_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paymentsListList.size();
    }

    /**
     * Looks up each row view by id once, when the holder is created, so binding does not search
     * the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView paymentForText;
        public TextView transactionTypeText;
        public TextView dateText;
        public LinearLayout signatureLayout;
        public TextView doneByNameText;
        public ImageView deleteImage;

        public ViewHolder(View view) {
            super(view);
            amountText = (TextView) view.findViewById(R.id.txt_amount);
            paymentForText = (TextView) view.findViewById(R.id.txt_payment_for);
            transactionTypeText = (TextView) view.findViewById(R.id.txt_transaction_type);
            dateText = (TextView) view.findViewById(R.id.txt_date);
            signatureLayout = (LinearLayout) view.findViewById(R.id.linear_signature);
            deleteImage = (ImageView) view.findViewById(R.id.img_delete_transaction);
            doneByNameText = (TextView) view.findViewById(R.id.txt_done_by_name);

        }


    }


}
