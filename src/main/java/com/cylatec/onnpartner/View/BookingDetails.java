/*
 * Loads one booking by id on every resume, keeps it in assignedBookingsModel, and lets showBooking
 * decide from its status which controls are visible. Server actions follow one path: a click or
 * input dialog shows the progress dialog and calls a service that was created in onCreate with
 * this activity as its listener, and the matching success or failure callback dismisses the dialog
 * and then shows an error or moves on. The swap flow chains two requests, global constants and
 * then free bikes, before its dialog opens. Swaps and number changes end by reloading the booking,
 * and onDestroy cancels every service's request.
 */
package com.cylatec.onnpartner.View;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BikesForSwappingModel;
import com.cylatec.onnpartner.Model.BookingExtensionLogData;
import com.cylatec.onnpartner.Model.BookingReq;
import com.cylatec.onnpartner.Model.CancelResponse;
import com.cylatec.onnpartner.Model.ChangeContactNumberResponse;
import com.cylatec.onnpartner.Model.ClickToCallServiceResponse;
import com.cylatec.onnpartner.Model.GetBikesForSwappingResponse;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdResponse;
import com.cylatec.onnpartner.Model.GetSwapBookingResponse;
import com.cylatec.onnpartner.Model.GlobalConstantResponse;
import com.cylatec.onnpartner.Model.ResendPickupCodeResponse;
import com.cylatec.onnpartner.Model.SignInResponseData;
import com.cylatec.onnpartner.Model.VerifyPickupCodeResponse;
import com.cylatec.onnpartner.NewBooking.ActivityCalander;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.CancelDeliveryService;
import com.cylatec.onnpartner.Services.ChangeContactNumberService;
import com.cylatec.onnpartner.Services.ClickToCallService;
import com.cylatec.onnpartner.Services.GetBikesForSwappingService;
import com.cylatec.onnpartner.Services.GetBookingDetailsWithIdService;
import com.cylatec.onnpartner.Services.GlobalConstantService;
import com.cylatec.onnpartner.Services.ResendPickupCodeService;
import com.cylatec.onnpartner.Services.SwapBookingService;
import com.cylatec.onnpartner.Services.VerifyPickupCodeService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.BikesForSwapAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One booking, opened from a booking row (Home, Search) with the extra "bookingId". The booking is
 * loaded from the server on every resume, shown, and stored as JSON under assigned_booking_model
 * and in BookingReq.SelectedBooking, where the screens started from here read it. From here the
 * staff hand the bike over (after the customer's pickup code when it is not yet verified), take it
 * back, reschedule or extend, swap the bike, cancel, change the customer's number, call the
 * customer through the IVR, and open the photos, documents and logs.
 */
public class BookingDetails extends BaseActivity implements View.OnClickListener,
        GetBookingDetailsWithIdService.OnGetBookingDetailsWithIdListener,
        VerifyPickupCodeService.OnVerifyPickupCodeListener,
        ResendPickupCodeService.OnResendPickupCodeListener,
        GlobalConstantService.OnGlobalConstantListener,
        GetBikesForSwappingService.onGetBikesForSwappingListener,
        SwapBookingService.onGetSwapBookingListener,
        CancelDeliveryService.onCancelDeliveryListener,
        ChangeContactNumberService.OnChangeContactNumberListener,
        ClickToCallService.onClickToCallListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, so each id must exist in
     * activity_booking_view; they are all null before that call.
     */
    @Bind(R.id.my_toolbar) public Toolbar mToolbar;
    @Bind(R.id.toolbar_title) public TextView toolbar_title;
    @Bind(R.id.tvType_booking_details) public TextView BookingType;
    @Bind(R.id.tvAssignedName_booking_details) public TextView AssignedName;
    @Bind(R.id.tvTime_booking_details) public TextView Time;
    @Bind(R.id.tvTime_booking_details_to_time) public TextView Time_to;
    @Bind(R.id.tvVehicleName_booking_details) public TextView VehicleName;
    @Bind(R.id.tvRegNo_booking_details) public TextView VehicleRegNo;
    @Bind(R.id.tvLocation_booking_details) public TextView AddressLocation;
    @Bind(R.id.tvCustomerName_booking_details) public TextView CustomerName;
    @Bind(R.id.txt_order_id) public TextView txt_order_id;
    @Bind(R.id.tvPhoneNumber_booking_details) public TextView CustomerPhoneNumber;
    @Bind(R.id.btdPrepareReturn_booking_details) public Button PrepareForDelivery;
    @Bind(R.id.btdPrepareReturn_booking_details_delivery) public Button btn_delivery_in_return;
    @Bind(R.id.relative_location) public RelativeLayout relativeLayout_location;
    @Bind(R.id.linear_additional_details_open_close) public LinearLayout linear_additional_details_open_close;
    @Bind(R.id.linear_additional_details) public LinearLayout linear_additional_details;
    @Bind(R.id.img_bike_image) public ImageView img_bike_image;
    @Bind(R.id.txt_security_deposit) public TextView txt_security_deposit;
    @Bind(R.id.txt_station_name) public TextView txt_station_name;
    @Bind(R.id.layout_extensionDetails) public View layout_extension_view;
    @Bind(R.id.layout_extension_button) public View layout_extension_button;
    @Bind(R.id.tv_extention_charge) public TextView extension_charge;
    @Bind(R.id.layout_status_button) public View layout_status_button;
    @Bind(R.id.layout_status) public View status_layout;
    @Bind(R.id.layout_view_licence) public View layout_view_licence;
    @Bind(R.id.layout_view_id_card) public View layout_view_id_card;
    @Bind(R.id.txt_total_amount) public TextView txt_total_amount;
    @Bind(R.id.txt_allowed_distance) public TextView txt_allowed_distance;
    @Bind(R.id.txt_total_penalty) public TextView txt_total_penalty;
    @Bind(R.id.txt_fuel_reading_before_after) public TextView txt_fuel_reading_before_after;
    @Bind(R.id.txt_meter_reading_before_after) public TextView txt_meter_reading_before_after;
    @Bind(R.id.card_additional_details) public CardView card_additional_details;
    @Bind(R.id.linear_images_before_main) public LinearLayout linear_images_before_main;
    @Bind(R.id.linear_images_after_main) public LinearLayout linear_images_after_main;
    @Bind(R.id.txt_total_refund) public TextView txt_total_refund;
    @Bind(R.id.txt_extra_distance_price) public TextView txt_extra_distance_price;
    @Bind(R.id.txt_speed_limit) public TextView txt_speed_limit;
    @Bind(R.id.linear_transaction_log) public LinearLayout linear_transaction_log;
    @Bind(R.id.linear_buttons) public LinearLayout linear_buttons;
    @Bind(R.id.linear_update_booking) public LinearLayout linear_update_booking;
    @Bind(R.id.btn_extend_booking) public Button btn_extend_booking;
    @Bind(R.id.btn_extend_booking_main_layout) public View btn_extend_booking_main_layout;
    @Bind(R.id.linear_swap_bikes) public LinearLayout linear_swap_bikes;
    @Bind(R.id.linear_options) public LinearLayout linear_options;
    @Bind(R.id.btnCancelDelivery) public Button btnCancelDelivery;
    @Bind(R.id.layout_change_mobile_number) public View layout_change_mobile_number;
    @Bind(R.id.relative_customer_address) public RelativeLayout relative_customer_address;
    @Bind(R.id.txt_customer_address) public TextView txt_customer_address;
    @Bind(R.id.layout_customer_emergency_number) public View layout_customer_emergency_number;
    @Bind(R.id.txt_customer_emergency_number) public TextView txt_customer_emergency_number;
    @Bind(R.id.linear_call_customer_exotel) public LinearLayout linear_call_customer_exotel;
    @Bind(R.id.linear_call_customer_emergency_exotel) public LinearLayout linear_call_customer_emergency_exotel;

    /** The booking last loaded; null until the first load succeeds. */
    public AssignedBookingsModel assignedBookingsModel;
    /** Read by SwapConfirmClickListener, which sends the swap through it. */
    public SwapBookingService swapBookingService;
    /** The reason spinner of the swap dialog; its first item is select_reason. */
    public Spinner swapReasonSpinner;
    /** The bike chosen in the swap dialog, written by SwapConfirmClickListener. */
    public String str_bike_manufacture, str_bike_model, str_bike_reg_no;

    /**
     * Replaced with a new dialog each time the swap dialog opens, and null until the first one.
     */
    private Dialog swapBikesDialog;
    /**
     * Swap reasons from the last good global-constant response; it starts empty and is only ever
     * replaced, never appended to.
     */
    private ArrayList<String> swapBikeReasons = new ArrayList<>();
    /**
     * The "bookingId" extra; each reload sends it, while the actions after a load use the loaded
     * booking's own id.
     */
    private String bookingId;

    /**
     * Each service is created once in onCreate with this activity as context and listener, and has
     * its request cancelled in onDestroy.
     */
    private GetBookingDetailsWithIdService getBookingDetailsWithIdService;
    private VerifyPickupCodeService verifyPickupCodeService;
    private ResendPickupCodeService resendPickupCodeService;
    private GlobalConstantService globalConstantService;
    private GetBikesForSwappingService getBikesForSwappingService;
    private CancelDeliveryService cancelDeliveryService;
    private ChangeContactNumberService changeContactNumberService;
    private ClickToCallService clickToCallService;

    /** The server's booking date format and the one shown, as in ActivityCalander. */
    private final DateTimeFormatter serverDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    /**
     * A server value that does not match serverDateTimeFormat is shown as it came, by displayDate.
     */
    private final DateTimeFormatter displayDateTimeFormat = DateTimeFormat.forPattern("dd MMM,EEE hh:mm a");

    /** What one of the input dialogs does with the text typed. */
    private interface OnInputListener {
        void onInput(String text);
    }

    /** The swap dialog that SwapConfirmClickListener closes before sending the swap. */
    public static Dialog getSwapBikesDialog(BookingDetails bookingDetails) {
        return bookingDetails.swapBikesDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_view);
        ButterKnife.bind(this);
        // Reports the screen name once per creation, not on each resume.
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("booking_details");

        setSupportActionBar(mToolbar);
        // The toolbar title is hidden in favour of toolbar_title, and the up arrow is turned on.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar_title.setText(getString(R.string.booking_details));

        bookingId = getIntent().getStringExtra("bookingId");

        // The services must exist before onResume's first load, which runs after onCreate returns.
        getBookingDetailsWithIdService = new GetBookingDetailsWithIdService(this, this);
        verifyPickupCodeService = new VerifyPickupCodeService(this, this);
        resendPickupCodeService = new ResendPickupCodeService(this, this);
        globalConstantService = new GlobalConstantService(this, this);
        getBikesForSwappingService = new GetBikesForSwappingService(this, this);
        swapBookingService = new SwapBookingService(this, this);
        cancelDeliveryService = new CancelDeliveryService(this, this);
        changeContactNumberService = new ChangeContactNumberService(this, this);
        clickToCallService = new ClickToCallService(this, this);

        // Every control routes to onClick, which switches on the view id; the vehicle documents
        // row has no bound field, so it is found by id directly.
        PrepareForDelivery.setOnClickListener(this);
        btn_delivery_in_return.setOnClickListener(this);
        relativeLayout_location.setOnClickListener(this);
        linear_additional_details_open_close.setOnClickListener(this);
        layout_extension_view.setOnClickListener(this);
        layout_view_licence.setOnClickListener(this);
        layout_view_id_card.setOnClickListener(this);
        linear_images_before_main.setOnClickListener(this);
        linear_images_after_main.setOnClickListener(this);
        linear_transaction_log.setOnClickListener(this);
        linear_update_booking.setOnClickListener(this);
        btn_extend_booking.setOnClickListener(this);
        btn_extend_booking_main_layout.setOnClickListener(this);
        linear_swap_bikes.setOnClickListener(this);
        btnCancelDelivery.setOnClickListener(this);
        layout_change_mobile_number.setOnClickListener(this);
        linear_call_customer_exotel.setOnClickListener(this);
        linear_call_customer_emergency_exotel.setOnClickListener(this);
        findViewById(R.id.linear_vehicle_documents).setOnClickListener(this);
    }

    /**
     * Reloads the booking each time the screen comes back, since the screens started from here
     * change it on the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBookingDetails();
    }

    @Override
    public void onDestroy() {
        // Each service was given this activity as its listener, so every one is cancelled before
        // the activity goes away.
        getBookingDetailsWithIdService.cancelRequest();
        verifyPickupCodeService.cancelRequest();
        resendPickupCodeService.cancelRequest();
        globalConstantService.cancelRequest();
        getBikesForSwappingService.cancelRequest();
        swapBookingService.cancelRequest();
        cancelDeliveryService.cancelRequest();
        changeContactNumberService.cancelRequest();
        clickToCallService.cancelRequest();
        // Dismissed before super.onDestroy, while the window the dialog belongs to still exists.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onDestroy();
    }

    /**
     * Shows the progress dialog that onGetBookingDetailsWithIdSuccess or
     * onGetBookingDetailsWithIdFailure dismisses; offline, only a toast appears and whatever was
     * shown before stays on screen.
     */
    private void loadBookingDetails() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading_details));
            getBookingDetailsWithIdService.getResponse(bookingId);
        } else {
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing but the details toggle works before the booking has been loaded.
        if (assignedBookingsModel == null && v.getId() != R.id.linear_additional_details_open_close) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.btdPrepareReturn_booking_details:
                // The customer's pickup code is asked for while the server says it is not verified.
                if (Boolean.FALSE.equals(assignedBookingsModel.pickupCodeVerify)) {
                    // Only an explicit false asks for the code; true or a null flag goes straight
                    // to openDelivery.
                    showPickupCodeDialog();
                } else {
                    openDelivery();
                }
                break;
            case R.id.btdPrepareReturn_booking_details_delivery:
                // The return screen gets the current time in milliseconds as a string, the same
                // extra openDelivery sends for the handover.
                intent = new Intent(this, ReturnPaymentActivity.class);
                intent.putExtra("start_time", String.valueOf(System.currentTimeMillis()));
                startActivity(intent);
                break;
            case R.id.relative_location:
                // Opens a map at the booking's saved coordinates, labelled with its address;
                // showBooking hides this row when the address is blank.
                AppUtils.launchMap(this, assignedBookingsModel.getLocationLatitude(),
                        assignedBookingsModel.getLocationLongitude(), assignedBookingsModel.getLocationAddress());
                break;
            case R.id.linear_additional_details_open_close:
                // The one action allowed before the booking loads, since it only flips the details
                // card between shown and gone.
                card_additional_details.setVisibility(card_additional_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.layout_extensionDetails:
                // This screen and the image and log screens below get no extras.
                startActivity(new Intent(this, ExtensionDetailsActivity.class));
                break;
            case R.id.layout_view_licence:
            case R.id.layout_view_id_card:
                // Licence and ID card open the same document viewer for the order id; showBooking
                // hides each row when its URL is blank.
                intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("PolicyType", PolicyActivity.PolicyType.VIEWDOCUMENTS);
                intent.putExtra("orderId", assignedBookingsModel.getOrderId());
                startActivity(intent);
                break;
            case R.id.linear_images_before_main:
                startActivity(new Intent(this, BikeImagebeforeDelivery.class));
                break;
            case R.id.linear_images_after_main:
                startActivity(new Intent(this, BikeImageafterDelivery.class));
                break;
            case R.id.linear_transaction_log:
                startActivity(new Intent(this, ActivityTransactionDetails.class));
                break;
            case R.id.linear_vehicle_documents:
                intent = new Intent(this, VehicleDocumentsActivity.class);
                // Uses the station attached to the booking's bike when the server sent one, and
                // otherwise the station id saved in preferences.
                intent.putExtra("station_id", assignedBookingsModel.getBikeStationData() != null
                        ? assignedBookingsModel.getBikeStationData().getStationId()
                        : ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.STATION_ID));
                intent.putExtra("bike_id", assignedBookingsModel.getBikeId());
                intent.putExtra("RegNo", assignedBookingsModel.getRegistrationNumber());
                startActivity(intent);
                break;
            case R.id.linear_update_booking:
                // Any value other than the penalty-payment one opens the full form.
                intent = new Intent(this, ActivityUpdateBooking.class);
                intent.putExtra("key_update_booking_class", "key_update_booking_class_booking_details");
                startActivity(intent);
                break;
            case R.id.btn_extend_booking:
            case R.id.btn_extend_booking_main_layout:
                // Reschedule mode of the calendar: a Confirmed booking picks a new start and end,
                // a Delivered one a new end.
                intent = new Intent(this, ActivityCalander.class);
                intent.putExtra("do_extend_booking", false);
                intent.putExtra("do_reshedule_booking", true);
                intent.putExtra("booking_id", assignedBookingsModel.getBookingId());
                intent.putExtra("from_date", assignedBookingsModel.getFromDate());
                intent.putExtra("to_date", assignedBookingsModel.getToDate());
                intent.putExtra("status", assignedBookingsModel.getBookingStatus());
                intent.putExtra("is_From_Date", true);
                startActivity(intent);
                break;
            case R.id.linear_swap_bikes:
                // The swap reasons come with the global constants; the free bikes are asked for
                // once they are in.
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_bikes_list));
                // The progress dialog stays up through both requests: onGlobalConstantSuccess
                // leaves it open on success, and onGetBikesForSwappingSuccess closes it.
                globalConstantService.callGlobalConstantService(
                        ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.KEY_AUTH_TOKEN));
                break;
            case R.id.btnCancelDelivery:
                // The reason dialog has no neutral button, so no second listener is needed; the
                // trimmed reason is sent without any further check here.
                showInputDialog(getString(R.string.cancel_booking_reason), InputType.TYPE_CLASS_TEXT, null, null,
                        new OnInputListener() {
                            @Override
                            public void onInput(String text) {
                                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.processing));
                                cancelDeliveryService.getResponse("", assignedBookingsModel.getBookingId(), text);
                            }
                        }, null);
                break;
            case R.id.layout_change_mobile_number:
                showInputDialog(getString(R.string.enter_new_contact_number), InputType.TYPE_CLASS_PHONE, null, null,
                        new OnInputListener() {
                            @Override
                            public void onInput(String text) {
                                // The trimmed number must be exactly 10 characters: a 9-character
                                // entry is refused with a toast and no request is sent.
                                if (text.length() != 10) {
                                    AppUtils.showToast(getApplicationContext(), getString(R.string.enter_valid_number));
                                    return;
                                }
                                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.updating));
                                // Sends the auth token, the customer's name, the new number and
                                // the booking's id, order id and email together.
                                changeContactNumberService.callChangeContactNumberService(
                                        ManageSharedPreferences.newInstance().getString(BookingDetails.this, ManageSharedPreferences.KEY_AUTH_TOKEN),
                                        assignedBookingsModel.getCustomerName(), text, assignedBookingsModel.getBookingId(),
                                        assignedBookingsModel.getOrderId(), assignedBookingsModel.getEmail());
                            }
                        }, null);
                break;
            case R.id.linear_call_customer_exotel:
                // Customer and emergency calls differ only in the destination passed to
                // callThroughIvr.
                callThroughIvr(assignedBookingsModel.getCustomerPhoneNumber());
                break;
            case R.id.linear_call_customer_emergency_exotel:
                callThroughIvr(assignedBookingsModel.getCustomerEmergencyNumber());
                break;
        }
    }

    /**
     * The handover screen, reached straight from the handover button or after a successful
     * pickup-code check.
     */
    private void openDelivery() {
        Intent intent = new Intent(this, DeliveryPaymentActivity.class);
        intent.putExtra("start_time", String.valueOf(System.currentTimeMillis()));
        startActivity(intent);
    }

    /**
     * Asks the IVR to ring the signed-in staff member's phone and connect it to the number given.
     */
    private void callThroughIvr(String destinationNumber) {
        // The staff member's own number comes from the user-info JSON saved under KEY_USER_INFO;
        // when that yields no object, the call is not attempted.
        SignInResponseData userInfo = AppUtils.convertJsonToSignInResponseDataObject(
                ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.KEY_USER_INFO));
        if (userInfo == null) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.error_default));
            return;
        }
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
        clickToCallService.getResponse(userInfo.getPhoneNumber(), destinationNumber);
    }

    /** The pickup-code dialog: Verify sends the code typed, Resend has it sent to the customer again. */
    private void showPickupCodeDialog() {
        showInputDialog(getString(R.string.enter_pickup_code), InputType.TYPE_CLASS_NUMBER, getString(R.string.verify),
                getString(R.string.resend),
                new OnInputListener() {
                    @Override
                    public void onInput(String text) {
                        Integer pickupCode;
                        try {
                            // Anything that is not a whole number, such as "12a" or an empty
                            // field, is rejected with a toast before any request is made.
                            pickupCode = Integer.valueOf(text);
                        } catch (NumberFormatException e) {
                            AppUtils.showToast(getApplicationContext(), getString(R.string.err_invalid_verificationcode));
                            return;
                        }
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
                        // The service puts its Integer argument in pickupCode and its String one in
                        // bookingId.
                        verifyPickupCodeService.getResponse(pickupCode, assignedBookingsModel.getBookingId());
                    }
                },
                new OnInputListener() {
                    @Override
                    public void onInput(String text) {
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.please_wait));
                        // Resend ignores whatever was typed and sends null as the code along with
                        // the booking id.
                        resendPickupCodeService.getResponse(null, assignedBookingsModel.getBookingId());
                    }
                });
    }

    /**
     * A dialog with one text field. The positive button (okText, or OK when null) and the neutral
     * one (shown only when neutralText is given) close it and pass on the trimmed text.
     */
    private void showInputDialog(String title, int inputType, String okText, String neutralText,
                                 final OnInputListener onOk, final OnInputListener onNeutral) {
        // A new dialog each time, so no text typed earlier carries over.
        final Dialog dialog = new Dialog(this, R.style.custompopup_style);
        dialog.setContentView(R.layout.dialog_booking_input);
        ((TextView) dialog.findViewById(R.id.txt_input_dialog_title)).setText(title);
        // The input type sets the keyboard: text for a cancel reason, phone for a new number,
        // number for a pickup code.
        final EditText input = (EditText) dialog.findViewById(R.id.edt_input_dialog);
        input.setInputType(inputType);
        TextView positive = (TextView) dialog.findViewById(R.id.txt_input_dialog_positive);
        TextView neutral = (TextView) dialog.findViewById(R.id.txt_input_dialog_neutral);
        if (okText != null) {
            positive.setText(okText);
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener's progress dialog
                // or error dialog is not left behind the input dialog.
                dialog.dismiss();
                onOk.onInput(input.getText().toString().trim());
            }
        });
        // The neutral button is wired only when neutralText is given, so onNeutral may be null
        // otherwise; every caller except the pickup-code dialog passes null for both.
        if (neutralText != null) {
            neutral.setVisibility(View.VISIBLE);
            neutral.setText(neutralText);
            neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onNeutral.onInput(input.getText().toString().trim());
                }
            });
        }
        // Cancel only closes the dialog and calls neither listener.
        dialog.findViewById(R.id.txt_input_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The swap dialog: reason spinner and free bikes; a tap on a bike goes to SwapBikeItemClickListener. */
    private void showSwapBikesDialog(List<BikesForSwappingModel> bikes) {
        // Assigning a new dialog here means getSwapBikesDialog always returns the one shown last.
        swapBikesDialog = new Dialog(this, R.style.custompopup_style);
        swapBikesDialog.setContentView(R.layout.dialog_swap_bikes);
        // The placeholder goes first and the server's reasons follow, so two server reasons give a
        // three-item spinner with the placeholder at position 0.
        ArrayList<String> reasons = new ArrayList<>();
        reasons.add(getString(R.string.select_reason));
        reasons.addAll(swapBikeReasons);
        swapReasonSpinner = (Spinner) swapBikesDialog.findViewById(R.id.spinner_swap_reason);
        swapReasonSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, reasons));
        ListView bikeList = (ListView) swapBikesDialog.findViewById(R.id.list_swap_bikes);
        // The adapter and the click listener share one list, so a tapped position indexes the same
        // bike that row shows.
        bikeList.setAdapter(new BikesForSwapAdapter(this, bikes));
        bikeList.setOnItemClickListener(new SwapBikeItemClickListener(this, bikes));
        swapBikesDialog.show();
    }

    /** Shows the loaded booking and which jobs its status allows. */
    private void showBooking(String assignedTo) {
        AssignedBookingsModel booking = assignedBookingsModel;
        // A null status becomes "", which matches neither case, so every action control below is
        // hidden.
        String status = booking.getBookingStatus() == null ? "" : booking.getBookingStatus();
        // The match ignores case, so "delivered" and "DELIVERED" both count as Delivered.
        boolean confirmed = status.equalsIgnoreCase("Confirmed");
        boolean delivered = status.equalsIgnoreCase("Delivered");

        // Shows the status with the booking type in brackets, for example "Confirmed (" + type +
        // ")".
        BookingType.setText(status + " (" + booking.getBookingType() + ")");
        AssignedName.setText(assignedTo);
        // Both times go through displayDate, so an unparsable value is shown raw instead of
        // failing.
        Time.setText(displayDate(booking.getFromDate()));
        Time_to.setText(displayDate(booking.getToDate()));
        VehicleName.setText(booking.getBikeManufactureName() + " " + booking.getBikeModel());
        VehicleRegNo.setText(booking.getRegistrationNumber());
        txt_order_id.setText(booking.getOrderId());
        txt_station_name.setText(booking.getBikeStationName());
        AddressLocation.setText(booking.getLocationAddress());
        // Blank rows are hidden: isEmpty counts null, "" and whitespace-only text such as "  " as
        // empty.
        relativeLayout_location.setVisibility(isEmpty(booking.getLocationAddress()) ? View.GONE : View.VISIBLE);
        CustomerName.setText(booking.getCustomerName());
        CustomerPhoneNumber.setText(booking.getCustomerPhoneNumber());
        txt_customer_address.setText(booking.getCustomerAddress());
        relative_customer_address.setVisibility(isEmpty(booking.getCustomerAddress()) ? View.GONE : View.VISIBLE);
        txt_customer_emergency_number.setText(booking.getCustomerEmergencyNumber());
        layout_customer_emergency_number.setVisibility(isEmpty(booking.getCustomerEmergencyNumber()) ? View.GONE : View.VISIBLE);
        layout_view_licence.setVisibility(isEmpty(booking.getLicenseUrl()) ? View.GONE : View.VISIBLE);
        layout_view_id_card.setVisibility(isEmpty(booking.getIdProofUrl()) ? View.GONE : View.VISIBLE);
        // Without an image URL nothing is loaded, so the view keeps whatever it showed before.
        if (!isEmpty(booking.getBikeImageURL())) {
            Glide.with(this).load(booking.getBikeImageURL()).placeholder(R.drawable.bike).into(img_bike_image);
        }

        txt_total_amount.setText(amount(booking.getTotalAmount()));
        txt_security_deposit.setText(amount(booking.getSecurityDeposit()));
        // A null distance shows "-", and 120 shows "120 km".
        txt_allowed_distance.setText(booking.getAllowedDistance() == null ? "-" : booking.getAllowedDistance() + " km");
        txt_total_refund.setText(amount(booking.getTotalRefundAmount()));
        // Without a penalty object, both penalty figures show "-" instead of an amount.
        if (booking.getDeliveryPenaltyCharges() != null) {
            txt_total_penalty.setText(amount(booking.getDeliveryPenaltyCharges().getTotalPenalties()));
            txt_extra_distance_price.setText(amount(booking.getDeliveryPenaltyCharges().getExtraDistancePenalty()));
        } else {
            txt_total_penalty.setText("-");
            txt_extra_distance_price.setText("-");
        }
        txt_meter_reading_before_after.setText(booking.getMeterReadingBefore() + " / " + booking.getMeterReadingAfter() + " km");
        txt_fuel_reading_before_after.setText(booking.getFuelReadingBefore() + " / " + booking.getFuelReadingAfter() + " ltrs");

        // The sum of the extensions' totals is what the penalty screen shows as extension charges.
        double extensionTotal = 0;
        if (booking.getBookingExtensionLog() != null) {
            for (BookingExtensionLogData extension : booking.getBookingExtensionLog()) {
                // The sum is over every extension, so extensions of 100.0 and 50.5 give 150.5.
                extensionTotal += extension.getTotalExtensionPrice();
            }
        }
        // Updated on every load, so the penalty screen always sees the total from the latest
        // booking.
        BookingReq.setAllExtensionCharges(extensionTotal);
        extension_charge.setText(amount(extensionTotal));
        layout_extension_view.setVisibility(booking.getBookingExtensionLog() != null
                && booking.getBookingExtensionLog().size() > 0 ? View.VISIBLE : View.GONE);

        linear_images_before_main.setVisibility(booking.getBikeImagesBefore() != null
                && booking.getBikeImagesBefore().size() > 0 ? View.VISIBLE : View.GONE);
        linear_images_after_main.setVisibility(booking.getBikeImagesAfter() != null
                && booking.getBikeImagesAfter().size() > 0 ? View.VISIBLE : View.GONE);
        // Update booking is shown only when the user level stored in preferences is 200 or more.
        linear_update_booking.setVisibility(ManageSharedPreferences.newInstance()
                .getLong(this, ManageSharedPreferences.KEY_USER_LEVEL) >= 200 ? View.VISIBLE : View.GONE);

        // Handover, cancel: Confirmed. Return: Delivered. Reschedule/extend, swap, new number:
        // either. A finished or cancelled booking offers none of them.
        PrepareForDelivery.setVisibility(confirmed ? View.VISIBLE : View.GONE);
        btn_delivery_in_return.setVisibility(delivered ? View.VISIBLE : View.GONE);
        btnCancelDelivery.setVisibility(confirmed ? View.VISIBLE : View.GONE);
        // One visibility value for every control shared by Confirmed and Delivered bookings.
        int open = confirmed || delivered ? View.VISIBLE : View.GONE;
        layout_status_button.setVisibility(open);
        linear_buttons.setVisibility(open);
        linear_options.setVisibility(open);
        linear_swap_bikes.setVisibility(open);
        btn_extend_booking_main_layout.setVisibility(open);
        layout_extension_button.setVisibility(open);
        layout_change_mobile_number.setVisibility(open);
        // The same button reads extend for a Delivered booking and reschedule otherwise.
        btn_extend_booking.setText(getString(delivered ? R.string.extend_booking : R.string.reschedule_booking));
    }

    /**
     * Parses with the server format and prints with the display one; any string the server format
     * cannot parse is shown as it came.
     */
    private String displayDate(String serverDate) {
        try {
            return displayDateTimeFormat.print(DateTime.parse(serverDate, serverDateTimeFormat));
        } catch (Exception e) {
            return serverDate;
        }
    }

    /**
     * Uses Double's own text form after the currency symbol, so 250.0 shows as the symbol followed
     * by "250.0", and null shows "-".
     */
    private String amount(Double value) {
        return value == null ? "-" : getString(R.string.currencey_symbol) + value;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A null or empty server message falls back to error_default.
     */
    private String messageOf(String errorMessage) {
        return errorMessage != null && errorMessage.length() > 0 ? errorMessage : getString(R.string.error_default);
    }

    private void showError(String message) {
        // No click listener is passed, so OK leaves the screen open.
        AppUtils.showCustomOkDialog(this, getString(R.string.error), message, getString(R.string.ok_button), null);
    }

    /*------------------------------------------- Service callbacks ---------------------------------------------*/

    @Override
    public void onGetBookingDetailsWithIdSuccess(GetBookingDetailsWithIdResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        // A response counts only with error code 0 and at least one booking, and only the first
        // booking of the list is used.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0
                && response.getData() != null && response.getData().getBookings() != null
                && response.getData().getBookings().size() > 0) {
            assignedBookingsModel = response.getData().getBookings().get(0);
            // Saved as JSON and handed to BookingReq before showBooking runs, so screens opened
            // from here read this load and not an older one.
            ManageSharedPreferences.newInstance().saveString(this, AppUtils.convertObjectToJson(assignedBookingsModel),
                    ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
            BookingReq.getInstance().setSelectedBooking(assignedBookingsModel);
            // The assignee name comes from the response data rather than from the booking.
            showBooking(response.getData().getAssignedTo());
        } else {
            // When a booking is already loaded, as on a reload after resume, the error leaves the
            // old booking on screen and OK only closes the dialog.
            String message = response == null ? getString(R.string.error_default)
                    : messageOf(response.getErrorMessage());
            // Without a booking there is nothing to show, so OK closes the screen.
            AppUtils.showCustomOkDialog(this, getString(R.string.error), message, getString(R.string.ok_button),
                    assignedBookingsModel != null ? null : new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onGetBookingDetailsWithIdFailure(Throwable e) {
        // Only a toast appears; if this was the first load, assignedBookingsModel stays null and
        // only the details toggle responds.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onVerifyPickupCodeSuccess(VerifyPickupCodeResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Marked verified locally and saved again, so a second tap on handover goes straight
            // to delivery even before the next reload.
            assignedBookingsModel.pickupCodeVerify = true;
            ManageSharedPreferences.newInstance().saveString(this, AppUtils.convertObjectToJson(assignedBookingsModel),
                    ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
            openDelivery();
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onVerifyPickupCodeFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onResendPickupCodeSuccess(ResendPickupCodeResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Success only confirms the code went out; the dialog is not reopened, so staff tap
            // handover again to enter it.
            AppUtils.showToast(getApplicationContext(), getString(R.string.pickup_code_sent));
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onResendPickupCodeFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onGlobalConstantSuccess(GlobalConstantResponse response) {
        // On success the progress dialog is left open for the free-bikes request that follows.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0 && response.getData() != null
                && response.getData().getGlobalConstatntAllData() != null) {
            swapBikeReasons = response.getData().getGlobalConstatntAllData().getSwapBikeReasons();
            // A missing reason list becomes empty, so the spinner then holds only the placeholder.
            if (swapBikeReasons == null) {
                swapBikeReasons = new ArrayList<>();
            }
            // The current booking and bike are sent so the server can offer other bikes.
            getBikesForSwappingService.getResponse(assignedBookingsModel.getBookingId(), assignedBookingsModel.getBikeId());
        } else {
            // Dismissed only here on the error path, because the success path hands the dialog on
            // to the next request.
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onGlobalConstantFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onGetBikesForSwappingSuccess(GetBikesForSwappingResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // An empty or missing bike list opens no dialog, only a toast.
            if (response.getData() != null && response.getData().getBikes() != null && response.getData().getBikes().size() > 0) {
                showSwapBikesDialog(response.getData().getBikes());
            } else {
                AppUtils.showToast(getApplicationContext(), getString(R.string.no_bikes_found));
            }
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onGetBikesForSwappingFailure(Throwable e) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onSwapBookingSuccess(GetSwapBookingResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Home and Search reload their lists on resume when this flag is "swap".
            ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "swap", ManageSharedPreferences.KEY_SWAP_BIKE);
            // Shows the chosen bike at once from the fields SwapConfirmClickListener filled; the
            // reload that follows replaces them with the server's data.
            VehicleName.setText(str_bike_manufacture + " " + str_bike_model);
            VehicleRegNo.setText(str_bike_reg_no);
            AppUtils.showToast(getApplicationContext(), getString(R.string.successfully_updated));
            // Reload opens its own progress dialog right after the one dismissed above.
            loadBookingDetails();
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onSwapBookingFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onCancelDeliverySuccess(CancelResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Sets the same flag as a swap, so Home and Search also reload after a cancellation.
            ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "swap", ManageSharedPreferences.KEY_SWAP_BIKE);
            // OK closes the screen, since the booking no longer offers any action.
            AppUtils.showCustomOkDialog(this, "", getString(R.string.booking_cancelled), getString(R.string.ok_button),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onCancelDeliveryFailure(Throwable throwable) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onChangeContactNumberSuccess(ChangeContactNumberResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            AppUtils.showToast(getApplicationContext(), getString(R.string.successfully_updated));
            // Reloaded so the new number shows and later calls use it.
            loadBookingDetails();
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onChangeContactNumberFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onClickToCallSuccess(ClickToCallServiceResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            // Success only means the request was accepted; the call itself then rings the staff
            // member's phone.
            AppUtils.showToast(getApplicationContext(), getString(R.string.call_initiated));
        } else {
            showError(response == null ? getString(R.string.error_default) : messageOf(response.getErrorMessage()));
        }
    }

    @Override
    public void onClickToCallFailure(Throwable t) {
        // Failure leaves the screen as it was, so the call can simply be tried again.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }
}
