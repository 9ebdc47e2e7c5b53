/*
 * Shows the amount to collect for a booking and lets the user finish it by cash, by a payment
 * link, or by another payment mode with a transaction id and bank name. onCreate reads the booking
 * and reschedule data from the launching intent, binds the views and wires the click, checkbox and
 * spinner listeners. onClick then routes to bookOrReschedule or requestPaymentLink, and each of
 * these picks a reschedule or new-booking service from the reschedule extra. Every service reports
 * back through one of the listener callbacks on this class, which dismiss the shared progress
 * dialog and either return to HomeActivity or show an error dialog. Pressing back asks for
 * confirmation, then either releases the bike or leaves the reschedule.
 */
package com.cylatec.onnpartner.NewBooking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.BikeReleaseResponse;
import com.cylatec.onnpartner.Model.BookingResponse;
import com.cylatec.onnpartner.Model.PaymentLinkResponse;
import com.cylatec.onnpartner.Model.RescheduleBookingResponse;
import com.cylatec.onnpartner.Model.SendReschedulePaymentLinkResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.BookBikeService;
import com.cylatec.onnpartner.Services.GeneratePaymentLinkService;
import com.cylatec.onnpartner.Services.ReleaseBikeService;
import com.cylatec.onnpartner.Services.RescheduleBookingService;
import com.cylatec.onnpartner.Services.SendReschedulePaymentLinkService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * Acts as the listener for all five services it starts, so each request's result arrives in the
 * matching Success or Failure method below.
 */
public class

PaymentScreen extends BaseActivity implements View.OnClickListener,
        BookBikeService.OnBookBikeListener, ReleaseBikeService.OnBikeReleaseListener,
        GeneratePaymentLinkService.OnGeneratePaymentLink, RescheduleBookingService.OnRescheduleBookingListener, SendReschedulePaymentLinkService.OnSendReschedulePaymentLinkListener {

    /**
     * Holds the raw PayableAmount extra as text for display. It is parsed to a double only when a
     * new booking is sent.
     */
    private String total_Amount = "";
    private String bookingId = "";
    /**
     * Comes from the allowedKm extra and is used, parsed to a double, only on the reschedule path.
     */
    private String allowedKms = "";
    /**
     * Holds the text of the last spinner item selected. The book button sends it as both payment
     * status and payment type.
     */
    private String PaymentViaAnd_paymentMode = "";
    @Bind(R.id.spinner_payment_options)
    public Spinner paytmentSpinner;
    @Bind(R.id.checkbox_payment)
    public CheckBox payment_checkBox;
    @Bind(R.id.payment_option_mainlayout)
    public LinearLayout payment_option_mainlayout;
    @Bind(R.id.amount_collect)
    public TextView totalAmount;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;

    @Bind(R.id.txt_generate_payment_link)
    public TextView txt_generate_payment_link;
    @Bind(R.id.txt_payment_by_cash)
    public TextView txt_payment_by_cash;
    @Bind(R.id.txt_or_other_payment)
    public TextView txt_or_other_payment;

    @Bind(R.id.transaction_id)
    public EditText transaction_id;
    @Bind(R.id.bank_name)
    public EditText bank_name;
    @Bind(R.id.txt_book_bike)
    public TextView btn_book_bike;
    /**
     * Set in onCreate before setupViews, which reads PayableAmount, bookingId and allowedKm from
     * it.
     */
    public Intent launchIntent = null;
    private ArrayAdapter<String> paymentAdapter = null;
    public Context context = null;
    private BookBikeService mBookBikeService = null;
    private ManageSharedPreferences manageSharedPreferences = null;
    /**
     * All are read as string extras in onCreate. reschedule_booking decides every
     * reschedule-or-book branch by a case-insensitive compare with "true", and the extension
     * values are parsed to doubles only on that path.
     */
    private String reschedule_booking, extensionTariff, extensionCharge, totalExtensionPrice,
            extensionPenalty, fromDate, toDate;
    /**
     * Written by validatePaymentMode and read by onClick right after it, so the two must be called
     * in that order.
     */
    private boolean validate = false;

    private GeneratePaymentLinkService paymentLinkService = null;
    /**
     * The release and new-booking services are created fresh for each request and kept in fields
     * so onPause can cancel them. The two reschedule services are created once in onCreate.
     */
    private ReleaseBikeService mReleaseBikeService = null;
    private RescheduleBookingService rescheduleBookingService = null;
    private SendReschedulePaymentLinkService sendReschedulePaymentLinkService = null;

    /**
     * Asks the server to release the bike for bookingId using the stored auth token. The reply
     * lands in onReleaseSuccess or onReleaseFailure, which also close the progress dialog opened
     * here. Without a network, only a toast is shown and no dialog is opened.
     */
    public void releaseBike() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading...");
            mReleaseBikeService = new ReleaseBikeService(context, this);
            mReleaseBikeService.callReleaseBikeResponse(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId);
        } else {
            AppUtils.showToast(context, getString(R.string.error_network));
        }
    }

    /**
     * paymentType goes only to BookBikeService. The reschedule call takes paymentStatus with txnId
     * and bankName and drops paymentType. Both paths open the progress dialog that their callbacks
     * dismiss.
     */
    public void bookOrReschedule(String paymentStatus, String paymentType, String txnId, String bankName) {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading...");
            if (reschedule_booking.equalsIgnoreCase("true")) {
                // Each extension extra is parsed here, so a totalExtensionPrice of "450" is sent
                // as 450.0. The source is the fixed value PORTAL_APP, and no auth token is passed
                // to this service.
                rescheduleBookingService.getResponse(bookingId,
                        fromDate,
                        toDate,
                        "PORTAL_APP",
                        Double.parseDouble(extensionTariff),
                        Double.parseDouble(allowedKms),
                        Double.parseDouble(extensionCharge),
                        Double.parseDouble(totalExtensionPrice),
                        Double.parseDouble(extensionPenalty),
                        paymentStatus,
                        txnId,
                        bankName);

            } else {
                mBookBikeService = new BookBikeService(context, this);
                // The total is parsed here, so PayableAmount "1500" is sent as 1500.0.
                mBookBikeService.getResponse(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN),
                        bookingId,
                        paymentStatus,
                        bankName,
                        paymentType,
                        txnId,
                        Double.parseDouble(total_Amount));
            }
        } else {
            AppUtils.showToast(context, getString(R.string.error_network));
        }
    }

    /**
     * Requests a payment link for bookingId. It uses the reschedule link service when reschedule
     * is "true" and GeneratePaymentLinkService otherwise, and success on either path shows the
     * same payment_link_success message.
     */
    public void requestPaymentLink() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading...");
            if (reschedule_booking.equalsIgnoreCase("true")) {
                sendReschedulePaymentLinkService.callSendReschedulePaymentLink(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN),
                        bookingId);

            } else {
                // The activity is given as both context and listener, so the reply comes back to
                // onLinkGenerationSuccess or onLinkGenerationFailure.
                paymentLinkService = new GeneratePaymentLinkService(this, this);
                paymentLinkService.callPaymentLink(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN),
                        bookingId);
            }
        } else {
            AppUtils.showToast(context, getString(R.string.error_network));
        }
    }

    /**
     * Spinner position 0 counts as no mode chosen: validate becomes false, the spinner turns red
     * and takes focus, and a long toast asks for a mode. Any other position leaves validate true.
     */
    public void validatePaymentMode() {
        validate = true;
        if (paytmentSpinner.getSelectedItemPosition() == 0) {
            validate = false;
            paytmentSpinner.setBackgroundColor(Color.parseColor("#ff0000"));
            paytmentSpinner.requestFocus();
            AppUtils.showToastLong(context, "Please select payment mode");
        }
    }

    /**
     * Depends on launchIntent already being set and the views already bound, so onCreate must call
     * it after both.
     */
    public void setupViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText("Payment");
        }

        // Users whose stored level is below 200 cannot pick another payment mode. At level 150 the
        // checkbox and its label are hidden, while 200 or above keeps them.
        if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL) < 200) {
            txt_or_other_payment.setVisibility(View.GONE);
            payment_checkBox.setVisibility(View.GONE);
        }

        // The other-payment fields start hidden and appear only when the checkbox is checked.
        payment_option_mainlayout.setVisibility(View.GONE);
        total_Amount = launchIntent.getStringExtra("PayableAmount");
        bookingId = launchIntent.getStringExtra("bookingId");
        allowedKms = launchIntent.getStringExtra("allowedKm");
        // Shows the currency symbol followed by the raw extra, so "1500" appears as the symbol
        // then 1500, with no number formatting.
        totalAmount.setText(getString(R.string.currencey_symbol) + total_Amount);
        txt_payment_by_cash.setOnClickListener(this);
        txt_generate_payment_link.setOnClickListener(this);
        // The book button is the only path that submits the transaction id and bank name. The cash
        // and link buttons ignore them.
        btn_book_bike.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leaves this screen only through YES in one of
        // these dialogs. NO is given no action.
        if (reschedule_booking.equalsIgnoreCase("true")) {
            AppUtils.showCustomOkCancelDialog(context, "", "Do you want to abort reschedule ?",
                    "YES", "NO",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Abandoning a reschedule returns home without releasing anything.
                            // FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an
                            // existing HomeActivity.
                            Intent loginIntent = new Intent(context, HomeActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(loginIntent);
                        }
                    }, null);
        } else{
            AppUtils.showCustomOkCancelDialog(context, "", "Do you want to cancel this booking ?",
                    "YES", "NO",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling a new booking frees the bike first. The move home happens
                            // only in onReleaseSuccess, when the server returns error code 0.
                            releaseBike();
                        }
                    }, null);
        }

    }

    @Override
    public void onBookingFailure(Throwable throwable) {
        // Each callback dismisses the progress dialog first, because the request that opened it is
        // finished whatever the outcome.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

    }

    @Override
    public void onBookingSuccess(BookingResponse bookingResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (bookingResponse != null) {
            // Error code 0 means success. Any other code shows the server's message, and a null
            // response falls back to the default error text.
            if (bookingResponse.getErrorCode() == 0) {
                // The order id is read from the response data, and home opens only after the user
                // taps OK.
                AppUtils.showCustomOkDialog(context, "", "Booking has been created. Order Id is " + bookingResponse.getData().getOrderId(), "OK",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent loginIntent = new Intent(context, HomeActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);
                            }
                        });
            } else {
                AppUtils.showCustomOkDialog(context, getString(R.string.error), bookingResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Validates first, then passes the chosen spinner text as both status and type, plus
            // the trimmed transaction id and bank name. For example, " TX12 " is sent as "TX12".
            case R.id.txt_book_bike:
                validatePaymentMode();
                if (validate) {
                    bookOrReschedule(PaymentViaAnd_paymentMode, PaymentViaAnd_paymentMode, transaction_id.getText().toString().trim(), bank_name.getText().toString().trim());
                }
                break;
            case R.id.txt_generate_payment_link:
                requestPaymentLink();
                break;
            case R.id.txt_payment_by_cash:
                // Cash skips validation: the status is "Cash", and the type, transaction id and
                // bank name are empty strings.
                bookOrReschedule("Cash", "", "", "");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated fields in
        // it.
        setContentView(R.layout.activity_booking_type);
        context = this;
        ButterKnife.bind(this);
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("payment_activity");
        launchIntent = getIntent();
        manageSharedPreferences = ManageSharedPreferences.newInstance();
        // Built once here because bookOrReschedule and requestPaymentLink use these two services
        // without creating them.
        rescheduleBookingService = new RescheduleBookingService(this, this);
        sendReschedulePaymentLinkService = new SendReschedulePaymentLinkService(this, this);

        reschedule_booking = launchIntent.getStringExtra("reschedule");
        extensionTariff = launchIntent.getStringExtra("extensionTariff");
        extensionCharge = launchIntent.getStringExtra("extensionCharge");
        totalExtensionPrice = launchIntent.getStringExtra("totalExtensionPrice");
        extensionPenalty = launchIntent.getStringExtra("extensionPenalty");
        fromDate = launchIntent.getStringExtra("fromDate");
        toDate = launchIntent.getStringExtra("toDate");

        setupViews();

        payment_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box greys out and disables the link and cash buttons and shows the
                // other-payment fields. Unchecking reverses each step, so while the box is checked
                // only the book button can submit.
                if (isChecked) {
                    txt_generate_payment_link.setClickable(false);
                    txt_payment_by_cash.setClickable(false);
                    txt_generate_payment_link.setAlpha(0.5f);
                    txt_payment_by_cash.setAlpha(0.5f);
                    payment_option_mainlayout.setVisibility(View.VISIBLE);
                } else {
                    payment_option_mainlayout.setVisibility(View.GONE);
                    txt_generate_payment_link.setAlpha(1.0f);
                    txt_payment_by_cash.setAlpha(1.0f);
                    txt_generate_payment_link.setClickable(true);
                    txt_payment_by_cash.setClickable(true);
                }
            }
        });
        // Payment modes come from a list saved in shared preferences under PAYMENT_MODE_LIST. Its
        // first entry is the one validatePaymentMode treats as unselected.
        paymentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                manageSharedPreferences.getListData(context, ManageSharedPreferences.PAYMENT_MODE_LIST));
        paytmentSpinner.setAdapter(paymentAdapter);

        paytmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking any item clears the red warning background set by validatePaymentMode
                // and stores the item's text for the book button.
                paytmentSpinner.setBackgroundColor(Color.parseColor("#ffffff"));
                PaymentViaAnd_paymentMode = paytmentSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                AppUtils.showToast(context, "Select Payment Mode");
            }
        });
    }

    @Override
    public void onLinkGenerationFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

    }

    @Override
    public void onLinkGenerationSuccess(PaymentLinkResponse paymentLinkResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (paymentLinkResponse != null) {
            if (paymentLinkResponse.getErrorCode() == 0) {

                AppUtils.showCustomOkDialog(context, "", getString(R.string.payment_link_success), "OK",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent loginIntent = new Intent(context, HomeActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);

                            }
                        });
            } else {
                AppUtils.showCustomOkDialog(context, getString(R.string.error), paymentLinkResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground dismisses the progress dialog and cancels a new-booking or
        // release request if one was started.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (mBookBikeService != null) {
            mBookBikeService.cancelRequest();
        }
        if (mReleaseBikeService != null) {
            mReleaseBikeService.cancelRequest();
        }
    }

    @Override
    public void onReleaseFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

    }

    @Override
    public void onReleaseSuccess(BikeReleaseResponse bikeReleaseResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (bikeReleaseResponse != null) {
            if (bikeReleaseResponse.getErrorCode() == 0) {
                // A successful release goes home straight away, with no confirmation dialog,
                // unlike the other success callbacks.
                Intent loginIntent = new Intent(context, HomeActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
            } else {
                AppUtils.showCustomOkDialog(context, getString(R.string.error), bikeReleaseResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onRescheduleBookingFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

    }

    @Override
    public void onRescheduleBookingSuccess(RescheduleBookingResponse rescheduleBookingResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (rescheduleBookingResponse != null) {
            if (rescheduleBookingResponse.getErrorCode() == 0) {
                // The success text is fixed here, not read from the response.
                AppUtils.showCustomOkDialog(context, "", "Reschedule Successfull", "OK",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent loginIntent = new Intent(context, HomeActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);

                            }
                        });
            } else {
                AppUtils.showCustomOkDialog(context, getString(R.string.error), rescheduleBookingResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onSendReschedulePaymentLinkFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);

    }

    @Override
    public void onSendReschedulePaymentLinkSuccess(SendReschedulePaymentLinkResponse sendReschedulePaymentLinkResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (sendReschedulePaymentLinkResponse != null) {
            if (sendReschedulePaymentLinkResponse.getErrorCode() == 0) {


                // Uses the same success message and route home as the new-booking payment link, so
                // both link flows end the same way.
                AppUtils.showCustomOkDialog(context, "", getString(R.string.payment_link_success), "OK",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent loginIntent = new Intent(context, HomeActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);

                            }
                        });

            } else {
                AppUtils.showCustomOkDialog(context, getString(R.string.error), sendReschedulePaymentLinkResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }
}
