/*
 * Lists pending cash transactions in a RecyclerView. Each row is styled as a cash transfer or as
 * an expense, based on its reference, type, status and the stored user id. Action buttons in a row
 * send the row's position, transaction reference id and an action string to the registered
 * OnItemClickListener. Tapping an expense's bills link shows a progress dialog and asks
 * GetExpenseImagesService for the images. The service answers through GetExpenseImagesSuccess or
 * GetExpenseImagesFailure on this adapter, which either opens ActivityExpenseImages or hides the
 * tapped row's expense section. The state for that round trip, tappedExpenseLayout and
 * str_expense_from, lives in adapter fields, so it reflects only the last tap.
 */
package com.cylatec.onnpartner.View.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.GetExpenseImagesResponse;
import com.cylatec.onnpartner.Model.PendingTransactionList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetExpenseImagesService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivityExpenseImages;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class CashCollectedAdapter extends RecyclerView.Adapter<CashCollectedAdapter.ViewHolder> implements GetExpenseImagesService.GetExpenseImagesListener {

        private List<PendingTransactionList> cashcollectedList;
        private Context context;
        public OnItemClickListener itemClickListener;
        /**
         * Every onCreateViewHolder call replaces this service, the images adapter and the progress
         * dialog, so these fields hold the ones made with the most recently inflated row.
         */
        public GetExpenseImagesService expenseImagesService = null;
        private ExpenseImagesAdapter expenseImagesAdapter =null;
        /**
         * Each ViewHolder constructor overwrites this with its own row's layout, so only the last
         * created holder's view remains here.
         */
        public LinearLayout expenseLayout;
        /**
         * Handed to each new ExpenseImagesAdapter; nothing in this adapter adds items to it.
         */
        public List<String> expenseImages = new ArrayList<>();
        /**
         * Like expenseLayout, each new ViewHolder points this at its own RecyclerView.
         */
        public RecyclerView expenseImagesView;
        public CustomProgressDialog mCustomProgressDialog = null;
        /**
         * The transfer-from text of the last tapped expense row, passed to ActivityExpenseImages
         * as the expense_from extra.
         */
        public String str_expense_from;
        /**
         * Holds the expense layout of the row whose bills link was tapped last.
         */
        private LinearLayout tappedExpenseLayout;

        /**
         * The list is kept by reference, with no sorting.
         */
        public CashCollectedAdapter(Context context, List<PendingTransactionList> list) {
            this.context=context;
            this.cashcollectedList = list;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


       @Override
       public CashCollectedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
           // This local context from the parent shadows the field, so the service, images adapter
           // and dialog use the parent's context while binding uses the constructor's.
           Context context=parent.getContext();
           View view = LayoutInflater.from(context).inflate(R.layout.cash_collected_item, parent, false);
           // Passing this adapter as the listener sends the service's replies to
           // GetExpenseImagesSuccess and GetExpenseImagesFailure below.
           expenseImagesService = new GetExpenseImagesService(context,CashCollectedAdapter.this);
           expenseImagesAdapter = new ExpenseImagesAdapter(context,expenseImages);

           mCustomProgressDialog = new CustomProgressDialog(context, false);

           return new CashCollectedAdapter.ViewHolder(view);
       }


       @Override
        public void onBindViewHolder(final CashCollectedAdapter.ViewHolder viewHolder, final int position) {

           // Date, amount and description are set on every bind; the rest is set only when status,
           // type and reference are all non-null.
           PendingTransactionList ptl = cashcollectedList.get(position);
           viewHolder.dateText.setText(AppUtils.millisecToDateFormat(ptl.getTransactionDate()));
           viewHolder.amountText.setText(context.getString(R.string.currencey_symbol)+ptl.getAmount());
           viewHolder.descriptionText.setText(ptl.getDescription());

           // If any of the three is null, or the reference is neither TRANSFER nor EXPENSE,
           // visibility and colours stay as the holder last had them.
           if(ptl.getStatus()!=null&&ptl.getTxnType()!=null&&ptl.getTxnReference()!=null) {
               if(ptl.getTxnReference().equalsIgnoreCase("TRANSFER")){
               viewHolder.transactionTypeText.setText("Cash Transfer");
                   // A pending debit transfer is shown in red with the recipient and a pending
                   // label. Any other transfer, whether a credit or not pending, is shown in green
                   // with the sender and the approve/reject layout.
                   if (ptl.getStatus().equalsIgnoreCase("PENDING")&&ptl.getTxnType().equalsIgnoreCase("DEBIT")) {
                       viewHolder.transferToText.setVisibility(View.VISIBLE);
                       viewHolder.transferFromText.setVisibility(View.GONE);
                       viewHolder.statusText.setVisibility(View.VISIBLE);
                       viewHolder.approvalsLayout.setVisibility(View.GONE);
                       viewHolder.expenseApprovalsLayout.setVisibility(View.GONE);
                       viewHolder.amountText.setTextColor(Color.parseColor("#ff0000"));
                       viewHolder.stationText.setVisibility(View.GONE);
                       viewHolder.transferToText.setText(ptl.getTransferTo());
                       viewHolder.statusText.setText("Pending For Approval");
                   } else {
                       viewHolder.transferToText.setVisibility(View.GONE);
                       viewHolder.transferFromText.setVisibility(View.VISIBLE);
                       viewHolder.statusText.setVisibility(View.GONE);
                       viewHolder.approvalsLayout.setVisibility(View.VISIBLE);
                       viewHolder.expenseApprovalsLayout.setVisibility(View.GONE);
                       viewHolder.amountText.setTextColor(Color.parseColor("#4EB100"));
                       viewHolder.stationText.setVisibility(View.GONE);
                       viewHolder.transferFromText.setText(ptl.getTransferFrom());
                   }
               }else if(ptl.getTxnReference().equalsIgnoreCase("EXPENSE")){
                   viewHolder.transactionTypeText.setText("Expense");

                   // Compares the row's user id with the stored KEY_USERID parsed as an int, and a
                   // missing or non-numeric stored value makes Integer.parseInt throw here. The
                   // current user's own expenses show the delete button in red, and others' show
                   // the expense approve/reject layout in green.
                   if(ptl.getUserId() == Integer.parseInt(ManageSharedPreferences.newInstance().getString(context,ManageSharedPreferences.KEY_USERID))){
                       viewHolder.transferToText.setVisibility(View.VISIBLE);
                       viewHolder.transferFromText.setVisibility(View.GONE);
                       viewHolder.statusText.setVisibility(View.VISIBLE);
                       viewHolder.approvalsLayout.setVisibility(View.GONE);
                       viewHolder.expenseApprovalsLayout.setVisibility(View.GONE);
                       viewHolder.stationText.setVisibility(View.VISIBLE);
                       viewHolder.deleteExpenseButton.setVisibility(View.VISIBLE);
                       viewHolder.amountText.setTextColor(Color.parseColor("#ff0000"));
                       viewHolder.transferToText.setText(ptl.getTransferTo());
                       viewHolder.statusText.setText("Pending For Approval");
                   } else {
                       viewHolder.transferToText.setVisibility(View.GONE);
                       viewHolder.transferFromText.setVisibility(View.VISIBLE);
                       viewHolder.statusText.setVisibility(View.GONE);
                       viewHolder.approvalsLayout.setVisibility(View.GONE);
                       viewHolder.expenseApprovalsLayout.setVisibility(View.VISIBLE);
                       viewHolder.amountText.setTextColor(Color.parseColor("#4EB100"));
                       viewHolder.stationText.setVisibility(View.VISIBLE);
                       viewHolder.deleteExpenseButton.setVisibility(View.GONE);
                       viewHolder.transferFromText.setText(ptl.getTransferFrom());
                   }

                   try {
                       // The underline spans the whole label, from 0 to its length; if that fails,
                       // the catch sets the same text without the underline.
                       SpannableString content = new SpannableString("View Bills/Reciepts");
                       content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                       viewHolder.stationText.setText(content);
                   }catch (Exception e){
                       e.printStackTrace();
                       viewHolder.stationText.setText("View Bills/Reciepts");
                   }
                   // A new listener is attached on each bind and captures this bind's position and
                   // holder.
                   viewHolder.stationText.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {

                           // Recorded before the request so the callbacks can hide this row's
                           // expense section when the result is empty or the request fails.
                           tappedExpenseLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.linear_expense);
                           AppUtils.showCustomProgressDialog(mCustomProgressDialog,"Loading...");
                           // Uses the transaction reference id at the position captured at bind
                           // time; str_expense_from is set after the request is sent, and the
                           // success callback reads it when starting ActivityExpenseImages.
                           expenseImagesService.getResponse(cashcollectedList.get(position).getTxnReferenceId());
                           str_expense_from = cashcollectedList.get(position).getTransferFrom();
                       }
                   });
               }
           }
        }

    @Override
    public void GetExpenseImagesSuccess(GetExpenseImagesResponse expenseImagesResponse) {
        // The dialog is dismissed first on every reply; a null response then does nothing more.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
           if (expenseImagesResponse != null) {
               if (expenseImagesResponse.getErrorCode() == 0) {
                   // With error code 0 and at least one image, the list is stored under
                   // KEY_EXPENSE_IMAGES in shared preferences, and the intent carries just the
                   // sender text as an extra.
                   if (expenseImagesResponse.getData().getExpenseImages() != null&&expenseImagesResponse.getData().getExpenseImages().size()>0) {
                       ManageSharedPreferences.newInstance().saveListData(context,expenseImagesResponse.getData().getExpenseImages(),"KEY_EXPENSE_IMAGES");
                       Intent expenseImagesIntent = new Intent(context,ActivityExpenseImages.class);
                       expenseImagesIntent.putExtra("expense_from",str_expense_from);
                       context.startActivity(expenseImagesIntent);
                   } else {
                       // This hides the expense layout of the row whose bills link was tapped.
                       tappedExpenseLayout.setVisibility(View.GONE);
                       AppUtils.showToast(context,"No bills/reciepts uploaded..!");
                   }
               } else {
                   // A non-zero error code is handled the same way as an empty image list.
                   tappedExpenseLayout.setVisibility(View.GONE);
                   AppUtils.showToast(context,"No bills/reciepts uploaded..!");
               }
           }
    }

    @Override
    public void GetExpenseImagesFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // Hides the layout recorded by the last bills tap; these callbacks rely on that tap having
        // set it.
        tappedExpenseLayout.setVisibility(View.GONE);
        AppUtils.showToast(context,"Oops.! Please Try again..!");
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView dateText;
        public TextView transferToText;
        public TextView transferFromText;
        public TextView amountText;
        public TextView stationText;
        public TextView statusText;
        public TextView descriptionText;
        public TextView transactionTypeText;

        public LinearLayout statusLayout;
        public LinearLayout transferToLayout;
        public LinearLayout transferFromLayout;
        public LinearLayout approvalsLayout;

        public LinearLayout expenseApprovalsLayout;

        public Button approveButton;
        public Button rejectButton;
        public Button deleteExpenseButton;

        public RelativeLayout acceptLayout;
        public RelativeLayout rejectLayout;
        public RelativeLayout rejectExpenseLayout;
        public RelativeLayout acceptExpenseLayout;

        /**
         * Looks up each row view once and makes this holder the click handler for all seven action
         * views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txt_done_on_date);
            transferToText = (TextView) itemView.findViewById(R.id.txt_done_for);
            transferFromText = (TextView) itemView.findViewById(R.id.txt_done_from);
            amountText = (TextView) itemView.findViewById(R.id.txt_amount);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            stationText = (TextView) itemView.findViewById(R.id.txt_station_name);

            transferToLayout = (LinearLayout) itemView.findViewById(R.id.linear_transferred_to);
            transferFromLayout = (LinearLayout) itemView.findViewById(R.id.linear_transferred_from);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.linear_status);
            approvalsLayout = (LinearLayout) itemView.findViewById(R.id.linear_approvals);
            // Writes into the adapter's expenseLayout field, not into a field of this holder.
            expenseLayout = (LinearLayout) itemView.findViewById(R.id.linear_expense);
            expenseApprovalsLayout = (LinearLayout) itemView.findViewById(R.id.linear_approvals_expense);

            rejectButton = (Button) itemView.findViewById(R.id.btn_reject_cash);
            approveButton = (Button) itemView.findViewById(R.id.btn_approve_cash);
            deleteExpenseButton = (Button) itemView.findViewById(R.id.btn_delete_expense);

            acceptLayout = (RelativeLayout) itemView.findViewById(R.id.relative_accept);
            rejectLayout = (RelativeLayout) itemView.findViewById(R.id.relative_reject);
            rejectExpenseLayout = (RelativeLayout) itemView.findViewById(R.id.relative_reject_expense);
            acceptExpenseLayout = (RelativeLayout) itemView.findViewById(R.id.relative_accept_expense);

            expenseImagesView =(RecyclerView) itemView.findViewById(R.id.recyclerview_expense_images);
            transactionTypeText = (TextView) itemView.findViewById(R.id.txt_transaction_type);


            // The horizontal layout manager goes on the adapter's expenseImagesView, which this
            // holder has just pointed at its own RecyclerView, along with the images adapter
            // created just before this holder in onCreateViewHolder.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);

            CashCollectedAdapter.this.expenseImagesView.setHasFixedSize(true);
            CashCollectedAdapter.this.expenseImagesView.setLayoutManager(layoutManager);


            CashCollectedAdapter.this.expenseImagesView.setAdapter(expenseImagesAdapter);

            approveButton.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
            acceptLayout.setOnClickListener(this);
            rejectLayout.setOnClickListener(this);
            deleteExpenseButton.setOnClickListener(this);
            acceptExpenseLayout.setOnClickListener(this);
            rejectExpenseLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Approve and reject each map a button and its surrounding layout to the same action,
            // so either tap target works. Each case sends getPosition, the row's transaction
            // reference id and one of approve, reject, delete_expense, accept_expense or
            // reject_expense.
            switch (view.getId()){

                case R.id.btn_approve_cash :
                case R.id.relative_accept:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition(),cashcollectedList.get(getPosition()).getTxnReferenceId(),"approve");
                    }
                    break;

                case R.id.btn_reject_cash :
                case R.id.relative_reject:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition(),cashcollectedList.get(getPosition()).getTxnReferenceId(),"reject");                    }
                    break;

                case R.id.btn_delete_expense :
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition(),cashcollectedList.get(getPosition()).getTxnReferenceId(),"delete_expense");
                    }
                    break;

                case R.id.relative_accept_expense:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition(),cashcollectedList.get(getPosition()).getTxnReferenceId(),"accept_expense");
                    }
                    break;
                case R.id.relative_reject_expense:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition(),cashcollectedList.get(getPosition()).getTxnReferenceId(),"reject_expense");
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, action taps do nothing.
     */
    public void SetOnItemClickListener(final OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * itemId is the transaction reference id, not the position, and action is one of the five
     * strings the ViewHolder sends.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view, int position,String itemId,String action);
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position, and onCreateViewHolder runs for each distinct position shown.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor on each call.
        return cashcollectedList.size();
    }

}
