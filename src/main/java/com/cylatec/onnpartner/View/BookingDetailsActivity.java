/*
 * Shows the price and terms for one bike booking, collects the customer's name, email, mobile
 * number and booking source, and reserves the bike before handing over to the payment screen.
 * onCreate binds the views, reads the Bike from the intent, fills trip details from shared
 * preferences in init and starts the price request. A successful price reply is saved to shared
 * preferences, then starts the global-constants request that fills the booking-source spinner, and
 * is displayed from the saved copy. Typing a ten-digit mobile number looks up the customer. A
 * checkout tap validates the form, then either reserves the bike or, while boolean_userinfo is
 * still false, starts that lookup. Replies arrive through the listener callbacks this class
 * implements, and each one dismisses the progress dialog opened before its request.
 */
package com.cylatec.onnpartner.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cylatec.onnpartner.Model.Bike;
import com.cylatec.onnpartner.Model.GetPriceResponse;
import com.cylatec.onnpartner.Model.GetUserInfoResponse;
import com.cylatec.onnpartner.Model.GlobalConstantResponse;
import com.cylatec.onnpartner.Model.ReserverBikeResponse;
import com.cylatec.onnpartner.NewBooking.PaymentScreen;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetPriceService;
import com.cylatec.onnpartner.Services.GetUserInfoService;
import com.cylatec.onnpartner.Services.GlobalConstantService;
import com.cylatec.onnpartner.Services.ReserveBikeService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * Acts as its own listener for the four services, for clicks and for spinner selection, so every
 * reply and UI event is handled by a method of this class.
 */
public class BookingDetailsActivity extends BaseActivity implements GetPriceService.OnGetPriceListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener, ReserveBikeService.OnReserveBikeListener, GlobalConstantService.OnGlobalConstantListener, GetUserInfoService.OnGetUserInfoListener {

    @Bind(R.id.txt_total_amount)
    public TextView txt_total_amount;
    @Bind(R.id.txt_bike_model)
    public TextView txt_bike_model;
    @Bind(R.id.txt_bike_name_id)
    public TextView txt_bike_name_id;
    @Bind(R.id.txt_bike_number)
    public TextView txt_bike_Regnumber;
    @Bind(R.id.txt_tariffvalue)
    public TextView txt_tariffvalue;
    @Bind(R.id.txt_sec_depo_value)
    public TextView txt_security_depo;
    @Bind(R.id.linear_checkout)
    public LinearLayout linear_checkout;
    @Bind(R.id.edt_first_name)
    public EditText first_name;
    @Bind(R.id.edt_email)
    public EditText edt_email;
    @Bind(R.id.edt_mobile_number)
    public EditText mobileNumber;
    /**
     * An EditText rather than a TextView because users of level 200 and above may edit the total
     * (see init). reserveBike and the payment extras read the amount back from this text.
     */
    @Bind(R.id.txt_totalvalue)
    public EditText txt_totalvalue;
    @Bind(R.id.txt_delivery_address)
    public TextView txt_delivery_address;

    @Bind(R.id.txt_start_trip_date)
    public TextView txt_start_trip_date;
    @Bind(R.id.txt_start_trip_month)
    public TextView txt_start_trip_month;
    @Bind(R.id.txt_start_trip_day_of_week)
    public TextView txt_start_trip_day_of_week;
    @Bind(R.id.txt_start_trip_time)
    public TextView txt_start_trip_time;
    @Bind(R.id.txt_end_trip_date)
    public TextView txt_end_trip_date;
    @Bind(R.id.txt_end_trip_month)
    public TextView txt_end_trip_month;
    @Bind(R.id.txt_end_trip_day_of_week)
    public TextView txt_end_trip_day_of_week;
    @Bind(R.id.txt_end_trip_time)
    public TextView txt_end_trip_time;
    /**
     * Editable like txt_totalvalue; its text is sent with the reservation and passed to the
     * payment screen as the allowed kilometres.
     */
    @Bind(R.id.txt_free_kms)
    public EditText txt_free_kms;
    @Bind(R.id.txt_time_period)
    public TextView txt_time_period;
    @Bind(R.id.txt_excess_kms_fare)
    public TextView txt_excess_kms_fare;
    @Bind(R.id.txt_speed_limit)
    public TextView txt_speed_limit;
    @Bind(R.id.txt_late_return_two_hours)
    public TextView txt_late_return_two_hours;
    /**
     * Position 0 holds a placeholder inserted in onGlobalConstantSuccess, and validateInputs
     * rejects it.
     */
    @Bind(R.id.booking_source)
    public Spinner spinner_booking_source;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.insuranceCheck)
    public CheckBox insuranceCheckBox;
    @Bind(R.id.txt_insurance_amount)
    public TextView txt_insurance_amount;
    @Bind(R.id.txt_insurance_amount_selected)
    public TextView txt_insurance_amount_selected;
    @Bind(R.id.txt_insurance_tc)
    public TextView txt_insurance_tc;


    /**
     * boolean_validate is true after validateInputs finds a failing field. boolean_userinfo
     * becomes true once a lookup reply lets checkout go straight to reserveBike.
     */
    private boolean boolean_validate, boolean_userinfo;
    private GetPriceService mGetPriceService;
    private ArrayAdapter<String> spinnerAdapter = null;
    /**
     * Set in onItemSelected to the chosen item plus "_APP"; sent with the reservation and passed
     * to the payment screen.
     */
    public String bookingSource = "";
    private ReserveBikeService mReserveBikeService = null;
    private GlobalConstantService mConstantService = null;
    private GetUserInfoService getUserInfoService = null;
    public Bundle extras;
    /**
     * Taken from the "Bikes" extra in onCreate. init, loadPrice and reserveBike all dereference
     * it, so the activity needs that extra.
     */
    public Bike bike;
    public Context context;
    /**
     * Insurance amount sent with the reservation. It holds the reply's insurance amount while the
     * checkbox is checked and 0.0 after it is unchecked.
     */
    public Double insuranceAmount = 0.0;

    /**
     * Obtained in onCreate. The price data saved in onGetPriceSuccess is read back through it by
     * showPriceDetails and reserveBike.
     */
    private ManageSharedPreferences manageSharedPreferences;


    /**
     * Recomputes the payable total from the price reply rather than from the current text, so
     * repeated toggling never adds insurance twice. With total 1200.0 and insurance 50.0, checking
     * shows "1250.0" and unchecking shows "1200.0". Any hand edit to the total is overwritten.
     */
    private void calculateTotalAmountWithInsurance(boolean isChecked, GetPriceResponse getPriceResponse) {

        double totalAmount = isChecked ? getPriceResponse.getPriceData().getTotal() + getPriceResponse.getPriceData().getInsuranceAmount() : getPriceResponse.getPriceData().getTotal();

        // Kept as a plain number string because reserveBike parses it back with Double.valueOf.
        txt_totalvalue.setText("" + totalAmount);
    }

    /**
     * Asks for the price of this bike for the saved city and from/to dates, with booking type
     * "Pickup" and platform "Android". The reply goes to onGetPriceSuccess or onGetPriceFailure,
     * and both close the dialog opened here.
     */
    public void loadPrice() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            mGetPriceService = new GetPriceService(BookingDetailsActivity.this, this);
            mGetPriceService.getResponse(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN), bike.getBikeId(), "Pickup",
                    manageSharedPreferences.getString(context, ManageSharedPreferences.CITY_NAME), "Android",
                    manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.FROM_DATE),
                    manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.TO_DATE));
        } else {
            // Without a network only a toast is shown; the constants request is never made, so the
            // screen stays without prices or booking sources.
            AppUtils.showToast(context, getString(R.string.error_network));
        }

    }

    /**
     * Called only from onGetPriceSuccess, so the spinner is filled after a price has arrived. The
     * reply goes to onGlobalConstantSuccess or onGlobalConstantFailure.
     */
    public void loadGlobalConstants() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            mConstantService = new GlobalConstantService(BookingDetailsActivity.this, this);
            mConstantService.callGlobalConstantService(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN));
        } else {
            AppUtils.showToast(context, getString(R.string.error_network));
        }

    }

    /**
     * Sends the reservation built from the saved station, dates and city, the form fields, and the
     * price data saved by onGetPriceSuccess, so a price must have loaded first. The amount is
     * parsed from txt_totalvalue, and insuranceAmount reflects the checkbox.
     */
    public void reserveBike() {
        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            mReserveBikeService = new ReserveBikeService(context, this);
            mReserveBikeService.getReserveBikeResponse(manageSharedPreferences.getString(context, ManageSharedPreferences.KEY_AUTH_TOKEN),
                    bike.getBikeId(), manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ID),
                    manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.TO_DATE),
                    manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.FROM_DATE),
                    first_name.getText().toString().trim(),
                    edt_email.getText().toString().trim(),
                    mobileNumber.getText().toString().trim(),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LATITUDE),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LONGITUDE),
                    "Pickup",
                    manageSharedPreferences.getString(context, ManageSharedPreferences.CITY_NAME), bookingSource,
                    "" + manageSharedPreferences.getPriceData(context, ManageSharedPreferences.GET_PRICE_DATA).getLateReturnPenalty(),
                    "" + manageSharedPreferences.getPriceData(context, ManageSharedPreferences.GET_PRICE_DATA).getHourlyPrice(),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LATITUDE),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LONGITUDE),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ADDRESS),
                    manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ADDRESS),
                    txt_free_kms.getText().toString().trim(),
                    "PaymentVia",
                    manageSharedPreferences.getPriceData(context, ManageSharedPreferences.GET_PRICE_DATA).getDiscountedTariff(),
                    Double.valueOf(txt_totalvalue.getText().toString().trim()),
                    manageSharedPreferences.getPriceData(context, ManageSharedPreferences.GET_PRICE_DATA).getBaseTariff(),
                    manageSharedPreferences.getPriceData(context, ManageSharedPreferences.GET_PRICE_DATA).getDeliveryCharge(),
                    "PaymentBank",
                    "BankTransactionId", insuranceAmount);
        } else {
            AppUtils.showToast(context, getString(R.string.error_network));
        }
    }

    /**
     * Any error code other than 0, or a null reply, closes the screen with a toast.
     */
    @Override
    public void onGetPriceSuccess(GetPriceResponse getPriceResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getPriceResponse != null) {
            if (getPriceResponse.getErrorCode() == 0) {
                // Saved before showPriceDetails runs because that method reads every figure back
                // from this saved copy rather than from the reply.
                manageSharedPreferences.saveGetPriceData(context, getPriceResponse.getPriceData(), ManageSharedPreferences.GET_PRICE_DATA);
                loadGlobalConstants();
                showPriceDetails(getPriceResponse);
            } else {
                finish();
                AppUtils.showToast(getApplicationContext(), getPriceResponse.getErrorMessage());
            }
        } else {
            finish();
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
        }
    }

    /**
     * A transport failure also closes the screen, since nothing can be booked without a price.
     */
    @Override
    public void onGetPriceFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        finish();
        AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
    }

    /**
     * Must run after the views are bound and after bike, context and manageSharedPreferences are
     * set in onCreate, since it uses all of them.
     */
    public void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.confirmation));
        }
        // Users below level 200 may not edit the allowed kms or the total amount
        if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL) < 200) {
            // Keeps the original KeyListener in the view's tag before removing it. With a null
            // KeyListener the field takes no typing, but setText from code still works, which
            // showPriceDetails and calculateTotalAmountWithInsurance rely on.
            txt_free_kms.setTag(txt_free_kms.getKeyListener());
            txt_free_kms.setKeyListener(null);
            txt_totalvalue.setTag(txt_totalvalue.getKeyListener());
            txt_totalvalue.setKeyListener(null);
        }

        // The empty-string prefix turns each bike value into a String; a null value shows as the
        // text "null".
        txt_bike_model.setText("" + bike.getManufacturerName());
        txt_bike_name_id.setText("" + bike.getModelName());
        txt_bike_Regnumber.setText("" + bike.getRegistrationNumber());
        // The time period, station address and trip date parts are read as already formatted
        // strings from shared preferences; nothing is computed here.
        txt_time_period.setText(manageSharedPreferences.getString(context, ManageSharedPreferences.DATE_DIFFERENCE));
        txt_delivery_address.setText(manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ADDRESS));
        txt_start_trip_date.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.FROM_DATE_DAY));
        txt_start_trip_month.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.FROM_MONTH_OF_YEAR));
        txt_start_trip_day_of_week.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.FROM_DAY_OF_WEEK));
        txt_start_trip_time.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.FROM_TIME));
        txt_end_trip_date.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.TO_DATE_DAY));
        txt_end_trip_month.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.TO_MONTH_OF_YEAR));
        txt_end_trip_day_of_week.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.TO_DAY_OF_WEEK));
        txt_end_trip_time.setText(manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.TO_TIME));
        // The activity handles spinner selection and both clicks itself, and onClick tells the two
        // clicks apart by view id.
        spinner_booking_source.setOnItemSelectedListener(this);
        linear_checkout.setOnClickListener(this);
        txt_insurance_tc.setOnClickListener(this);

    }

    /**
     * Most figures come from the price data saved in onGetPriceSuccess, while the insurance amount
     * and the total come from the reply passed in.
     */
    public void showPriceDetails(GetPriceResponse getPriceResponse) {

        // Cutting at the last "." shows whole units, truncated rather than rounded: "1499.0"
        // becomes "1499" and "12.5" becomes "12". Every label below uses the same cut.
        txt_total_amount.setText(getString(R.string.currencey_symbol) + String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getTotal())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getTotal())
                        .lastIndexOf(".")));
        txt_tariffvalue.setText(getString(R.string.currencey_symbol) + String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getBaseTariff()).substring(0,
                String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getBaseTariff())
                        .lastIndexOf(".")));
        txt_security_depo.setText(getString(R.string.currencey_symbol) + String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getSecurityDeposit())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getSecurityDeposit())
                        .lastIndexOf(".")));
        // Allowed kilometres get no currency symbol. The truncated whole number lands in the
        // editable field that reserveBike sends.
        txt_free_kms.setText(String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getAllowedDistance())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getAllowedDistance())
                        .lastIndexOf(".")));
        txt_excess_kms_fare.setText(getString(R.string.currencey_symbol) + String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getExcessDistancePrice())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getExcessDistancePrice())
                        .lastIndexOf(".")) + "/km");
        txt_speed_limit.setText(String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getMaxSpeedLimit())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getMaxSpeedLimit())
                        .lastIndexOf(".")) + " km/hr");
        txt_late_return_two_hours.setText(getString(R.string.currencey_symbol) + String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getLateReturnPenalty())
                .substring(0, String.valueOf(manageSharedPreferences.getPriceData(this.context, ManageSharedPreferences.GET_PRICE_DATA).getLateReturnPenalty())
                        .lastIndexOf(".")));


        // An insurance amount above zero ticks the box and folds that amount into the total. A
        // null or zero amount leaves the checkbox as it is and the total without insurance.
        if (getPriceResponse.getPriceData().getInsuranceAmount() != null && getPriceResponse.getPriceData().getInsuranceAmount() > 0) {
            // setChecked runs before the listener below is attached, so this first tick does not
            // fire it. The total and insuranceAmount are set right here instead.
            insuranceCheckBox.setChecked(true);
            txt_totalvalue.setText("" + (getPriceResponse.getPriceData().getTotal() + getPriceResponse.getPriceData().getInsuranceAmount()));
            insuranceAmount = getPriceResponse.getPriceData().getInsuranceAmount();
        } else {
            txt_totalvalue.setText("" + getPriceResponse.getPriceData().getTotal());
            insuranceAmount = 0.0;
        }


        // Both labels start at the offered amount; a null amount shows as the currency symbol
        // followed by "null".
        txt_insurance_amount.setText(getString(R.string.currencey_symbol) + getPriceResponse.getPriceData().getInsuranceAmount());
        txt_insurance_amount_selected.setText(getString(R.string.currencey_symbol) + getPriceResponse.getPriceData().getInsuranceAmount());


        // The listener keeps the reply passed to this call, so later toggles always price against
        // it. A later call to showPriceDetails replaces the listener.
        insuranceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    calculateTotalAmountWithInsurance(isChecked, getPriceResponse);
                    txt_insurance_amount_selected.setText(getString(R.string.currencey_symbol) + getPriceResponse.getPriceData().getInsuranceAmount());
                    insuranceAmount = getPriceResponse.getPriceData().getInsuranceAmount();
                } else {
                    // Unchecking shows 0 as the chosen insurance, and insuranceAmount becomes 0.0
                    // for the reservation.
                    calculateTotalAmountWithInsurance(isChecked, getPriceResponse);
                    txt_insurance_amount_selected.setText(getString(R.string.currencey_symbol) + String.valueOf(0));
                    insuranceAmount = 0.0;
                }
            }
        });


    }

    /**
     * Returns true when a field fails, not when all pass. It stops at the first failure in this
     * order: kms, total, first name, email, mobile, source. It also stores the result in
     * boolean_validate, which onClick reads.
     */
    public boolean validateInputs() {
        boolean_validate = false;

        if (txt_free_kms.getText().length() == 0) {
            boolean_validate = true;
            txt_free_kms.setError(getString(R.string.enter_allowed_kms));
            txt_free_kms.requestFocus();
        } else if (txt_totalvalue.getText().length() == 0) {
            boolean_validate = true;
            txt_totalvalue.setError(getString(R.string.enter_amount));
            txt_totalvalue.requestFocus();
        } else if (first_name.getText().length() == 0) {
            boolean_validate = true;
            first_name.setError(getString(R.string.enter_first_name));
            first_name.requestFocus();
        } else if (edt_email.getText().length() == 0) {
            edt_email.setError(getString(R.string.enter_email_id));
            boolean_validate = true;
            edt_email.requestFocus();
        } else if (mobileNumber.getText().length() == 0 || mobileNumber.getText().length() != 10) {
            mobileNumber.requestFocus();
            boolean_validate = true;
            mobileNumber.setError(getString(R.string.enter_valid_number));
        } else if (spinner_booking_source.getSelectedItemPosition() == 0) {
            boolean_validate = true;
            spinner_booking_source.setBackgroundColor(Color.parseColor("#ff0000"));
            spinner_booking_source.requestFocus();
            AppUtils.showToast(context, getString(R.string.select_booking_source));
        }

        return boolean_validate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_checkout:
                // The return value is ignored; the boolean_validate field set inside
                // validateInputs carries the same result.
                validateInputs();
                if (!boolean_validate) {
                    // Once boolean_userinfo is set, the tap reserves. Otherwise it starts the
                    // lookup, and the user must tap checkout again after onGetUserInfoSuccess.
                    if (boolean_userinfo) {
                        reserveBike();
                    } else if (mobileNumber.getText().toString().trim().length() > 0) {
                        if (AppUtils.isNetworkAvailable(context)) {
                            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
                            getUserInfoService.getResponse(mobileNumber.getText().toString());
                        } else AppUtils.showToast(context, getString(R.string.internet_connectivity_check));
                    }
                }
                break;

            // Opens the insurance terms in PolicyActivity, passing the policy type under the
            // "PolicyType" extra.
            case R.id.txt_insurance_tc:
                Intent intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("PolicyType", PolicyActivity.PolicyType.INSURANCETERMS);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters: the views are bound before init touches them, and context,
     * manageSharedPreferences and bike are set before init and loadPrice read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        ButterKnife.bind(BookingDetailsActivity.this);
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("confirmation_screen");
        context = BookingDetailsActivity.this;
        manageSharedPreferences = ManageSharedPreferences.newInstance();
        extras = getIntent().getExtras();
        if (extras != null) {
            // The "Bikes" extra is required, because init and loadPrice dereference bike.
            bike = (Bike) extras.getSerializable("Bikes");
        }
        // Created once here, unlike the other services, which are built per request, because both
        // the text watcher and onClick reuse it.
        getUserInfoService = new GetUserInfoService(this, this);
        boolean_userinfo = false;
        init();
        loadPrice();

        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and fires when the trimmed number has exactly 10 characters,
                // for example on typing the tenth digit. A later edit that still leaves 10
                // characters starts another lookup.
                if (mobileNumber.getText().toString().trim().length() == 10) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
                        getUserInfoService.getResponse(mobileNumber.getText().toString());
                    } else
                        AppUtils.showToast(context, getString(R.string.internet_connectivity_check));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Selecting item "X" sets bookingSource to "X_APP". This can also run for position 0, leaving
     * the placeholder plus "_APP", but validateInputs blocks checkout in that case.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        bookingSource = spinner_booking_source.getSelectedItem().toString() + "_" + "APP";
        // Clears the red error background that validateInputs sets.
        spinner_booking_source.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        AppUtils.showToast(context, getString(R.string.select_booking_source));
    }

    /**
     * Asks the price, reservation and constants services to cancel. Each service stays null until
     * its first request, hence the checks.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (mGetPriceService != null) {
            mGetPriceService.cancelRequest();
        }
        if (mReserveBikeService != null) {
            mReserveBikeService.cancelRequest();
        }
        if (mConstantService != null) {
            mConstantService.cancelRequest();
        }
    }

    /**
     * On error code 0, opens the payment screen with the booking id from the reply plus the total,
     * allowed kms and booking source as the form shows them now. The activity is not finished. Any
     * other code shows the server's message in a dialog.
     */
    @Override
    public void onReserverBikeSuccess(ReserverBikeResponse reserverBikeResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (reserverBikeResponse != null) {
            if (reserverBikeResponse.getErrorCode() == 0) {
                Intent intent = new Intent(context, PaymentScreen.class);
                intent.putExtra("PayableAmount", txt_totalvalue.getText().toString().trim());
                intent.putExtra("bookingId", reserverBikeResponse.getData().getBookingId());
                intent.putExtra("bookingSource", bookingSource);
                intent.putExtra("allowedKm", txt_free_kms.getText().toString().trim());
                intent.putExtra("reschedule", "false");
                intent.putExtra("extensionTariff", "");
                intent.putExtra("extensionCharge", "");
                intent.putExtra("totalExtensionPrice", "");
                intent.putExtra("extensionPenalty", "");
                intent.putExtra("fromDate", "");
                intent.putExtra("toDate", "");
                startActivity(intent);

            } else {
                AppUtils.showCustomOkDialog(context, "", reserverBikeResponse.getErrorMessage(), "OK", null);
            }
        } else {
            AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    /**
     * The form is left as it was, so the user can tap checkout again.
     */
    @Override
    public void onReserveBikeFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(context, getString(R.string.error), getString(R.string.error_default), getString(R.string.ok_button), null);
    }

    /**
     * Puts a placeholder at index 0 of both lists before use, which is why spinner position 0
     * means nothing chosen. The payment-mode list, placeholder included, is only saved under
     * PAYMENT_MODE_LIST and is not shown on this screen.
     */
    @Override
    public void onGlobalConstantSuccess(GlobalConstantResponse globalConstantResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (globalConstantResponse != null) {
            if (globalConstantResponse.getErrorCode() == 0) {
                globalConstantResponse.getData().getGlobalConstatntAllData().getBookingSourceList().add(0, getString(R.string.select_source));
                globalConstantResponse.getData().getGlobalConstatntAllData().getPaymentModeList().add(0, getString(R.string.select_payment_mode));
                manageSharedPreferences.saveListData(context, globalConstantResponse.getData().getGlobalConstatntAllData().getPaymentModeList(), ManageSharedPreferences.PAYMENT_MODE_LIST);
                // Setting the adapter replaces any earlier one, and the spinner shows the booking
                // sources with the placeholder first.
                spinnerAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, globalConstantResponse.getData().getGlobalConstatntAllData().getBookingSourceList());
                spinner_booking_source.setAdapter(spinnerAdapter);

            } else {
                // Without booking sources the form can never pass validation, so an error closes
                // the screen.
                finish();
                AppUtils.showToast(getApplicationContext(), globalConstantResponse.getErrorMessage());
            }
        } else {
            finish();
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
        }
    }

    @Override
    public void onGlobalConstantFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        finish();
        AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
    }

    /**
     * A user level of 0 or above fills in email and name and lets checkout reserve. A negative
     * level or missing data marks the customer blocked and clears the number; being empty, it
     * starts no new lookup.
     */
    @Override
    public void onGetUserInfoSuccess(GetUserInfoResponse getUserInfoResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getUserInfoResponse != null) {
            if (getUserInfoResponse.getErrorCode() == 0) {
                if (getUserInfoResponse.getData() != null && getUserInfoResponse.getData().getUserLevel() >= 0) {
                    edt_email.setText(getUserInfoResponse.getData().getCustomerEmail());
                    first_name.setText(getUserInfoResponse.getData().getCustomerName());
                    boolean_userinfo = true;
                    AppUtils.showToast(getApplicationContext(), getString(R.string.please_proceed));
                } else {
                    AppUtils.showCustomOkDialog(context, getString(R.string.blocked_customer), getString(R.string.cant_create_booking), getString(R.string.ok_button), null);
                    boolean_userinfo = false;
                    mobileNumber.setText(null);
                }

            } else {
                // A non-zero error code still sets boolean_userinfo, so the next checkout reserves
                // with the name and email as typed.
                boolean_userinfo = true;
            }
        } else {
            boolean_userinfo = false;
        }
    }

    /**
     * Resets the flag so the next checkout starts the lookup again.
     */
    @Override
    public void onGetUserInfoFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        boolean_userinfo = false;
    }
}
