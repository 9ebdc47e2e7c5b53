/*
 * Charges a card for an amount kept in shared preferences, then records the approved charge with
 * the app's backend. onCreate loads the booking and the amount and fixes one reference for the
 * screen. Each tap on the charge button builds a Retrofit client for the card reader's host and
 * posts the charge. An APPROVED reply goes on to log(), which passes the slip fields to
 * TransactionHistorySendService. The progress dialog stays open across both calls and is closed by
 * whichever callback ends the chain. Each outcome other than a logged charge leaves a message in
 * the status text and keeps the screen open.
 */
package com.cylatec.onnpartner.mSwipe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.TransactionHistorySendResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.TransactionHistorySendService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.google.gson.JsonObject;
import com.squareup.okhttp.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Takes what the customer owes (pref mSwipe_amount) by card, through the card reader's host (the
 * BASE_URL_CARD_READER setting). Only a charge the reader approves is logged with the card slip
 * (delivery/paymentTransactionLog) and leaves "Card_Success" in mSwipe_payment_type, on which the
 * settlement screen fetches the charges again. Opened with the extras userId, password (the
 * reader's account) and paymentfor.
 */
public class ActivitymSWipePayment extends BaseActivity implements TransactionHistorySendService.OnTransactionHistorySendListener {

    /**
     * Preference key holding the reader's base URL. charge() reads it on every tap, so a changed
     * setting applies to the next attempt.
     */
    public static final String BASE_URL_CARD_READER = "BASE_URL_CARD_READER";

    /** The card reader's host: charge {reference, bookingId, amount, userId} -> status APPROVED with the slip, or DECLINED. */
    interface CardReaderApi {
        /**
         * Posts the JSON body and returns the reply as raw JSON, so its fields are read by name in
         * charge() and log().
         */
        @POST("charge")
        Call<JsonObject> charge(@Body JsonObject body);
    }

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.txt_card_amount)
    public TextView txt_card_amount;
    @Bind(R.id.txt_card_status)
    public TextView txt_card_status;
    @Bind(R.id.btn_charge_card)
    public Button btn_charge_card;

    /**
     * Loaded from the stored booking JSON in onCreate. It supplies the booking id, the order id
     * and the customer name.
     */
    private AssignedBookingsModel booking;
    /**
     * Parsed once in onCreate. The same value is charged, shown and logged.
     */
    private double amount;
    /** One reference for every attempt, so a retried charge is the same payment. */
    private String reference;
    private TransactionHistorySendService transactionHistorySendService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mswipe_payment);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title.setText("Card payment");

        booking = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL));
        amount = Double.parseDouble(ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.KEY_MSWIPE_AMOUNT));
        // Order id, an underscore, then the current time in milliseconds as upper-case hex. For
        // example, order ORD7 at 1000000 ms gives ORD7_F4240. Because it is set in onCreate, a
        // recreated activity gets a new reference.
        reference = booking.getOrderId() + "_" + Long.toHexString(System.currentTimeMillis()).toUpperCase();
        // The double is appended as is, so an amount of 850 shows as 850.0.
        txt_card_amount.setText(getString(R.string.currencey_symbol) + amount + " from " + booking.getCustomerName());
        transactionHistorySendService = new TransactionHistorySendService(getApplicationContext(), this);
        btn_charge_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charge();
            }
        });
    }

    private void charge() {
        // Falls back to the built-in host when the setting is missing or empty.
        String baseUrl = ManageSharedPreferences.newInstance().getString(this, BASE_URL_CARD_READER);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl == null || baseUrl.isEmpty() ? "https://cardreader.rental.example/CardReader/v1/rest/" : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        JsonObject body = new JsonObject();
        body.addProperty("reference", reference);
        body.addProperty("bookingId", booking.getBookingId());
        body.addProperty("amount", amount);
        body.addProperty("userId", getIntent().getStringExtra("userId"));
        // Dismissed in the decline and failure branches below. After an approval it is dismissed
        // only when the log call answers.
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
        retrofit.create(CardReaderApi.class).charge(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response, Retrofit retrofit) {
                JsonObject slip = response.body();
                // Only a body whose status is exactly APPROVED, with case mattering, counts as
                // charged. A non-2xx reply has no body in Retrofit, so it reads as a decline.
                if (slip != null && slip.has("status") && "APPROVED".equals(slip.get("status").getAsString())) {
                    log(slip);
                } else {
                    AppUtils.dismissCustomProgress(mCustomProgressDialog);
                    // The reader's errorMessage is appended after a colon only when the body
                    // carries one. Otherwise the sentence stands alone.
                    txt_card_status.setText("The card was not charged"
                            + (slip != null && slip.has("errorMessage") ? ": " + slip.get("errorMessage").getAsString() : ""));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                // Nothing was approved. If the user taps again, the same reference is sent.
                txt_card_status.setText("The card reader could not be reached");
            }
        });
    }

    /** Logs the approved charge with its slip. */
    private void log(JsonObject slip) {
        // When the extra is absent, the charge is logged as PENALTY.
        String paymentFor = getIntent().getStringExtra("paymentfor");
        // The arguments are positional. The pattern ends in Z, so the time carries the device's
        // zone offset, such as +0530. Slip fields that are missing or JSON null go through text()
        // and become empty strings. The order id is passed last.
        transactionHistorySendService.getResponse(booking.getBookingId(), "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date()),
                text(slip, "mid"), text(slip, "tid"), text(slip, "batchNo"), text(slip, "invoiceNumber"), "Card", text(slip, "cardType"),
                text(slip, "cardHolderName"), amount, text(slip, "authCode"), text(slip, "rrNo"), "", text(slip, "stan"), "",
                "Card", paymentFor == null ? "PENALTY" : paymentFor, "", booking.getOrderId());
    }

    @Override
    public void onTransactionHistorySendSuccess(TransactionHistorySendResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // A null response or a non-zero code keeps the screen open. The card was charged but the
        // log was not accepted, and the server's message is shown when there is one.
        if (response != null && response.getErrorCode() == 0) {
            // Written only after the server accepts the log. A charge that was approved but not
            // logged leaves the payment type unchanged.
            ManageSharedPreferences.newInstance().saveString(this, "Card_Success", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
            AppUtils.showToast(getApplicationContext(), "Transaction Successful");
            finish();
        } else {
            txt_card_status.setText(response == null ? getString(R.string.error_default) : response.getErrorMessage());
        }
    }

    @Override
    public void onTransactionHistorySendFailure(Throwable t) {
        // Reached when the log call itself fails, after the reader has already approved the
        // charge.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        txt_card_status.setText(getString(R.string.error_default));
    }

    /**
     * Missing keys and JSON nulls both yield an empty string, so a short slip still fills every
     * argument of the log call.
     */
    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
