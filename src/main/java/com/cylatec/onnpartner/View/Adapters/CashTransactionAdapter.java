/*
 * Feeds a RecyclerView with cash transaction rows. onCreateViewHolder inflates
 * cash_transaction_item, and the ViewHolder looks up the row's views once. onBindViewHolder then
 * fills those views from the CashTransactionList at the bound position. Binding makes two choices
 * in order: the transaction type sets the amount colour, which counterpart label shows and the
 * credit or debit badge; the reference kind then sets the description text and the icon. The list
 * given to the constructor is kept by reference, so the caller owns it and must notify the adapter
 * when it changes.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.CashTransactionList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.AppUtils;

import java.util.List;

public class CashTransactionAdapter extends RecyclerView.Adapter<CashTransactionAdapter.ViewHolder> {

    private Context context;
    /**
     * Read live by both onBindViewHolder and getItemCount, so its size is the row count.
     */
    private List<CashTransactionList> cashcollectedList;

    public CashTransactionAdapter(Context context, List<CashTransactionList> cashcollectedList) {
        this.context = context;
        this.cashcollectedList = cashcollectedList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CashTransactionList model = this.cashcollectedList.get(position);

        // The transaction date is a millisecond timestamp formatted by AppUtils; longValue unboxes
        // it, so a null date throws a NullPointerException here.
        holder.doneOnDate.setText(AppUtils.millisecToDateFormat(model.getTransactionDate().longValue()));
        // The amount is appended unformatted after the currency symbol resource, e.g. an amount of
        // 250 shows as the symbol followed by 250.
        holder.amount.setText(context.getString(R.string.currencey_symbol)+ model.getAmount());

        // Only "CREDIT", matched in any case, takes the credit branch; every other type string
        // goes to the debit branch. Both branches set all four views explicitly because a recycled
        // holder keeps whatever visibility the previous row left.
        if (model.getTxnType().equalsIgnoreCase("CREDIT")) {
            holder.amount.setTextColor(Color.parseColor("#4EB100"));
            holder.doneFor.setVisibility(View.GONE);
            holder.doneFrom.setVisibility(View.VISIBLE);
            holder.credit.setVisibility(View.VISIBLE);
            holder.debit.setVisibility(View.GONE);
        } else {
            holder.amount.setTextColor(Color.parseColor("#ff0000"));
            holder.doneFrom.setVisibility(View.GONE);
            holder.doneFor.setVisibility(View.VISIBLE);
            holder.credit.setVisibility(View.GONE);
            holder.debit.setVisibility(View.VISIBLE);
        }

        // Shows the type string exactly as received, not normalised to the case tested above.
        holder.status.setText(model.getTxnType());

        // This runs after the type branch and can override it: every reference other than TRANSFER
        // hides both counterpart labels, so only transfers show a from or to party.
        if (model.getTxnReference().equalsIgnoreCase("TRANSFER")) {
            // Both counterpart texts are set, but only the one made visible by the credit or debit
            // branch is seen; transfer descriptions get no reference id prefix.
            holder.doneFor.setText(model.getTransferTo());
            holder.doneFrom.setText(model.getTransferFrom());
            holder.description.setText(model.getDescription());
            holder.transactionTypeImage.setBackgroundResource(R.drawable.ic_cash_amount_transfer);
        } else if(model.getTxnReference().equalsIgnoreCase("BOOKING")) {
            holder.doneFor.setVisibility(View.GONE);
            holder.doneFrom.setVisibility(View.GONE);
            // Non-transfer descriptions join the reference id and the description with a hyphen,
            // e.g. id 1042 and "Cash collected" give "1042-Cash collected".
            holder.description.setText(model.getTxnReferenceId() + "-" + model.getDescription());
            holder.transactionTypeImage.setBackgroundResource(R.drawable.ic_cash_amount_booking);
        } else if(model.getTxnReference().equalsIgnoreCase("RECOVERY")) {
            holder.doneFor.setVisibility(View.GONE);
            holder.doneFrom.setVisibility(View.GONE);
            holder.description.setText(model.getTxnReferenceId() + "-" + model.getDescription());
            holder.transactionTypeImage.setBackgroundResource(R.drawable.ic_cash_amount_recovery);
        } else if(model.getTxnReference().equalsIgnoreCase("EXPENSE")) {
            holder.doneFor.setVisibility(View.GONE);
            holder.doneFrom.setVisibility(View.GONE);
            holder.description.setText(model.getTxnReferenceId() + "-" + model.getDescription());
            holder.transactionTypeImage.setBackgroundResource(R.drawable.ic_cash_amount_expense);
        } else {
            // Any unrecognised reference uses the same description format and falls back to the
            // booking icon.
            holder.doneFor.setVisibility(View.GONE);
            holder.doneFrom.setVisibility(View.GONE);
            holder.description.setText(model.getTxnReferenceId() + "-" + model.getDescription());
            holder.transactionTypeImage.setBackgroundResource(R.drawable.ic_cash_amount_booking);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_transaction_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return cashcollectedList.size();
    }

    /**
     * Caches the row's view lookups so findViewById runs once per inflated row instead of on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView doneOnDate, doneFor, doneFrom, amount, status, description, debit, credit;
        public LinearLayout transferredToLayout, transferredFromLayout, statusLayout;

        public ImageView transactionTypeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            doneOnDate = (TextView) itemView.findViewById(R.id.txt_done_on_date);
            doneFor = (TextView) itemView.findViewById(R.id.txt_done_for);
            doneFrom = (TextView) itemView.findViewById(R.id.txt_done_from);
            amount = (TextView) itemView.findViewById(R.id.txt_amount);
            status = (TextView) itemView.findViewById(R.id.txt_status);
            description = (TextView) itemView.findViewById(R.id.txt_description);
            debit = (TextView) itemView.findViewById(R.id.txt_debit);
            credit = (TextView) itemView.findViewById(R.id.txt_credit);
            transferredToLayout = (LinearLayout) itemView.findViewById(R.id.linear_transferred_to);
            transferredFromLayout = (LinearLayout) itemView.findViewById(R.id.linear_transferred_from);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.linear_status);
            transactionTypeImage = (ImageView) itemView.findViewById(R.id.img_trn_type);
        }
    }
}
