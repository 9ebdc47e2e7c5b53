/*
 * Runs the return step of a booking where penalties are settled: it shows the amounts owed,
 * collects them by cash, Paytm (OTP or manual transfer), card or UPI, handles deposit refunds, and
 * finally marks the booking returned. Shared preferences carry most of the state passed between
 * this screen and the ones it starts: the booking JSON, the penalty payment type, the amount, the
 * card result flag and the refund signature flags. The cash, Paytm and refund paths write a
 * transaction-history entry whose success calls getbookingpenalties, and that callback redraws the
 * amounts and relabels btnMarkAsReturned as Collect, Refund or Complete Booking. The card path
 * instead refetches from onResume when it finds Card_Success in preferences. The button's click
 * handler branches on that label, so the expected order is fetch penalties, collect or refund,
 * then complete; the "page" extra picks the detail flow, the TARIFF or PENALTY tag and the back
 * behaviour.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BookingReq;
import com.cylatec.onnpartner.Model.GetAddLogForTransactionTableResponse;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesResponse;
import com.cylatec.onnpartner.Model.MarkBookingAsReturnedResponse;
import com.cylatec.onnpartner.Model.PaytmCheckStatusResponse;
import com.cylatec.onnpartner.Model.PaytmWithdrawnResponse;
import com.cylatec.onnpartner.Model.TransactionHistorySendResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetAddLogForTransactionTable;
import com.cylatec.onnpartner.Services.GetBookingPenaltiesService;
import com.cylatec.onnpartner.Services.MarkBookingAsReturnedService;
import com.cylatec.onnpartner.Services.PaytmCheckStatusService;
import com.cylatec.onnpartner.Services.PaytmWithdrawnService;
import com.cylatec.onnpartner.Services.TransactionHistorySendService;
import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.mSwipe.ActivitymSWipePayment;
import com.cylatec.onnpartner.mSwipe.AppPrefrences;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PenaltyPaymentActivity extends BaseActivity implements MarkBookingAsReturnedService.onMarkBookingAsReturnedListener,
        TransactionHistorySendService.OnTransactionHistorySendListener, GetBookingPenaltiesService.onGetBookingPenaltiesListener,
        GetAddLogForTransactionTable.onGetAddLogForTransactionTableListener,
        PaytmWithdrawnService.OnPaytmWithdrawnListener,
        PaytmCheckStatusService.OnPaytmCheckStatusListener {
    /**
     * Static so the static helper methods and other classes can reach these views; each onCreate
     * reassigns them with findViewById, so they point at the views of the most recently created
     * instance.
     */
    public static Button btnCardPayment, btnMarkAsReturned, btnPaytmPayment;
    public static LinearLayout linear_payments;

    @Bind(R.id.extension_details)
    public ImageView extension_details;
    @Bind(R.id.SwitchCardCash)
    public Switch SwitchCardCash;
    @Bind(R.id.labelCash)
    public TextView labelCash;
    @Bind(R.id.layout_total_extnsion)
    public LinearLayout layout_total_extnsion;
    @Bind(R.id.total_extension_charge)
    public TextView total_extension_charge;
    @Bind(R.id.labelCard)
    public TextView labelCard;
    public ImageView itemImage = null;
    public ImageView itemImage1 = null;
    @Bind(R.id.linear_refund)
    public LinearLayout linear_refund;
    @Bind(R.id.txt_refund_amount)
    public TextView txt_refund_amount;
    @Bind(R.id.txt_amount_penalty)
    public TextView txt_amount_penalty;
    public Button btnChat = null;
    public Button btnBikeDetails = null;
    public TextView textView = null;
    @Bind(R.id.linear_penalty_details)
    public LinearLayout linear_penalty_details;
    @Bind(R.id.linear_overspeed_details)
    public LinearLayout linear_overspeed_details;
    @Bind(R.id.drop_down)
    public ImageView imageView;
    @Bind(R.id.drop_down_total_amount)
    public ImageView imageView_total_amount;
    @Bind(R.id.drop_down_settled_amount)
    public ImageView imageView_settled_amount;
    @Bind(R.id.switch_layout)
    public LinearLayout switch_layout;
    @Bind(R.id.swipeRefreshLayout_penalty_details)
    public SwipeRefreshLayout swipeRefreshLayout_penalty_details;
    @Bind(R.id.linear_refresh_booking)
    public LinearLayout linear_refresh_booking;
    @Bind(R.id.linear_update_booking)
    public LinearLayout linear_update_booking;
    @Bind(R.id.linear_total_penalty)
    public LinearLayout linear_total_penalty;
    /**
     * Set once in onCreate from the stored booking; amounttobeCollected is the text form of the
     * collectable amount, for example 250.0 becomes "250.0".
     */
    public static String customerPhoneNo, amounttobeCollected;
    public static TextView txt_amount_paid_status;
    @Bind(R.id.txt_security_deposit_type)
    public TextView txt_security_deposit_type;

    /**
     * Request code matched in onRequestPermissionsResult; PERMISSIONS_STORAGE lists the single
     * permission asked for under this code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * S3 object key for the refund signature, built in onCreate as userId/orderId/Signature.png
     * and read through getSignatureObject when an upload completes; being static, it holds the
     * value from the last onCreate.
     */
    private static String SIGNATURE_OBJECT = "";
    private TransferUtility transferUtility;
    @Bind(R.id.amountToBeCollected)
    public TextView amountToBeCollected;
    @Bind(R.id.totalPenalties)
    public TextView totalPenalties;
    @Bind(R.id.refundAmount)
    public TextView refundAmount;
    @Bind(R.id.relative_refund_amount)
    public RelativeLayout relative_refund_amount;
    @Bind(R.id.relative_security_deposit)
    public RelativeLayout relative_security_deposit;
    @Bind(R.id.securityDeposit)
    public TextView securityDeposit;
    /**
     * Working copy of the booking, parsed from the "assigned_booking_model" preference in onCreate
     * and again in onResume; onGetBookingPenaltiesSuccess replaces its penalty charges and writes
     * the whole model back to that preference.
     */
    public AssignedBookingsModel assignedBooking;
    public Dialog dialog_payment_options, dialog_cash, dialog_paytm, dialog_paytm_manual, dialog_upi_pay;
    public Dialog dialog, dialog_extra;
    @Bind(R.id.txt_totalAmount)
    public TextView txt_total_amount;
    @Bind(R.id.txt_settled_amount)
    public TextView txt_settled_amount;
    @Bind(R.id.txt_as_text)
    public TextView txt_as_text;
    public EditText edt_accepted_cash_amount, edt_accepted_paytm_amount;
    @Bind(R.id.btnCashPayment)
    public Button btnCashPayment;
    /**
     * Status line below the amounts, static like the buttons above; it carries messages such as
     * "No amount to be collected from customer" or the refund notice.
     */
    public static TextView txt_msg_amount;
    public static Button txtAmountCollected;
    public Button btn_check_paytm_status;
    /**
     * Milliseconds from the "start_time" extra; the Complete Booking click subtracts it from
     * endTime to get the time taken.
     */
    public long startTime;
    public long endTime;
    /**
     * Filled only in the Complete Booking click just before completeBooking runs; durationSeconds
     * is the full elapsed seconds and is what markAsReturned sends, while the display text reduces
     * it modulo 60.
     */
    public Long durationMinutes;
    public Long durationSeconds;
    public TransactionHistorySendService transactionHistorySendService = null;
    /**
     * amount_cash records the last amount taken on the cash, Paytm OTP, manual Paytm or
     * cash-refund path, parsed from the entered text or the refund amount.
     */
    public Double amount_swipe = 0.0, amount_cash = 0.0;
    public MarkBookingAsReturnedService markBookingAsReturnedService = null;
    public GetBookingPenaltiesService getBookingPenaltiesService = null;
    public GetAddLogForTransactionTable getAddLogForTransactionTableService = null;
    /**
     * paytmTransactionId is generated on each Paytm OTP attempt and reused by the status check and
     * by the history entries as their reference, so a check-status tap queries the latest attempt.
     */
    public String paytmTransactionId, orderIdFeatureMazza;
    public PaytmWithdrawnService paytmWithdrawnService = null;
    public PaytmCheckStatusService paytmCheckStatusService = null;

    /**
     * Encodes str as a QR code w pixels wide and a fixed 700 high and paints set modules black and
     * unset modules white in an ARGB_8888 bitmap; for example w = 700 needs a 700 x 700 pixel
     * array of 490000 ints. An IllegalArgumentException from the encoder gives null, while a
     * WriterException propagates to the caller.
     */
    public static Bitmap encodeAsBitmap(String str, int w) throws WriterException {
        int QRCODE_HEIGHT = 700;
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, w, QRCODE_HEIGHT, null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        // Fills a row-major pixel array: row y starts at y * width, so with width 700 the pixel at
        // x = 3, y = 2 sits at index 1403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qrbitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        qrbitmap.setPixels(pixels, 0, w, 0, 0, width, height);
        return qrbitmap;
    }

    public String str_time_taken = "";
    public String str_payment_type = "";
    /** "Card" once a card payment has succeeded here; the refetch after it settles as this type. */
    public String penaltyPaymentType = "Cash";
    public boolean isCashPaymentAllowed = false;

    /**
     * Shows the "calculate_penalty" progress dialog and starts a fresh penalties request for the
     * current booking id; the result arrives in onGetBookingPenaltiesSuccess or
     * onGetBookingPenaltiesFailure, which dismiss that dialog and stop the swipe-refresh spinner.
     */
    private void getbookingpenalties() {
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.calculate_penalty));
        getBookingPenaltiesService = new GetBookingPenaltiesService(this, this);
        getBookingPenaltiesService.getResponse(assignedBooking.getBookingId());
    }

    /**
     * Sends a cash penalty entry through transactionHistorySendService after checking the entered
     * amount again; the amount may be less than the penalty but not more. For example, with
     * txt_amount_penalty at 500, an entry of 600 shows "Invalid Amount" and nothing is sent, while
     * 300 is sent as a 300.0 cash payment. signatureURL goes into the entry unchanged and may be
     * empty.
     */
    private void logCashTransaction(String signatureURL) {
        if (edt_accepted_cash_amount.getText().toString().equalsIgnoreCase("")) {
            AppUtils.showToast(getApplicationContext(), "Enter the amount to be collected");
        } else {
            // The upper bound is the text of txt_amount_penalty, which holds the collectable
            // amount as written by onCreate or the last penalties fetch; Double.parseDouble throws
            // NumberFormatException on text that is not a number.
            if (Double.parseDouble(edt_accepted_cash_amount.getText().toString()) > Double.parseDouble(txt_amount_penalty.getText().toString())) {
                AppUtils.showToast(getApplicationContext(), "Invalid Amount");
            } else {
                // Clears the card-flow marker and records "Cash" as the penalty payment type,
                // which markAsReturned later sends when the booking is completed.
                ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                // The "extra_details" page tags the entry TARIFF and every other page tags it
                // PENALTY; the timestamp is device local time with a fixed " +0530" suffix
                // appended, not a converted zone.
                if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                    transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", "", "", "", "Cash", "", "", Double.parseDouble("" + edt_accepted_cash_amount.getText().toString()), "", "", "", "", "", "Cash", "TARIFF", signatureURL, assignedBooking.getOrderId());
                } else {
                    transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", "", "", "", "Cash", "", "", Double.parseDouble("" + edt_accepted_cash_amount.getText().toString()), "", "", "", "", "", "Cash", "PENALTY", signatureURL, assignedBooking.getOrderId());
                }
                str_payment_type = "as Cash";
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                amount_cash = Double.parseDouble(edt_accepted_cash_amount.getText().toString());
                dialog_cash.dismiss();
            }
        }
    }

    /**
     * Reacts to an S3 transfer of the signature image: a completed upload logs the cash
     * transaction with the signature URL, a cancelled one logs it without a URL, and an error only
     * dismisses the progress dialog, so nothing is logged.
     */
    public class UploadListener implements TransferListener {

        @Override
        public void onStateChanged(int id, TransferState state) {
            if (state == TransferState.COMPLETED) {
                // Handle a completed upload
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                // The URL is a fixed bucket prefix followed by the key from getSignatureObject.
                // The "signature" status saved next is the same flag onResume treats as a finished
                // cash refund, and onTransactionHistorySendSuccess clears both values.
                String signatureURL = "https://s3-ap-southeast-1.amazonaws.com/example-bucket/production/" + getSignatureObject();
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), signatureURL, ManageSharedPreferences.KEY_SIGNATURE_URL);
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "signature", ManageSharedPreferences.KEY_SIGNATURE_STATUS);
                logCashTransaction(signatureURL);
            } else if (state == TransferState.CANCELED) {
                logCashTransaction("");
            }
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
        }

        @Override
        public void onError(int id, Exception ex) {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }

    }

    /*
     * Starts mark booking as returned api service
     */
    private void markAsReturned() {
        // Completion needs network; the payment type and amount come from preferences, not from
        // fields, so the values sent are whatever the last payment path or fetch stored.
        // Float.parseFloat of the stored amount, for example "250.0", gives 250.0f and throws
        // NumberFormatException if the text is not a number.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.updating_booking));
            markBookingAsReturnedService = new MarkBookingAsReturnedService(this, this);
            markBookingAsReturnedService.getResponse(ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY),
                    "Paid", Float.parseFloat(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                            ManageSharedPreferences.KEY_MSWIPE_AMOUNT)), assignedBooking.getBookingId(), durationSeconds);
        } else {
            AppUtils.showToast(this, getString(R.string.error_network));
        }
    }

    /*
    Asks for confirmation before leaving without completing the booking
     */
    private void showExitDialog() {
        // Confirming goes to HomeActivity, resets BookingReq and finishes; cancelling passes a
        // null listener and leaves the screen as it is.
        AppUtils.showCustomOkCancelDialog(this, getString(R.string.alert),
                "Are you sure want to exit without completing the booking", getString(R.string.ok_button),
                getString(R.string.cancel_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PenaltyPaymentActivity.this, HomeActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts Home as the root of a fresh
                        // task, so back from Home cannot return to this booking flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        BookingReq.reset();
                        finish();
                    }
                }, null);

    }

    /**
     * Returns a folder under the shared Pictures directory; the result of mkdirs is not checked,
     * so the File comes back whether or not the folder could be created.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        file.mkdirs();
        return file;
    }

    @Override
    public void onBackPressed() {
        // Only the "not_details" page asks for confirmation before leaving; other pages close
        // normally. Each page check here and below calls equalsIgnoreCase on the extra directly,
        // so the "page" extra has to be present.
        if (getIntent().getStringExtra("page").equalsIgnoreCase("not_details")) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds views, loads the booking from preferences, creates the three reusable services, fills
     * the amount texts and sets the starting mode. Detail pages ("details", "extra_details") fetch
     * penalties from the server first, while other pages decide the mode from the stored booking
     * right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_penalty_payment);
        ButterKnife.bind(this);
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("PenalityPaymentDetails");
        Intent intent = getIntent();
        intent.getStringExtra("start_time");
        // Long.parseLong throws NumberFormatException if "start_time" is missing or not numeric,
        // so callers must pass it as a string of milliseconds.
        startTime = Long.parseLong(intent.getStringExtra("start_time"));
        assignedBooking = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model"));
        transferUtility = AmazonUploadS3.getTransferUtility(this);
        // For example userId 42 and orderId ORD1 give the key "42/ORD1/Signature.png", one object
        // per order.
        SIGNATURE_OBJECT = assignedBooking.getUserId() + "/" + assignedBooking.getOrderId() + "/" + "Signature.png";
        mCustomProgressDialog = getCustomProgressDialog();
        transactionHistorySendService = new TransactionHistorySendService(getApplicationContext(), this);
        paytmWithdrawnService = new PaytmWithdrawnService(getApplicationContext(), this);
        paytmCheckStatusService = new PaytmCheckStatusService(getApplicationContext(), this);
        totalPenalties.setText(getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getTotalPenalties());
        securityDeposit.setText("- " + getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getSecurityDeposit());
        amountToBeCollected.setText(getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected());
        refundAmount.setText(getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount());
        txt_total_amount.setText(getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getTotalAmount());
        txt_settled_amount.setText(getString(R.string.currencey_symbol) + assignedBooking.getDeliveryPenaltyCharges().getSettledAmount());
        // The deposit, overspeed and refund rows appear only for a non-null value above zero; null
        // and zero both hide the row.
        if (assignedBooking.getDeliveryPenaltyCharges().getSecurityDeposit() != null) {
            if (assignedBooking.getDeliveryPenaltyCharges().getSecurityDeposit() > 0) {
                relative_security_deposit.setVisibility(View.VISIBLE);
            } else {
                relative_security_deposit.setVisibility(View.GONE);
            }
        } else {
            relative_security_deposit.setVisibility(View.GONE);
        }
        if (assignedBooking.getDeliveryPenaltyCharges().getOverSpeedingPenalty() != null) {
            if (assignedBooking.getDeliveryPenaltyCharges().getOverSpeedingPenalty() > 0) {
                linear_overspeed_details.setVisibility(View.VISIBLE);
            } else {
                linear_overspeed_details.setVisibility(View.GONE);
            }
        } else {
            linear_overspeed_details.setVisibility(View.GONE);
        }
        if (assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() != null) {
            if (assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() > 0) {
                relative_refund_amount.setVisibility(View.VISIBLE);
            } else {
                relative_refund_amount.setVisibility(View.GONE);
            }
        } else {
            relative_refund_amount.setVisibility(View.GONE);
        }
        customerPhoneNo = assignedBooking.getCustomerPhoneNumber();
        amounttobeCollected = "" + assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected();
        txt_msg_amount = (TextView) findViewById(R.id.txt_msg_amount);
        btnCardPayment = (Button) findViewById(R.id.btnCardPayment);
        btnMarkAsReturned = (Button) findViewById(R.id.btnMarkAsReturned);
        btnPaytmPayment = (Button) findViewById(R.id.btnPaytmPayment);
        // These preference values are read by other parts of the flow: markAsReturned parses
        // KEY_MSWIPE_AMOUNT, and every penalties fetch overwrites it with the fresh amount.
        ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, assignedBooking.getCustomerPhoneNumber(), ManageSharedPreferences.KEY_MSWIPE_PHONE);
        ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "" + assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected(), ManageSharedPreferences.KEY_MSWIPE_AMOUNT);
        // A stored user level of 200 or more, for example 250, shows the update-booking row and
        // hides the refresh row; a lower level such as 100 gets the refresh row instead.
        if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL) >= 200) {
            linear_update_booking.setVisibility(View.VISIBLE);
            linear_refresh_booking.setVisibility(View.GONE);
        } else {
            linear_update_booking.setVisibility(View.GONE);
            linear_refresh_booking.setVisibility(View.VISIBLE);
        }
        linear_overspeed_details.setOnClickListener(v -> {
            Intent intent1 = new Intent(getApplicationContext(), ActivityOverSpeedDetails.class);
            intent1.putExtra("orderId", assignedBooking.getOrderId());
            startActivity(intent1);
        });
        linear_update_booking.setOnClickListener(v -> {
            Intent intent1 = new Intent(getApplicationContext(), ActivityUpdateBooking.class);
            intent1.putExtra("key_update_booking_class", "key_update_booking_class_penalty_payment");
            startActivity(intent1);
        });
        // Detail pages wait for the server figures, so the mode and button label are set in
        // onGetBookingPenaltiesSuccess; other pages use the charges already stored with the
        // booking.
        if (getIntent().getStringExtra("page").equalsIgnoreCase("details")
                || getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
            getbookingpenalties();
        } else {
            // Nothing is owed, so the payment controls are hidden and the button becomes Complete
            // Booking with "Cash" as the recorded payment type; a positive refund then overrides
            // this and turns the button into Refund.
            if (assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected() <= 0) {
                switch_layout.setVisibility(View.GONE);
                btnCardPayment.setVisibility(View.GONE);
                btnPaytmPayment.setVisibility(View.GONE);
                btnMarkAsReturned.setText("Complete Booking");
                linear_penalty_details.setVisibility(View.GONE);
                SwitchCardCash.setVisibility(View.INVISIBLE);
                labelCard.setVisibility(View.INVISIBLE);
                labelCash.setVisibility(View.INVISIBLE);
                SwitchCardCash.setEnabled(false);
                txt_msg_amount.setVisibility(View.VISIBLE);
                txt_msg_amount.setText("No amount to be collected from customer");
                ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                if (assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() != null && assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() > 0) {
                    ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "security_deposit", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_STATUS);
                    switch_layout.setVisibility(View.GONE);
                    linear_penalty_details.setVisibility(View.GONE);
                    linear_refund.setVisibility(View.VISIBLE);
                    btnCardPayment.setVisibility(View.GONE);
                    btnPaytmPayment.setVisibility(View.GONE);
                    btnMarkAsReturned.setText("Refund");
                    btnMarkAsReturned.setVisibility(View.VISIBLE);
                    SwitchCardCash.setVisibility(View.INVISIBLE);
                    labelCard.setVisibility(View.INVISIBLE);
                    labelCash.setVisibility(View.INVISIBLE);
                    SwitchCardCash.setEnabled(false);
                    txt_msg_amount.setVisibility(View.GONE);
                    txt_refund_amount.setText("" + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount());
                }
            } else {
                // Something is owed: the penalty section is shown and txt_amount_penalty gets the
                // amount that later bounds every payment entry. The button keeps its layout text
                // here, so a click reaches the payment-options branch unless that text is one of
                // the two labels the handler checks first.
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "penalty", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_STATUS);
                switch_layout.setVisibility(View.GONE);
                linear_penalty_details.setVisibility(View.VISIBLE);
                btnMarkAsReturned.setVisibility(View.VISIBLE);
                SwitchCardCash.setVisibility(View.INVISIBLE);
                labelCard.setVisibility(View.INVISIBLE);
                labelCash.setVisibility(View.INVISIBLE);
                SwitchCardCash.setEnabled(false);
                txt_msg_amount.setVisibility(View.GONE);
                txt_amount_penalty.setText("" + assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected());
                ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
            }
        }

        /*
         * Refresh booking details
         */
        linear_refresh_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBookingPenalties(PenaltyPaymentActivity.this);
            }
        });
        swipeRefreshLayout_penalty_details.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshBookingPenalties(PenaltyPaymentActivity.this);
            }
        });
        txt_security_deposit_type.setText("Security Deposit (" + ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE) + ")");
        // The extension total appears only when the booking has at least one extension log entry;
        // the figure comes from BookingReq, not from the penalty charges.
        if (assignedBooking.getBookingExtensionLog() != null && assignedBooking.getBookingExtensionLog().size() > 0) {
            layout_total_extnsion.setVisibility(View.VISIBLE);
            total_extension_charge.setText(getString(R.string.currencey_symbol) + BookingReq.getAllExtensionCharges());
        } else {
            layout_total_extnsion.setVisibility(View.GONE);
        }
        // Each drop-down opens the same details screen with a different "type" extra: "main" for
        // penalties, "payables" for the total amount and "paid" for the settled amount.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PenaltyPaymentActivity.this, PenalityPaymentDetailsActivity.class);
                intent1.putExtra("type", "main");
                startActivity(intent1);
            }
        });
        imageView_total_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PenaltyPaymentActivity.this, PenalityPaymentDetailsActivity.class);
                intent1.putExtra("type", "payables");
                startActivity(intent1);
            }
        });
        imageView_settled_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PenaltyPaymentActivity.this, PenalityPaymentDetailsActivity.class);
                intent1.putExtra("type", "paid");
                startActivity(intent1);
            }
        });
        extension_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PenaltyPaymentActivity.this, ExtensionDetailsActivity.class);
                startActivity(intent1);
            }
        });
        // Dispatches on the button's current label: "Complete Booking" marks the booking returned,
        // "Refund" starts the refund step, and any other label opens the payment-options dialog.
        // The label is therefore the state that onCreate, onResume and the penalties callback keep
        // updated.
        btnMarkAsReturned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnMarkAsReturned.getText().toString().equalsIgnoreCase("Complete Booking")) {
                    // For example, 125000 ms elapsed gives durationMinutes 2 and durationSeconds
                    // 125, shown as "2:5"; 45000 ms gives 0 minutes and is shown as "0:45" using
                    // the full seconds.
                    endTime = System.currentTimeMillis();
                    Long bikeDelivered = endTime - startTime;
                    durationMinutes = bikeDelivered / 60000;
                    durationSeconds = bikeDelivered / 1000;
                    if (durationMinutes == 0) {
                        str_time_taken = "You have taken " + durationMinutes + ":" + durationSeconds + " to complete the booking";
                    } else {
                        str_time_taken = "You have taken " + durationMinutes + ":" + durationSeconds % 60 + " to complete the booking";
                    }
                    completeBooking(PenaltyPaymentActivity.this);
                } else if (btnMarkAsReturned.getText().toString().equalsIgnoreCase("Refund")) {
                    // Cash, Paytm, any other stored deposit type and a missing type all open
                    // ActivitySignature; when the screen resumes with the "signature" status set,
                    // onResume logs the cash refund. A card deposit takes no signature and only
                    // switches to Complete Booking with a refund notice.
                    if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE) != null) {
                        if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE).equalsIgnoreCase("Cash")) {
                            Intent intent1 = new Intent(getApplicationContext(), ActivitySignature.class);
                            startActivity(intent1);
                        } else if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE).equalsIgnoreCase("Paytm")) {
                            Intent intent1 = new Intent(getApplicationContext(), ActivitySignature.class);
                            startActivity(intent1);
                        } else if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE).equalsIgnoreCase("Card")) {
                            switch_layout.setVisibility(View.GONE);
                            btnCardPayment.setVisibility(View.GONE);
                            btnPaytmPayment.setVisibility(View.GONE);
                            btnMarkAsReturned.setVisibility(View.VISIBLE);
                            btnMarkAsReturned.setText("Complete Booking");
                            linear_penalty_details.setVisibility(View.GONE);
                            linear_refund.setVisibility(View.GONE);
                            SwitchCardCash.setVisibility(View.INVISIBLE);
                            labelCard.setVisibility(View.INVISIBLE);
                            labelCash.setVisibility(View.INVISIBLE);
                            SwitchCardCash.setEnabled(false);
                            txt_msg_amount.setVisibility(View.VISIBLE);
                            txt_msg_amount.setText("Payment of Rs." + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() + " will be refunded within 7 working days");
                        } else {
                            Intent intent1 = new Intent(getApplicationContext(), ActivitySignature.class);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent1 = new Intent(getApplicationContext(), ActivitySignature.class);
                        startActivity(intent1);
                    }
                } else {
                    // A new options dialog is inflated on every click; each tile dismisses it
                    // before starting its own path, and the visibility checks below decide which
                    // tiles appear.
                    dialog_payment_options = new Dialog(PenaltyPaymentActivity.this);
                    dialog_payment_options.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View view_payment = getLayoutInflater().inflate(R.layout.dialog_payment_options, null);
                    CardView txt_collect_cash = (CardView) view_payment.findViewById(R.id.cardview_cash);
                    CardView txt_paytm = (CardView) view_payment.findViewById(R.id.cardview_paytm);
                    CardView txt_paytm_manual = (CardView) view_payment.findViewById(R.id.cardview_manual_paytm);
                    CardView txt_swipe = (CardView) view_payment.findViewById(R.id.cardview_card);
                    CardView txt_upi = (CardView) view_payment.findViewById(R.id.cardview_pay_via_upi);
                    // The card tile is hidden when the stored city is "Bengaluru" and shown
                    // otherwise, including when no city is stored; the manual Paytm tile below is
                    // shown only for "Pune".
                    if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.CITY_NAME) != null) {
                        if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.CITY_NAME).equalsIgnoreCase("Bengaluru")) {
                            txt_swipe.setVisibility(View.GONE);
                        } else {
                            txt_swipe.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txt_swipe.setVisibility(View.VISIBLE);
                    }
                    if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.CITY_NAME) != null) {
                        if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.CITY_NAME).equalsIgnoreCase("Pune")) {
                            txt_paytm_manual.setVisibility(View.VISIBLE);
                        } else {
                            txt_paytm_manual.setVisibility(View.GONE);
                        }
                    } else {
                        txt_paytm_manual.setVisibility(View.GONE);
                    }
                    // isCashPaymentAllowed starts false, so the cash tile stays hidden unless that
                    // field is set to true before the dialog is built.
                    if (isCashPaymentAllowed) {
                        txt_collect_cash.setVisibility(View.VISIBLE);
                    } else {
                        txt_collect_cash.setVisibility(View.GONE);
                    }
                    txt_collect_cash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_payment_options.dismiss();
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            // The cash dialog stores its amount field in edt_accepted_cash_amount,
                            // which logCashTransaction reads, so this dialog has to be built
                            // before that method runs.
                            dialog_cash = new Dialog(PenaltyPaymentActivity.this, R.style.delivery_style_popup);
                            dialog_cash.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            dialog_cash.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog_cash.setContentView(R.layout.dialog_custom_accept_cash_layout);
                            TextView toolbarTitle = (TextView) dialog_cash.findViewById(R.id.tv_custompopup_title);
                            toolbarTitle.setText("Accept Cash (Rs." + txt_amount_penalty.getText().toString() + ")");
                            edt_accepted_cash_amount = (EditText) dialog_cash.findViewById(R.id.edt_cash_accepted);
                            TextView txt_postive = (TextView) dialog_cash.findViewById(R.id.txt_custompopup_postive);
                            TextView txt_negative = (TextView) dialog_cash.findViewById(R.id.txt_custompopup_negative);
                            SignaturePad mSignaturePad = (SignaturePad) dialog_cash.findViewById(R.id.signature_pad);
                            TextView signature_pad_description = (TextView) dialog_cash.findViewById(R.id.signature_pad_description);
                            LinearLayout linear_clear_signature = (LinearLayout) dialog_cash.findViewById(R.id.linear_clear_signature);
                            ImageView img_cancel_dialog = (ImageView) dialog_cash.findViewById(R.id.img_cancel_dialog);
                            mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                                @Override
                                public void onStartSigning() {
                                    signature_pad_description.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSigned() {
                                }

                                @Override
                                public void onClear() {
                                    signature_pad_description.setVisibility(View.VISIBLE);
                                }
                            });
                            linear_clear_signature.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSignaturePad.clear();
                                }
                            });
                            img_cancel_dialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_cash.dismiss();
                                }
                            });
                            // The checks match those in logCashTransaction, except that this one
                            // trims the text before testing for empty, so whitespace alone is
                            // rejected here.
                            txt_postive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (edt_accepted_cash_amount.getText().toString().trim().length() == 0) {
                                        AppUtils.showToast(getApplicationContext(), "Enter the amount to be collected");
                                    } else {
                                        if (Double.parseDouble(edt_accepted_cash_amount.getText().toString()) > Double.parseDouble(txt_amount_penalty.getText().toString())) {
                                            AppUtils.showToast(getApplicationContext(), "Invalid Amount");
                                        } else {
                                            // The signature pad's drawing is not read on this
                                            // path; the cash entry is logged with an empty
                                            // signature URL.
                                            logCashTransactionFor(PenaltyPaymentActivity.this, "");
                                        }
                                    }
                                }
                            });
                            txt_negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_cash.dismiss();
                                }
                            });
                            dialog_cash.show();
                        }
                    });
                    // Paytm OTP path: the agent enters the customer's number, the OTP from the
                    // customer's Paytm app and an amount, which paytmWithdrawnService submits; the
                    // check-status button lets a pending attempt be queried again.
                    txt_paytm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_payment_options.dismiss();
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            dialog_paytm = new Dialog(PenaltyPaymentActivity.this, R.style.delivery_style_popup);
                            dialog_paytm.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            dialog_paytm.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog_paytm.setContentView(R.layout.dialog_custom_accept_paytm_layout);
                            RelativeLayout img_paytm_otp = (RelativeLayout) dialog_paytm.findViewById(R.id.relative_paytm_otp);
                            TextView order_id = (TextView) dialog_paytm.findViewById(R.id.txt_order_id_paytm);
                            TextView customer_name = (TextView) dialog_paytm.findViewById(R.id.txt_customer_name_paytm);
                            TextView txt_title = (TextView) dialog_paytm.findViewById(R.id.toolbar_title);
                            ImageView img_back = (ImageView) dialog_paytm.findViewById(R.id.img_back);
                            EditText edt_mobile_number = (EditText) dialog_paytm.findViewById(R.id.edt_mobile_number_paytm);
                            EditText edt_mobile_otp = (EditText) dialog_paytm.findViewById(R.id.edt_mobile_otp_paytm);
                            edt_accepted_paytm_amount = (EditText) dialog_paytm.findViewById(R.id.edt_mobile_amount_paytm);
                            edt_accepted_paytm_amount.setEnabled(true);
                            Button btn_paytm_amount = (Button) dialog_paytm.findViewById(R.id.btn_proceed_pay_paytm);
                            btn_check_paytm_status = (Button) dialog_paytm.findViewById(R.id.btn_check_status_paytm);
                            order_id.setText(assignedBooking.getOrderId());
                            customer_name.setText(assignedBooking.getCustomerName());
                            edt_mobile_number.setText(assignedBooking.getCustomerPhoneNumber());
                            txt_title.setText("Pay through Paytm (Rs. " + txt_amount_penalty.getText().toString() + ")");
                            img_paytm_otp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.showCustomOkDialogSpanned(dialog_paytm.getContext(), "How to get Paytm OTP from Customer",
                                            Html.fromHtml("<ul>\n" +
                                                    "    <li>1. Ask Customer to Open the Paytm app on the customer's phone.</li>\n" +
                                                    "    <li>2. Ask them to select 'Scan' option in the lower-most panel.</li>\n" +
                                                    "    <li>3. Then select 'Show Paytm OTP'.</li>\n" +
                                                    "    <li>4. Ask the customer to share the OTP shown on the Paytm app to you.</li>\n" +
                                                    "    <li>5. Enter their OTP in your app.</li>\n" +
                                                    "</ul>"), PenaltyPaymentActivity.this.getString(R.string.ok_button), null);
                                }
                            });
                            // The status query uses paytmTransactionId from the last proceed tap;
                            // before any tap it is still null.
                            btn_check_paytm_status.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Checking...");
                                    paytmCheckStatusService.getResponse(assignedBooking.getBookingId(), paytmTransactionId);
                                }
                            });
                            btn_paytm_amount.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The checks run in order: a number shorter than 10
                                    // characters, an empty OTP, an empty amount, then an amount
                                    // above txt_amount_penalty; the first one that fails shows its
                                    // toast and stops.
                                    if (edt_mobile_number.getText().toString().length() < 10) {
                                        AppUtils.showToast(getApplicationContext(), "Enter a Valid Customers Mobile Number");
                                    } else if (edt_mobile_otp.getText().toString().length() == 0) {
                                        AppUtils.showToast(getApplicationContext(), "Enter Paytm OTP of Customer");
                                    } else if (edt_accepted_paytm_amount.getText().toString().equalsIgnoreCase("")) {
                                        AppUtils.showToast(getApplicationContext(), "Enter the amount to be collected");
                                    } else {
                                        if (Double.parseDouble(edt_accepted_paytm_amount.getText().toString()) > Double.parseDouble(txt_amount_penalty.getText().toString())) {
                                            AppUtils.showToast(getApplicationContext(), "Invalid Amount");
                                        } else {
                                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                                            // The request id is the order id, an underscore and
                                            // the current time in milliseconds as uppercase hex;
                                            // for example, order ORD1 at 1700000000000 ms gives
                                            // "ORD1_18BCFE56800".
                                            paytmTransactionId = assignedBooking.getOrderId() + "_" + Long.toHexString(System.currentTimeMillis()).toUpperCase();
                                            // The withdraw request is always tagged PENALTY; the
                                            // TARIFF or PENALTY split by page is applied only when
                                            // onPaytmWithdrawnSuccess writes the history entry.
                                            paytmWithdrawnService.getResponse(assignedBooking.getBookingId(), edt_mobile_number.getText().toString(), Double.parseDouble(edt_accepted_paytm_amount.getText().toString()), edt_mobile_otp.getText().toString(),
                                                    "PaytmPOS", "Paytm", "PENALTY", paytmTransactionId);
                                            str_payment_type = "through Paytm";
                                            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                                            amount_cash = Double.parseDouble(edt_accepted_paytm_amount.getText().toString());
                                        }
                                    }
                                }
                            });
                            img_back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_paytm.dismiss();
                                }
                            });
                            dialog_paytm.show();
                        }
                    });
                    // Manual Paytm path records a transfer already made: the agent enters the
                    // amount and the Paytm transaction id, and a history entry with mode "Paytm
                    // Transfer" is sent without contacting Paytm.
                    txt_paytm_manual.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_payment_options.dismiss();
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            dialog_paytm_manual = new Dialog(PenaltyPaymentActivity.this, R.style.delivery_style_popup);
                            dialog_paytm_manual.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            dialog_paytm_manual.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog_paytm_manual.setContentView(R.layout.dialog_manual_paytm_layout);
                            TextView txt_title = (TextView) dialog_paytm_manual.findViewById(R.id.toolbar_title);
                            ImageView img_back_manual = (ImageView) dialog_paytm_manual.findViewById(R.id.img_back_manual);
                            // edt_mobile_number here is bound to edt_amount_paytm_manual and holds
                            // the amount, not a phone number; it is validated against
                            // txt_amount_penalty like the other paths.
                            EditText edt_mobile_number = (EditText) dialog_paytm_manual.findViewById(R.id.edt_amount_paytm_manual);
                            EditText edt_paytm_txnid = (EditText) dialog_paytm_manual.findViewById(R.id.edt_paytm_txnId);
                            Button btn_paytm = (Button) dialog_paytm_manual.findViewById(R.id.btn_proceed_paytm_manual);
                            txt_title.setText("Paid through Paytm (Rs. " + txt_amount_penalty.getText().toString() + ")");
                            img_back_manual.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog_paytm_manual.dismiss();
                                }
                            });
                            btn_paytm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (edt_mobile_number.getText().toString().trim().length() == 0) {
                                        AppUtils.showToast(getApplicationContext(), "Enter the amount to be collected");
                                    } else {
                                        if (Double.parseDouble(edt_mobile_number.getText().toString()) > Double.parseDouble(txt_amount_penalty.getText().toString())) {
                                            AppUtils.showToast(getApplicationContext(), "Invalid Amount");
                                        } else {
                                            dialog_paytm_manual.dismiss();
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date date = new Date();
                                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                                            // Same TARIFF or PENALTY split by page as the cash
                                            // path; the reference field carries the transaction id
                                            // the agent typed in.
                                            if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                                                transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", edt_paytm_txnid.getText().toString(), "", "", "Paytm", "", "", Double.parseDouble("" + edt_mobile_number.getText().toString()), "", "", "", "", "", "Paytm Transfer", "TARIFF", "", assignedBooking.getOrderId());
                                            } else {
                                                transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", edt_paytm_txnid.getText().toString(), "", "", "Paytm", "", "", Double.parseDouble("" + edt_mobile_number.getText().toString()), "", "", "", "", "", "Paytm Transfer", "PENALTY", "", assignedBooking.getOrderId());
                                            }
                                            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Processing Payment");
                                            amount_cash = Double.parseDouble(edt_mobile_number.getText().toString());
                                        }
                                    }
                                }
                            });
                            dialog_paytm_manual.show();
                        }
                    });
                    // Opens the card-payment screen for a PENALTY payment; onResume treats a
                    // Card_Success value in KEY_MSWIPE_PAYMENT_TYPE as a finished card payment and
                    // refetches the penalties.
                    txt_swipe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_payment_options.dismiss();
                            AppPrefrences.setUserId("0000000000");
                            AppPrefrences.setPassword("YOUR_MSWIPE_PASSWORD");
                            Intent intent1 = new Intent(getApplicationContext(), ActivitymSWipePayment.class);
                            intent1.putExtra("userId", "0000000000");
                            intent1.putExtra("password", "YOUR_MSWIPE_PASSWORD");
                            intent1.putExtra("paymentfor", "PENALTY");
                            startActivity(intent1);
                        }
                    });
                    // Asks the server to create a transaction log for the full collectable amount
                    // and the booking source; no progress dialog is shown, and
                    // onGetAddLogForTransactionTableSuccess opens the QR screen.
                    txt_upi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_payment_options.dismiss();
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this.getApplicationContext(), "Cash", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
                            getAddLogForTransactionTableService = new GetAddLogForTransactionTable(PenaltyPaymentActivity.this, PenaltyPaymentActivity.this);
                            getAddLogForTransactionTableService.getResponse(assignedBooking.getBookingId(), assignedBooking.getDeliveryPenaltyCharges().getAmountToBeCollected(), assignedBooking.getBookingSource());
                        }
                    });
                    dialog_payment_options.setContentView(view_payment);
                    dialog_payment_options.show();
                }
            }
        });
    }

    /**
     * Clearing the card-flow marker keeps a leftover value such as Card_Success from being read by
     * a later instance's onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ManageSharedPreferences.newInstance().saveString(this, "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
    }

    /*
     *on mark booking as returned api failure
     */
    @Override
    public void onMarkBookingAsReturnedFailure(Throwable t) {
        // A failed completion leaves the label at Complete Booking, so the agent can tap it again.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(this, getString(R.string.error), getString(R.string.error_default),
                getString(R.string.ok_button), null);
    }

    /*
     *on mark booking as returned api response success
     */
    @Override
    public void onMarkBookingAsReturnedSuccess(MarkBookingAsReturnedResponse response) {
        // Error code 0 means completed: the dialog shows str_time_taken, and its OK button returns
        // to Home the same way the exit dialog does. Any other code shows the server message and
        // leaves the screen as it is.
        if (response != null) {
            if (response.getErrorCode() == 0) {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                AppUtils.showCustomOkDialog(this, "", "Booking Complete. " + str_time_taken,
                        getString(R.string.ok_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PenaltyPaymentActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                BookingReq.reset();
                                finish();
                            }
                        });
            } else {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                AppUtils.showCustomOkDialog(this, getString(R.string.error), response.getErrorMessage(),
                        getString(R.string.ok_button), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showCustomOkDialog(this, getString(R.string.error), getString(R.string.error_default),
                    getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * An empty result array, as after a cancelled request, counts as a denial; only a toast is
     * shown and nothing is retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Request for storage permission.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showToast(this, "Cannot write images to external storage");
            }
        }
    }

    /**
     * Runs after onCreate and after every return from a screen started here, such as the card,
     * signature or update screens. It rebuilds the history service and reloads the booking from
     * preferences, then acts on three flags: a pending penalty update, a card success and a stored
     * refund signature.
     */
    @Override
    public void onResume() {
        super.onResume();
        transactionHistorySendService = new TransactionHistorySendService(getApplicationContext(), this);
        assignedBooking = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, "assigned_booking_model"));
        // KEY_UPDATE_PENALTY asks for a refetch; both penalties callbacks set it back to false. On
        // the first resume it can start a second fetch beside the one onCreate started for detail
        // pages.
        if (ManageSharedPreferences.newInstance().getBoolean(getApplicationContext(), ManageSharedPreferences.KEY_UPDATE_PENALTY)) {
            getbookingpenalties();
        }
        // A card success is consumed once: the marker is cleared, "Card" becomes the recorded
        // penalty type, and penaltyPaymentType makes the coming fetch store "Card" again if
        // nothing is left to collect.
        if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE).equalsIgnoreCase("Card_Success")) {
            ManageSharedPreferences.newInstance().saveString(this, "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
            ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Card", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
            penaltyPaymentType = "Card";
            PenaltyPaymentActivity.this.getbookingpenalties();
        } else if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE).equalsIgnoreCase("")) {
        }
        // The "signature" status means a cash refund was signed for: the screen switches to
        // Complete Booking and logs a REFUNDBYCASH entry for the full refund amount with the saved
        // signature URL. The flag is cleared only when that entry succeeds, so each later resume
        // before then sends it again.
        if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SIGNATURE_STATUS).equalsIgnoreCase("signature")) {
            switch_layout.setVisibility(View.GONE);
            btnCardPayment.setVisibility(View.GONE);
            btnMarkAsReturned.setVisibility(View.VISIBLE);
            btnMarkAsReturned.setText("Complete Booking");
            linear_penalty_details.setVisibility(View.GONE);
            linear_refund.setVisibility(View.GONE);
            SwitchCardCash.setVisibility(View.INVISIBLE);
            labelCard.setVisibility(View.INVISIBLE);
            labelCash.setVisibility(View.INVISIBLE);
            SwitchCardCash.setEnabled(false);
            txt_msg_amount.setVisibility(View.VISIBLE);
            txt_msg_amount.setText("Payment of Rs." + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount() + " is refunded as Cash");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            Log.e("Current time", dateFormat.format(date));
            transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", "", "", "", "Cash", "", "", Double.parseDouble("" + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount()), "", "", "", "", "", "Cash", "REFUNDBYCASH", ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SIGNATURE_URL), assignedBooking.getOrderId());
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
            amount_cash = Double.parseDouble("" + assignedBooking.getDeliveryPenaltyCharges().getRefundAmount());
        } else if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SIGNATURE_STATUS).equalsIgnoreCase("")) {
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * On success the signature URL and status are cleared so onResume stops re-sending a refund,
     * and the penalties are refetched so the amounts and the button label match the server; an
     * error keeps both flags and shows the server message.
     */
    @Override
    public void onTransactionHistorySendSuccess(TransactionHistorySendResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                PenaltyPaymentActivity.this.getbookingpenalties();
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "", ManageSharedPreferences.KEY_SIGNATURE_URL);
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "", ManageSharedPreferences.KEY_SIGNATURE_STATUS);
            } else {
                AppUtils.showToast(getApplicationContext(), response.getErrorMessage());
            }
        } else {
            AppUtils.showToast(getApplicationContext(), "Oops something went wrong.");
        }
    }

    /**
     * Only a toast; the signature flags stay set, and the amounts on screen are not refreshed.
     */
    @Override
    public void onTransactionHistorySendFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), "Oops something went wrong.");
    }

    /*
     * get booking details
     */
    public static void refreshBookingPenalties(PenaltyPaymentActivity activity) {
        // Static wrappers so listeners and other callers can start the private steps with an
        // explicit activity instance.
        activity.getbookingpenalties();
    }

    public static void completeBooking(PenaltyPaymentActivity activity) {
        activity.markAsReturned();
    }

    public static void logCashTransactionFor(PenaltyPaymentActivity activity, String signatureURL) {
        activity.logCashTransaction(signatureURL);
    }

    /**
     * Resets KEY_UPDATE_PENALTY so onResume does not retry, and closes the screen on the
     * "extra_details" page because that page has no figures to show without the server.
     */
    @Override
    public void onGetBookingPenaltiesFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_penalty_details.setRefreshing(false);
        AppUtils.showToastLong(getApplicationContext(), getString(R.string.error_default));
        ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.KEY_UPDATE_PENALTY);
        if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
            finish();
        }
    }

    /**
     * Applies the fresh charges to the model, the texts and the preferences, then sets the mode:
     * nothing owed gives Complete Booking, or Refund when a refund is due; anything owed gives
     * Collect. The model is saved back to "assigned_booking_model" at the end, so onResume reloads
     * these figures.
     */
    @Override
    public void onGetBookingPenaltiesSuccess(GetBookingPenaltiesResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_penalty_details.setRefreshing(false);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                // Replacing the charges first matters because the button handlers and onResume
                // read the refund and collectable amounts from assignedBooking, not from the
                // texts.
                assignedBooking.setDeliveryPenaltyCharges(response.getData());
                totalPenalties.setText(getString(R.string.currencey_symbol) + response.getData().getTotalPenalties());
                securityDeposit.setText("- " + getString(R.string.currencey_symbol) + response.getData().getSecurityDeposit());
                amountToBeCollected.setText(getString(R.string.currencey_symbol) + response.getData().getAmountToBeCollected());
                refundAmount.setText(getString(R.string.currencey_symbol) + response.getData().getRefundAmount());
                txt_amount_penalty.setText("" + response.getData().getAmountToBeCollected());
                txt_total_amount.setText(getString(R.string.currencey_symbol) + response.getData().getTotalAmount());
                txt_settled_amount.setText(getString(R.string.currencey_symbol) + response.getData().getSettledAmount());
                ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.KEY_UPDATE_PENALTY);
                // The fresh amount replaces the value markAsReturned will parse when the booking
                // is completed.
                ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "" + response.getData().getAmountToBeCollected(), ManageSharedPreferences.KEY_MSWIPE_AMOUNT);
                if (response.getData().getSecurityDeposit() != null) {
                    if (response.getData().getSecurityDeposit() > 0) {
                        relative_security_deposit.setVisibility(View.VISIBLE);
                    } else {
                        relative_security_deposit.setVisibility(View.GONE);
                    }
                } else {
                    relative_security_deposit.setVisibility(View.GONE);
                }
                // Unlike onCreate, the overspeed value is read from the nested penalty charges; a
                // missing charges object or a null or zero value hides the row.
                if (response.getData().getPenaltyCharges() != null) {
                    if(response.getData().getPenaltyCharges().getOverSpeedingPenalty() != null) {
                        if (response.getData().getPenaltyCharges().getOverSpeedingPenalty() > 0) {
                            linear_overspeed_details.setVisibility(View.VISIBLE);
                        } else {
                            linear_overspeed_details.setVisibility(View.GONE);
                        }
                    }else{
                        linear_overspeed_details.setVisibility(View.GONE);
                    }
                }else{
                    linear_overspeed_details.setVisibility(View.GONE);
                }
                if (response.getData().getRefundAmount() != null) {
                    if (response.getData().getRefundAmount() > 0) {
                        relative_refund_amount.setVisibility(View.VISIBLE);
                    } else {
                        relative_refund_amount.setVisibility(View.GONE);
                    }
                } else {
                    relative_refund_amount.setVisibility(View.GONE);
                }
                if (response.getData().getTotalPenalties() != null) {
                    if (response.getData().getTotalPenalties() > 0) {
                        linear_total_penalty.setVisibility(View.VISIBLE);
                    } else {
                        linear_total_penalty.setVisibility(View.GONE);
                    }
                } else {
                    linear_total_penalty.setVisibility(View.GONE);
                }
                // The "extra_details" page never shows the deposit row, whatever the deposit is.
                if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                    relative_security_deposit.setVisibility(View.GONE);
                }
                if (response.getData().getAmountToBeCollected() <= 0) {
                    switch_layout.setVisibility(View.GONE);
                    btnCardPayment.setVisibility(View.GONE);
                    btnPaytmPayment.setVisibility(View.GONE);
                    btnMarkAsReturned.setText("Complete Booking");
                    linear_penalty_details.setVisibility(View.GONE);
                    SwitchCardCash.setVisibility(View.INVISIBLE);
                    labelCard.setVisibility(View.INVISIBLE);
                    labelCash.setVisibility(View.INVISIBLE);
                    SwitchCardCash.setEnabled(false);
                    txt_msg_amount.setVisibility(View.VISIBLE);
                    txt_msg_amount.setText("No amount to be collected from customer");
                    // Records penaltyPaymentType, which is "Card" after a card success in onResume
                    // and "Cash" otherwise, as the type markAsReturned will send.
                    ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, penaltyPaymentType, ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                    // On "extra_details" a settled amount means the page has nothing left to do,
                    // so it closes with a toast; the lines below still run on the finishing
                    // instance.
                    if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                        finish();
                        AppUtils.showToast(getApplicationContext(), "No pending amount from customer");
                    }
                    // In this branch the refund amount decides whether the button switches to
                    // "Refund"; a missing one counts as none.
                    if (response.getData().getRefundAmount() != null && response.getData().getRefundAmount() > 0) {
                        ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "security_deposit", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_STATUS);
                        switch_layout.setVisibility(View.GONE);
                        linear_penalty_details.setVisibility(View.GONE);
                        linear_refund.setVisibility(View.VISIBLE);
                        btnCardPayment.setVisibility(View.GONE);
                        btnPaytmPayment.setVisibility(View.GONE);
                        btnMarkAsReturned.setText("Refund");
                        btnMarkAsReturned.setVisibility(View.VISIBLE);
                        SwitchCardCash.setVisibility(View.INVISIBLE);
                        labelCard.setVisibility(View.INVISIBLE);
                        labelCash.setVisibility(View.INVISIBLE);
                        SwitchCardCash.setEnabled(false);
                        txt_msg_amount.setVisibility(View.GONE);
                        txt_refund_amount.setText("" + response.getData().getRefundAmount());
                    } else if (response.getData().getAmountToBeCollected() <= 0) {
                        switch_layout.setVisibility(View.GONE);
                        btnCardPayment.setVisibility(View.GONE);
                        btnPaytmPayment.setVisibility(View.GONE);
                        btnMarkAsReturned.setText("Complete Booking");
                        linear_refund.setVisibility(View.GONE);
                        linear_penalty_details.setVisibility(View.GONE);
                        SwitchCardCash.setVisibility(View.INVISIBLE);
                        labelCard.setVisibility(View.INVISIBLE);
                        labelCash.setVisibility(View.INVISIBLE);
                        SwitchCardCash.setEnabled(false);
                        txt_msg_amount.setVisibility(View.VISIBLE);
                        txt_msg_amount.setText("No amount to be collected from customer");
                        ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, penaltyPaymentType, ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                    } else {
                        ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "penalty", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_STATUS);
                        switch_layout.setVisibility(View.GONE);
                        linear_penalty_details.setVisibility(View.VISIBLE);
                        linear_refund.setVisibility(View.GONE);
                        btnMarkAsReturned.setVisibility(View.VISIBLE);
                        SwitchCardCash.setVisibility(View.INVISIBLE);
                        labelCard.setVisibility(View.INVISIBLE);
                        labelCash.setVisibility(View.INVISIBLE);
                        SwitchCardCash.setEnabled(false);
                        txt_msg_amount.setVisibility(View.GONE);
                        txt_amount_penalty.setText("" + response.getData().getAmountToBeCollected());
                        ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                    }
                } else {
                    // A positive amount makes the button "Collect", whose click falls through to
                    // the payment-options dialog; the "extra_details" page relabels the amount as
                    // pending.
                    if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                        txt_as_text.setText("as Pending Amount");
                    }
                    ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "penalty", ManageSharedPreferences.KEY_SECURITY_DEPOSIT_STATUS);
                    switch_layout.setVisibility(View.GONE);
                    linear_penalty_details.setVisibility(View.VISIBLE);
                    linear_refund.setVisibility(View.GONE);
                    btnMarkAsReturned.setText("Collect");
                    btnMarkAsReturned.setVisibility(View.VISIBLE);
                    SwitchCardCash.setVisibility(View.INVISIBLE);
                    labelCard.setVisibility(View.INVISIBLE);
                    labelCash.setVisibility(View.INVISIBLE);
                    SwitchCardCash.setEnabled(false);
                    txt_msg_amount.setVisibility(View.GONE);
                    txt_amount_penalty.setText("" + response.getData().getAmountToBeCollected());
                    ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "" + response.getData().getAmountToBeCollected(), ManageSharedPreferences.KEY_MSWIPE_AMOUNT);
                    ManageSharedPreferences.newInstance().saveString(PenaltyPaymentActivity.this, "Cash", ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY);
                }
                // Saving the model here means a later onResume or a new instance sees the server
                // figures instead of the ones the screen was opened with.
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), AppUtils.convertObjectToJson(assignedBooking), "assigned_booking_model");
            } else {
                // A server error keeps the previous model and texts, resets the update flag, and
                // closes the "extra_details" page.
                AppUtils.showToastLong(getApplicationContext(), response.getErrorMessage());
                ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.KEY_UPDATE_PENALTY);
                if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                    finish();
                }
            }
        } else {
            // A null response is handled like a server error, but with the default error text.
            if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                finish();
            }
            AppUtils.showToastLong(getApplicationContext(), getString(R.string.error_default));
            ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.KEY_UPDATE_PENALTY);
        }
    }

    /**
     * Returns the key built in the last onCreate; UploadListener appends it to the bucket prefix.
     */
    public static String getSignatureObject() {
        return SIGNATURE_OBJECT;
    }

    /**
     * Compares the URI's authority with the media documents provider; calling equals on the
     * constant means a null authority gives false rather than an exception.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * A failed log request shows nothing and leaves the options dialog closed, so the agent has to
     * pick UPI again.
     */
    @Override
    public void onGetAddLogForTransactionTableFailure(Throwable t) {

    }

    @Override
    public void onGetAddLogForTransactionTableSuccess(GetAddLogForTransactionTableResponse response) {
        // An error answer carries no data: its message is shown and the QR screen does not open.
        if (response == null || response.getData() == null) {
            AppUtils.showToast(getApplicationContext(), response == null ? "Oops something went wrong." : response.getErrorMessage());
            return;
        }
        // The QR screen receives the booking id together with the QR link, transaction id and
        // booking type returned by the server.
        String bookingId = assignedBooking.getBookingId();
        String qrCode = response.getData().getUrl();
        String transactionId = response.getData().getTransactionId();
        String bookingType = response.getData().getBookingType();
        AppPrefrences.setUserId("0000000000");
        AppPrefrences.setPassword("YOUR_MSWIPE_PASSWORD");
        Intent intent1 = new Intent(getApplicationContext(), UPIActivity.class);
        intent1.putExtra("bookingID", bookingId);
        intent1.putExtra("qrLink", qrCode);
        intent1.putExtra("transactionId", transactionId);
        intent1.putExtra("bookingType", bookingType);
        startActivity(intent1);
    }

    /**
     * Only the progress dialog is closed; the Paytm dialog stays open and the check-status button
     * is not revealed.
     */
    @Override
    public void onPaytmWithdrawnFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

    }

    /**
     * Error code 0 with a Paytm transaction id means the money was taken: the history entry is
     * written, using the amount still in edt_accepted_paytm_amount and paytmTransactionId as
     * reference, and the dialog closes. Without an id, or with an error code, the check-status
     * button is shown so the attempt can be confirmed later.
     */
    @Override
    public void onPaytmWithdrawnSuccess(PaytmWithdrawnResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                if (response.getTransactionId() != null) {
                    AppUtils.showToast(getApplicationContext(), "Transaction Successful");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                        // Mode "PaytmPOS" with the page-based TARIFF or PENALTY tag; the reference
                        // is the id this screen generated, while the Paytm id goes in the
                        // transaction field.
                        transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", response.getTransactionId(), "", "", "Paytm", "", "", Double.parseDouble("" + edt_accepted_paytm_amount.getText().toString()), "", "", "", "", "", "PaytmPOS", "TARIFF", "", paytmTransactionId);
                    } else {
                        transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", response.getTransactionId(), "", "", "Paytm", "", "", Double.parseDouble("" + edt_accepted_paytm_amount.getText().toString()), "", "", "", "", "", "PaytmPOS", "PENALTY", "", paytmTransactionId);
                    }
                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                    dialog_paytm.dismiss();
                } else {
                    btn_check_paytm_status.setVisibility(View.VISIBLE);
                    AppUtils.showToast(getApplicationContext(), response.getErrorMessage());
                }
            } else {
                AppUtils.showCustomOkDialog(this, getString(R.string.error), response.getErrorMessage(),
                        getString(R.string.ok_button), null);
                btn_check_paytm_status.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the progress dialog is closed; the Paytm dialog and its check-status button stay
     * available for another try.
     */
    @Override
    public void onPaytmCheckStatusFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

    /**
     * A status of "Success" (any case) with a first list entry that has a transaction GUID
     * confirms the payment; the history entry then uses that entry's GUID and amount instead of
     * the typed amount. An empty list or a missing GUID gives a toast, and any other status shows
     * Paytm's message.
     */
    @Override
    public void onPaytmCheckStatusSuccess(PaytmCheckStatusResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                if (response.getPaytmStatusResponse().getStatus().equalsIgnoreCase("Success")) {
                    if (response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().size() > 0) {
                        if (response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().get(0).getTxnGuid() != null) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            if (getIntent().getStringExtra("page").equalsIgnoreCase("extra_details")) {
                                transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().get(0).getTxnGuid(), "", "", "Paytm", "", "", response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().get(0).getTxnAmount(), "", "", "", "", "", "PaytmPOS", "TARIFF", "", paytmTransactionId);
                            } else {
                                transactionHistorySendService.getResponse(assignedBooking.getBookingId(), "", dateFormat.format(date) + " +0530", "", response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().get(0).getTxnGuid(), "", "", "Paytm", "", "", response.getPaytmStatusResponse().getPaytmResponseTransactionStatus().getTransactionListStatusList().get(0).getTxnAmount(), "", "", "", "", "", "PaytmPOS", "PENALTY", "", paytmTransactionId);
                            }
                            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                            dialog_paytm.dismiss();
                        } else {
                            AppUtils.showToast(getApplicationContext(), "Could not get Transaction id from Paytm");
                        }
                    } else {
                        AppUtils.showToast(getApplicationContext(), "Could not get Transaction id from Paytm");
                    }

                } else {
                    AppUtils.showCustomOkDialog(this, getString(R.string.error), response.getPaytmStatusResponse().getStatusMessage(),
                            getString(R.string.ok_button), null);
                }
            } else {
                AppUtils.showCustomOkDialog(this, getString(R.string.error), response.getErrorMessage(),
                        getString(R.string.ok_button), null);

            }
        }
    }
}
