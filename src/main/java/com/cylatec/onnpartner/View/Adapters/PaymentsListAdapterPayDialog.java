/*
 * Shows a list of PayablesList charges as compact "type : amount" rows for a RecyclerView, reusing
 * the adapter_transaction_log layout. Each bind hides the layout's card section and shows its
 * payments section. Only the charge-type and amount views are filled; the other views keep what
 * the layout defines. The list passed to the constructor is kept by reference and drives both the
 * item count and binding.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.PayablesList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

import java.util.List;

public class PaymentsListAdapterPayDialog extends RecyclerView.Adapter<PaymentsListAdapterPayDialog.ViewHolder>  {

    public Context context;
    public CustomProgressDialog mCustomProgressDialog=null;
    private List<PayablesList> paymentsListList;
    public PaymentsListAdapterPayDialog(Context context, List<PayablesList> paymentsListList) {
        this.context =  context;
        this.paymentsListList = paymentsListList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both visibilities are set on every bind, so a recycled row always shows the payments
        // section and never the card section.
        holder.paymentsCardView.setVisibility(View.GONE);
        holder.paymentsLayout.setVisibility(View.VISIBLE);
        // Turns a raw charge type into a label. Underscores become spaces, all letters go lower
        // case, then the first letter is upper-cased, so LATE_FEE becomes "late fee" and then
        // "Late fee". The charge type must be non-null and non-empty, because substring(0, 1)
        // needs at least one character.
        String charge_type = paymentsListList.get(position).getChargeType();
        charge_type = charge_type.replace("_", " ");
        charge_type = charge_type.toLowerCase();

        charge_type = charge_type.substring(0, 1).toUpperCase() + charge_type.substring(1);

        // The label ends with " : " so the amount view beside it reads as its value.
        holder.paymentTypeText.setText(charge_type+" : ");
        // The amount is shown after the currency symbol string resource, with no separator.
        holder.amountPaidText.setText(context.getString(R.string.currencey_symbol)+paymentsListList.get(position).getAmount());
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
     * Looks up the shared layout's views once per holder. Binding writes only to paymentsCardView,
     * paymentsLayout, paymentTypeText and amountPaidText.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView paymentForText;
        public TextView transactionTypeText;
        public TextView dateText;
        public LinearLayout signatureLayout;
        public TextView doneByNameText;
        public ImageView deleteImage;
        public CardView paymentsCardView;
        public LinearLayout paymentsLayout;
        public TextView paymentTypeText;
        public TextView amountPaidText;

        public ViewHolder(View view) {
            super(view);
            amountText = (TextView) view.findViewById(R.id.txt_amount);
            paymentForText = (TextView) view.findViewById(R.id.txt_payment_for);
            transactionTypeText = (TextView) view.findViewById(R.id.txt_transaction_type);
            dateText = (TextView) view.findViewById(R.id.txt_date);
            signatureLayout = (LinearLayout) view.findViewById(R.id.linear_signature);
            deleteImage = (ImageView) view.findViewById(R.id.img_delete_transaction);
            doneByNameText = (TextView) view.findViewById(R.id.txt_done_by_name);
            paymentsCardView = (CardView) view.findViewById(R.id.cardview_payments);
            paymentsLayout =(LinearLayout) view.findViewById(R.id.linear_payments);
            paymentTypeText = (TextView) view.findViewById(R.id.txt_payment_type);
            amountPaidText = (TextView) view.findViewById(R.id.txt_amount_paid);
        }


    }


}
