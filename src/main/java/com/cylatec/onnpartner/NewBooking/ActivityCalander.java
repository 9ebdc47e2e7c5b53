/*
 * Lets a user pick a day and an hourly slot for the start or end of a trip, either for a new
 * booking or to reschedule an existing Confirmed or Delivered one, and then saves the choice or
 * prices the change. onCreate reads the intent extras, and init sets the calendar's range, seeds
 * mCalendar, requests slots and installs the date and item listeners. Each slot callback refills
 * mListSlots and clicks item 0 through the item-click listener, which is how mTime gets its first
 * value. Done turns mTime into a 24-hour hour, writes the dates to ManageSharedPreferences and
 * BookingReq, and then relaunches this screen for the end step, moves on to the bike list, or
 * starts a reschedule check. A successful check opens the charges dialog, whose confirm button
 * reserves the change and leads to PaymentScreen.
 */
package com.cylatec.onnpartner.NewBooking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BookingReq;
import com.cylatec.onnpartner.Model.CheckRescheduleBookingResponse;
import com.cylatec.onnpartner.Model.DeliverySlot;
import com.cylatec.onnpartner.Model.GetAdminBookingTimeSlotsResponse;
import com.cylatec.onnpartner.Model.GetDeliverSlotsResponse;
import com.cylatec.onnpartner.Model.GetReturnSlotsResponse;
import com.cylatec.onnpartner.Model.ReserveRescheduleResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.CheckRescheduleBookingService;
import com.cylatec.onnpartner.Services.GetAdminBookingTimeSlotsService;
import com.cylatec.onnpartner.Services.GetDeliverySlotService;
import com.cylatec.onnpartner.Services.GetReturnSlotsService;
import com.cylatec.onnpartner.Services.ReserveRescheduleService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.DeliverySlotsAdapter;
import com.cylatec.onnpartner.View.BikeListActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Serves as the click listener for both buttons and as the callback target of all five services it
 * creates, so every network result comes back to a method here; each of those callbacks first
 * dismisses mCustomProgressDialog, which the request side showed.
 */
public class ActivityCalander extends BaseActivity implements View.OnClickListener,GetDeliverySlotService.OnGetSlotsListener,GetReturnSlotsService.OnGetSlotsListener,GetAdminBookingTimeSlotsService.OnGetAdminBookingTimeSlotsListener,CheckRescheduleBookingService.OnCheckRescheduleBookingListener, ReserveRescheduleService.OnReserveRescheduleListener{

    /**
     * Filled in by the generated view binder during ButterKnife.bind in onCreate and null before
     * that, so init can only run after binding.
     */
    @Bind(R.id.calendarView)
    public MaterialCalendarView materialCalendarView=null;
    @Bind(R.id.list_slots)
    public ListView mListViewSlots = null;
    @Bind(R.id.btn_cancel)
    public LinearLayout btn_cancel;
    @Bind(R.id.btn_done)
    public LinearLayout btn_done;
    /**
     * Read from the ComingFromBikeActivity extra; when a new booking's end step is confirmed it
     * makes the screen finish instead of opening BikeListActivity, and the start step passes it on
     * when it relaunches this screen.
     */
    public boolean comingFromBikeActivity;
    /**
     * isFromDate selects the start-trip step when true and the end-trip step when false, and comes
     * from the is_From_Date extra, so a missing key means the end step; isActivity comes from
     * activityName and is read only by the cancel branch.
     */
    private boolean isActivity,isFromDate;
    private Bundle bundle;
    @Bind(R.id.txtDateType)
    public TextView txtDateType;
    /**
     * Display strings of the slots now shown. The slot callbacks replace this reference with a new
     * list and item clicks index into it, so it has to be the same list the current adapter shows.
     */
    private ArrayList<String> mListSlots = new ArrayList<>();
    private List<String> mListSlots_24_hours = new ArrayList<>();
    /**
     * Rebuilt each time a slot list arrives; the item-click listener calls setSelectedIndex on it,
     * so it has to exist before any item is clicked.
     */
    private DeliverySlotsAdapter mSlotsAdapter = null;
    public Context context;
    /**
     * The day being edited. init seeds it, each date tap replaces it with the tapped day, and Done
     * writes the slot's hour into it before saving; Done treats null as no day chosen.
     */
    private Calendar mCalendar = null;
    /**
     * Display text of the chosen slot. The item-click listener sets both fields together, the
     * slot-request helpers reset only mTime to null, and Done reads mTime everywhere except the
     * Delivered reschedule path, which reads mTime_return.
     */
    private String mTime = null,mTime_return=null;
    /**
     * fromServerDate and toServerDate hold server-format strings built by
     * AppUtils.convertServerFormatDateTime. bundleFromDate and bundleToDate are the booking's
     * from_date and to_date extras, shaped like 'YYYY-MM-DD HH:MM:SS', since init and Done split
     * them at the space, the dashes and the colons.
     */
    public String fromServerDate=null,toServerDate=null,bundleFromDate,bundleToDate;
    private GetDeliverySlotService mGetDeliverySlotService = null;
    private GetReturnSlotsService mGetReturnSlotService = null;
    private GetAdminBookingTimeSlotsService getAdminBookingTimeSlotsService = null;
    private CheckRescheduleBookingService checkRescheduleBookingService = null;
    private ReserveRescheduleService reserveRescheduleService = null;
    public AssignedBookingsModel assignedBookingsModel;
    /**
     * Start, end and allowed distance taken from the reschedule check response and kept until
     * onReserveRescheduleSuccess passes them to PaymentScreen.
     */
    private String fromDate, toDate, allowedDistance;
    public String bookingId;
    private ManageSharedPreferences manageSharedPreferences;
    /**
     * Receives the 24-hour hour of the return slot in the Delivered reschedule path before it goes
     * into the check request.
     */
    public int hour;
    /**
     * Format of the from and to dates the check response hands to the charges dialog; the trailing
     * Z requires a zone offset such as +0530 in the string, otherwise DateTime.parse throws.
     */
    public DateTimeFormatter serverDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    /**
     * Day, short month, short weekday and a 12-hour clock with AM/PM marker; used only for the two
     * dates shown in the charges dialog.
     */
    public DateTimeFormatter displayDateTimeFormat = DateTimeFormat.forPattern("dd MMM,EEE hh:mm a");
    /**
     * The parsed from and to dates of the pending reschedule, set again each time the charges
     * dialog is built.
     */
    public DateTime extendedFromDateTime, extendedToDateTime;
    /**
     * Read from the do_reshedule_booking extra; when true, init and Done take the reschedule
     * branches, which then depend on booking_status.
     */
    private boolean reschedule_booking;
    /**
     * Status extra of the booking being rescheduled. The reschedule branches compare it, ignoring
     * case, with Confirmed and Delivered, so it has to be non-null whenever reschedule_booking is
     * true.
     */
    private String booking_status = null;
    /**
     * Station coordinates used only by the Delivered return-slot request; they stay 0.0 unless
     * both stored strings are present.
     */
    private Double mLatitude = 0.0,mLongitude=0.0;

    /**
     * Views of the charges dialog held as fields, because the tariff watcher and
     * onReserveRescheduleSuccess read them after extentionchargesdialog has returned.
     */
    private TextView txt_extension_penalty, txt_extension_charge;
    private EditText txt_extension_tariff;
    private TextView txt_total_extension_price, txt_extra_distance_added;
    /**
     * Binding has to come before init, which reads materialCalendarView, txtDateType and
     * mListViewSlots, and the extras have to be read before init because they choose its mode.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calander);
        ButterKnife.bind(this);

        context = this;
        manageSharedPreferences = ManageSharedPreferences.newInstance();
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("calendar_activity");

        assignedBookingsModel = BookingReq.getSelectedBooking();
        // The admin, check and reserve services are created once here; the delivery and return
        // slot services are instead created where their requests start.
        getAdminBookingTimeSlotsService = new GetAdminBookingTimeSlotsService(this, this);
        checkRescheduleBookingService = new CheckRescheduleBookingService(this, this);
        reserveRescheduleService = new ReserveRescheduleService(this, this);
        btn_cancel.setOnClickListener(this);
        btn_done.setOnClickListener(this);


        // With no extras every flag stays false and every string null, so init takes the
        // new-booking end-trip path.
        this.bundle = getIntent().getExtras();
        if (this.bundle != null) {
            // getBoolean gives false for a missing key, which selects the end-trip step.
            isFromDate = this.bundle.getBoolean("is_From_Date");
            comingFromBikeActivity = this.bundle.getBoolean("ComingFromBikeActivity", false);
            isActivity = this.bundle.getBoolean("activityName");
            this.bookingId = this.bundle.getString("booking_id");
            this.bundleToDate = this.bundle.getString("to_date");
            this.bundleFromDate = this.bundle.getString("from_date");
            this.reschedule_booking = this.bundle.getBoolean("do_reshedule_booking");
            this.booking_status = this.bundle.getString("status");
        }
        init();

    }

    /**
     * Shows the priced change: from and to dates, penalty, charge, an editable tariff, the total
     * and the allowed distance. Confirm sends the reserve request, whose success handler reads
     * this dialog's text fields; cancel only closes it. Called from
     * onCheckRescheduleBookingSuccess with the check response's values.
     */
    private void extentionchargesdialog(final String fromDate, final String toDate, final double txt_extension_penalty_data, final double txt_extension_charge_data, final double txt_extension_tarrif, final double txt_total_extension_price_data, final double allowed_km) {

        final Dialog dialog = new Dialog(ActivityCalander.this, R.style.extension_details_style_popup);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_extention_price_confirm);

        TextView txt_extended_from_date = (TextView) dialog.findViewById(R.id.txt_extended_from);
        TextView txt_extended_to_date = (TextView) dialog.findViewById(R.id.txt_extended_to);
        txt_extension_penalty = (TextView) dialog.findViewById(R.id.txt_extension_penalty);
        txt_extension_tariff = (EditText) dialog.findViewById(R.id.txt_extension_tarrif);
        txt_extension_charge = (TextView) dialog.findViewById(R.id.txt_extension_charge);
        txt_extra_distance_added = (TextView) dialog.findViewById(R.id.txt_extra_distance_added);
        txt_total_extension_price = (TextView) dialog.findViewById(R.id.txt_total_extension_price);
        LinearLayout txt_cancel_extention = (LinearLayout) dialog.findViewById(R.id.txt_cancel_extension);
        LinearLayout txt_confirm_extention = (LinearLayout) dialog.findViewById(R.id.txt_confirm_extension);


        // Both strings have to match serverDateTimeFormat including the offset; the parsed values
        // are also kept in extendedFromDateTime and extendedToDateTime.
        this.extendedFromDateTime = DateTime.parse(fromDate, this.serverDateTimeFormat);
        txt_extended_from_date.setText(this.displayDateTimeFormat.print(this.extendedFromDateTime));
        this.extendedToDateTime = DateTime.parse(toDate, this.serverDateTimeFormat);
        txt_extended_to_date.setText(this.displayDateTimeFormat.print(this.extendedToDateTime));
        // Cuts each amount at its last dot so it shows as a whole number, e.g. 250.0 becomes 250
        // and 99.75 becomes 99; the watcher below parses these texts again with Long.parseLong.
        txt_extension_penalty.setText(String.valueOf(txt_extension_penalty_data).substring(0, String.valueOf(txt_extension_penalty_data).lastIndexOf(".")));
        txt_extension_charge.setText(String.valueOf(txt_extension_charge_data).substring(0, String.valueOf(txt_extension_charge_data).lastIndexOf(".")));
        txt_extension_tariff.setText(String.valueOf(txt_extension_tarrif).substring(0, String.valueOf(txt_extension_tarrif).lastIndexOf(".")));
        txt_total_extension_price.setText(String.valueOf(txt_total_extension_price_data).substring(0, String.valueOf(txt_total_extension_price_data).lastIndexOf(".")));
        // The distance is cut the same way and gets a unit, e.g. 120.0 shows as 120 km.
        txt_extra_distance_added.setText(String.valueOf(allowed_km).substring(0, String.valueOf(allowed_km).lastIndexOf(".")) + " km");


        // Recomputes the shown total from the penalty, charge and tariff texts whenever the tariff
        // is edited.
        txt_extension_tariff.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty tariff counts as zero: with a penalty of 100 and a charge of 50 the
                // total shows 150, and typing 200 as the tariff makes it 350.
                if (txt_extension_tariff.getText().toString().length() == 0) {
                    txt_total_extension_price.setText("" + ((Long.parseLong(txt_extension_penalty.getText().toString()) + Long.parseLong(txt_extension_charge.getText().toString())) + 0));
                } else {
                    txt_total_extension_price.setText("" + ((Long.parseLong(txt_extension_penalty.getText().toString()) + Long.parseLong(txt_extension_charge.getText().toString())) + Long.parseLong(txt_extension_tariff.getText().toString())));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        txt_confirm_extention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Only a positive total sends the reserve request; with a total of zero or less
                // the dialog just closes. The request carries the numbers passed into this method,
                // while the tariff and total as shown in the dialog reach PaymentScreen through
                // onReserveRescheduleSuccess.
                if(txt_total_extension_price_data  > 0)

                {
                    // Progress stays up until onReserveRescheduleSuccess or
                    // onReserveRescheduleFailure dismisses it.
                    AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading..");
                    reserveRescheduleService.getResponse(bookingId, fromDate, toDate, "PORTAL_APP", txt_extension_tarrif, allowed_km, txt_extension_charge_data, txt_total_extension_price_data, txt_extension_penalty_data, "");

                }

            }
        });

        // Cancel drops the change without a request; whatever Done already stored in
        // ManageSharedPreferences stays as written.
        txt_cancel_extention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Like the delivery and return requests, this one clears mTime.
     */
    private void getAdminSlotService(int year, int month, int date, int hour, int min) {
        // Clears mTime, the adapter and the list before the request, so a slot from the previous
        // day can't be submitted while it runs; without a network nothing is reset and only a
        // toast appears.
        if (AppUtils.isNetworkAvailable(this)) {
            mTime = null;

            mListViewSlots.setAdapter(null);
            mListSlots.clear();
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading..");
            // Callers pass a 1-based month (Calendar.MONTH + 1), so one is taken off again: March
            // arrives as 3 and goes out as 2, the 0-based month every convertServerFormatDateTime
            // call in this class receives. The result arrives in
            // onGetAdminBookingTimeSlotsSuccess.
            fromServerDate = AppUtils.convertServerFormatDateTime(year, month - 1, date, hour, min);
            getAdminBookingTimeSlotsService.getResponse(fromServerDate);
        } else {
            AppUtils.showToast(this, getString(R.string.error_network));
        }

    }

    /**
     * Requests start slots for the given moment at the stored station, with the same reset and
     * month handling as the admin request; the result arrives in
     * onGetSlotSuccess(GetDeliverSlotsResponse). A new service object is made for each call, so
     * onPause and onStop cancel only the latest one.
     */
    public void getDeliverySlotsService(int year, int month, int date, int hour, int min) {
        if (AppUtils.isNetworkAvailable(this)) {
            mTime = null;

            mListViewSlots.setAdapter(null);
            mListSlots.clear();
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading..");
            this.fromServerDate = AppUtils.convertServerFormatDateTime(year, month - 1, date, hour, min);
            this.mGetDeliverySlotService = new GetDeliverySlotService(this, this);
            // Station latitude, longitude, name, id and city are read from
            // ManageSharedPreferences, so a station has to be stored before this screen opens.
            this.mGetDeliverySlotService.getResponsde(manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LATITUDE), manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LONGITUDE),"Pickup", fromServerDate, null, manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_NAME), manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ID),manageSharedPreferences.getString(context, ManageSharedPreferences.CITY_NAME));
        } else {
            AppUtils.showToast(this, getString(R.string.error_network));
        }
    }

    /**
     * Requests end-trip slots between the stored start, FROM_DATE as saved by the start step's
     * Done, and midnight of the chosen day. The hour and minute arguments are not used; only year,
     * month and day reach the request. The result arrives in
     * onGetSlotSuccess(GetReturnSlotsResponse).
     */
    public void getReturnSlotsService(int year, int month, int date, int hour, int min) {
        if (AppUtils.isNetworkAvailable(this)) {
            mTime = null;
            mListViewSlots.setAdapter(null);
            mListSlots.clear();
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, "Loading..");
            fromServerDate = manageSharedPreferences.getSavedDate(this,ManageSharedPreferences.FROM_DATE);
            toServerDate = AppUtils.convertServerFormatDateTime(year, month - 1, date, 0, 0);
            this.mGetReturnSlotService = new GetReturnSlotsService(this, this);
            this.mGetReturnSlotService.getResponse(manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LATITUDE), manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_LONGITUDE), fromServerDate, toServerDate,"Pickup", manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_NAME), manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_ID),manageSharedPreferences.getString(context, ManageSharedPreferences.CITY_NAME));
        } else {
            AppUtils.showToast(this, getString(R.string.error_network));
        }
    }

    /**
     * Back closes the screen without saving anything; choices reach storage only through Done.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets up the calendar and slot list for one of three modes: rescheduling a Confirmed booking,
     * rescheduling a Delivered booking, or a new booking. Each mode fixes the selectable range,
     * seeds mCalendar, requests slots for the first day and installs the date and item listeners.
     * A reschedule with any other status sets none of this up.
     */
    public void init() {
        if (this.reschedule_booking) {
            String fromDate = this.bundleFromDate;
            String toDate = this.bundleToDate;
            // from_date and to_date are split as 'YYYY-MM-DD ...' and only the date part is kept,
            // so both calendars land at midnight; a month field of 03 becomes Calendar month 2.
            String[] fromStringArray = fromDate.split(" ");
            String[] toStringArray = toDate.split(" ");
            String[] arrayFromVal = fromStringArray[0].split("-");
            String[] arrayToVal = toStringArray[0].split("-");
            GregorianCalendar fromDateCalendar = new GregorianCalendar(Integer.parseInt(arrayFromVal[0]), Integer.parseInt(arrayFromVal[1]) - 1, Integer.parseInt(arrayFromVal[2]));
            GregorianCalendar toDateCalendar = new GregorianCalendar(Integer.parseInt(arrayToVal[0]), Integer.parseInt(arrayToVal[1]) - 1, Integer.parseInt(arrayToVal[2]));
            // Replaces the shared start and end with the booking's own dates in every case except
            // the end step of a Confirmed booking.
            if (this.isFromDate || !this.booking_status.equalsIgnoreCase("Confirmed")) {
                BookingReq.setFromDateCalendar(fromDateCalendar);
                BookingReq.setToDateCalendar(toDateCalendar);
            }
            if (this.manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.STATION_LATITUDE) != null && this.manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.STATION_LONGITUDE) != null) {
                this.mLatitude = Double.parseDouble(this.manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.STATION_LATITUDE));
                this.mLongitude = Double.parseDouble(this.manageSharedPreferences.getString(getApplicationContext(), ManageSharedPreferences.STATION_LONGITUDE));
            }
            // Confirmed: the user picks a new start, and then in a relaunched screen a new end,
            // within 90 days of the earliest allowed day.
            if (this.booking_status.equalsIgnoreCase("Confirmed")) {
                if (this.isFromDate) {
                    // When no start is shared yet, today is stored both in BookingReq and in
                    // preferences so the later steps can read it back.
                    if (BookingReq.getFromDateCalendar() == null) {
                        this.mCalendar = Calendar.getInstance();
                        BookingReq.getInstance().setFromDateCalendar(this.mCalendar);
                        this.manageSharedPreferences.saveFromDateCalendar(getApplicationContext(), this.mCalendar, ManageSharedPreferences.FROM_DATE_CALENDER);
                    }
                } else {
                    this.mCalendar = (Calendar) BookingReq.getToDateCalendar().clone();
                }
                // This assignment is the one that decides mCalendar; the branch above only makes
                // sure a start calendar exists.
                if (this.isFromDate) {
                    this.mCalendar = (Calendar) BookingReq.getFromDateCalendar().clone();
                } else {
                    this.mCalendar = (Calendar) BookingReq.getToDateCalendar().clone();
                }
                // In the start step the earliest day is today; in the end step it is the chosen
                // start, so the end can't fall before it.
                Calendar minDate = Calendar.getInstance(Locale.getDefault());
                if (this.isFromDate) {
                    this.txtDateType.setText("Start Trip");
                } else {
                    this.txtDateType.setText("End Trip");
                    minDate = (Calendar) BookingReq.getFromDateCalendar().clone();
                    minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH), minDate.get(Calendar.HOUR_OF_DAY), minDate.get(Calendar.SECOND));
                }
                // The latest day is 90 days after the earliest, e.g. an end step whose start is
                // today allows ends up to 90 days from today.
                Calendar maxDate = (Calendar) minDate.clone();
                maxDate.add(Calendar.DATE, 90);
                this.materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).setMinimumDate(minDate).setMaximumDate(maxDate).setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                this.materialCalendarView.setArrowColor(ContextCompat.getColor(this, R.color.color_app_blue));
                this.materialCalendarView.setHeaderTextAppearance(R.style.t2_txt_style_bold_appblue);
                this.materialCalendarView.setWeekDayTextAppearance(R.style.t3_txt_style_bold_appblue);
                this.materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                // The date listener is installed only further down, so the first slot request for
                // the seeded day is made explicitly here.
                this.materialCalendarView.setSelectedDate(this.mCalendar);
                if (this.isFromDate) {
                    // The start step uses delivery slots and the end step return slots; the
                    // Calendar month goes in 1-based, as the helpers expect.
                    getDeliverySlotsService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                } else {
                    getReturnSlotsService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                }
                // Each tap puts the tapped day into mCalendar and re-requests slots, which clears
                // the previous slot choice until the new list arrives.
                this.materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                        ActivityCalander.this.mCalendar = calendarDay.getCalendar();
                        if (ActivityCalander.this.isFromDate) {
                            ActivityCalander.this.getDeliverySlotsService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        } else {
                            ActivityCalander.this.getReturnSlotsService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        }
                    }
                });
                // The slot callbacks click item 0 with performItemClick, which lands here; that is
                // how the first slot becomes mTime without a tap, and later taps move the choice.
                this.mListViewSlots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ActivityCalander.this.mTime = ActivityCalander.this.mListSlots.get(i);
                        ActivityCalander.this.mTime_return = ActivityCalander.this.mListSlots.get(i);
                        ActivityCalander.this.mSlotsAdapter.setSelectedIndex(i);
                    }
                });
            } else if (this.booking_status.equalsIgnoreCase("Delivered")) {
                this.txtDateType.setText("Select Date");
                // Both services are created here because the date listener below calls
                // mGetReturnSlotService directly instead of going through getReturnSlotsService.
                this.mGetReturnSlotService = new GetReturnSlotsService(this, this);
                this.mGetDeliverySlotService = new GetDeliverySlotService(this, this);
                // mCalendar starts as the current moment whatever the shared start holds; a start
                // is only stored when none exists yet.
                this.mCalendar = Calendar.getInstance();
                if (BookingReq.getFromDateCalendar() == null) {
                    this.mCalendar = Calendar.getInstance();
                    BookingReq.getInstance().setFromDateCalendar(this.mCalendar);
                    this.manageSharedPreferences.saveFromDateCalendar(getApplicationContext(), this.mCalendar, ManageSharedPreferences.FROM_DATE_CALENDER);
                }
                Calendar minDate = Calendar.getInstance(Locale.getDefault());
                // The 180 days are added to the original end day (at midnight), not to today.
                Calendar maxDate = (Calendar) toDateCalendar.clone();
                maxDate.add(Calendar.DATE, 180);
                this.materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).setMinimumDate(minDate).setMaximumDate(maxDate).setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                this.materialCalendarView.setArrowColor(ContextCompat.getColor(this, R.color.color_app_blue));
                this.materialCalendarView.setHeaderTextAppearance(R.style.t2_txt_style_bold_appblue);
                this.materialCalendarView.setWeekDayTextAppearance(R.style.t3_txt_style_bold_appblue);
                this.materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
                this.materialCalendarView.setSelectedDate(this.mCalendar);
                // Clears the old list by hand because this path calls the return service directly;
                // mTime and mTime_return are not reset here.
                this.mListViewSlots.setAdapter(null);
                this.mListSlots.clear();
                AppUtils.showCustomProgressDialog(this.mCustomProgressDialog, "Loading..");
                // The slot window runs from the original end day at midnight to the current
                // moment, with 0-based months, at the stored coordinates or 0.0.
                this.mGetReturnSlotService.getResponse(String.valueOf(this.mLatitude), String.valueOf(this.mLongitude), AppUtils.convertServerFormatDateTime(toDateCalendar.get(Calendar.YEAR), toDateCalendar.get(Calendar.MONTH), toDateCalendar.get(Calendar.DATE), toDateCalendar.get(Calendar.HOUR_OF_DAY), toDateCalendar.get(Calendar.MINUTE)), AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE)), "Pickup", this.manageSharedPreferences.getString(this.context, ManageSharedPreferences.STATION_NAME), this.manageSharedPreferences.getString(this.context, ManageSharedPreferences.STATION_ID),this.manageSharedPreferences.getString(this.context, ManageSharedPreferences.CITY_NAME));
                // Each tap moves the window's upper bound to the tapped day; any exception from
                // building or sending the request is only printed.
                this.materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                        ActivityCalander.this.mCalendar = calendarDay.getCalendar();
                        try {
                            ActivityCalander.this.mListViewSlots.setAdapter(null);
                            ActivityCalander.this.mListSlots.clear();
                            AppUtils.showCustomProgressDialog(ActivityCalander.this.mCustomProgressDialog, "Loading..");
                            ActivityCalander.this.mGetReturnSlotService.getResponse(String.valueOf(ActivityCalander.this.mLatitude), String.valueOf(ActivityCalander.this.mLongitude), AppUtils.convertServerFormatDateTime(toDateCalendar.get(Calendar.YEAR), toDateCalendar.get(Calendar.MONTH), toDateCalendar.get(Calendar.DATE), toDateCalendar.get(Calendar.HOUR_OF_DAY), toDateCalendar.get(Calendar.MINUTE)), AppUtils.convertServerFormatDateTime(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH), ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE)), "Pickup", ActivityCalander.this.manageSharedPreferences.getString(ActivityCalander.this.context, ManageSharedPreferences.STATION_NAME), ActivityCalander.this.manageSharedPreferences.getString(ActivityCalander.this.context, ManageSharedPreferences.STATION_ID),ActivityCalander.this.manageSharedPreferences.getString(ActivityCalander.this.context, ManageSharedPreferences.CITY_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Same selection path as the Confirmed listener, so the callbacks' click on item 0
                // sets both slot fields.
                this.mListViewSlots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ActivityCalander.this.mTime = ActivityCalander.this.mListSlots.get(i);
                        ActivityCalander.this.mTime_return = ActivityCalander.this.mListSlots.get(i);
                        ActivityCalander.this.mSlotsAdapter.setSelectedIndex(i);
                    }
                });
            }
        } else {
            // New booking: days come from calendars stored in ManageSharedPreferences instead of
            // BookingReq, and the range spans 100 days from the earliest allowed day.
            this.mCalendar = Calendar.getInstance();
            if (this.isFromDate) {
                // The start step first saves the current moment under FROM_DATE_CALENDER, the key
                // read back just below.
                Calendar calendar = Calendar.getInstance();
                this.mCalendar = calendar;
                this.manageSharedPreferences.saveCalendarData(this, calendar, ManageSharedPreferences.FROM_DATE_CALENDER);
            } else {
                // The end step depends on TO_DATE_CALENDER having been saved by the start step's
                // Done; clone keeps later edits to mCalendar off the returned object.
                this.mCalendar = (Calendar) this.manageSharedPreferences.getCalendarData(this.context, ManageSharedPreferences.TO_DATE_CALENDER).clone();
            }
            if (this.isFromDate) {
                this.mCalendar = (Calendar) this.manageSharedPreferences.getCalendarData(this.context, ManageSharedPreferences.FROM_DATE_CALENDER).clone();
            } else {
                this.mCalendar = (Calendar) this.manageSharedPreferences.getCalendarData(this.context, ManageSharedPreferences.TO_DATE_CALENDER).clone();
            }
            Calendar minDate2 = Calendar.getInstance(Locale.getDefault());
            if (this.isFromDate) {
                this.txtDateType.setText("Start Trip");
            } else {
                this.txtDateType.setText("End Trip");
                // The end step's earliest selectable day is the stored start.
                minDate2 = (Calendar) this.manageSharedPreferences.getCalendarData(this.context, ManageSharedPreferences.FROM_DATE_CALENDER).clone();
                minDate2.set(minDate2.get(Calendar.YEAR), minDate2.get(Calendar.MONTH), minDate2.get(Calendar.DAY_OF_MONTH), minDate2.get(Calendar.HOUR_OF_DAY), minDate2.get(Calendar.SECOND));
            }
            Calendar maxDate2 = (Calendar) minDate2.clone();
            // 100 days after the earliest day, e.g. a start step opened today allows days up to
            // 100 days ahead.
            maxDate2.add(Calendar.DATE, 100);
            this.materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY).setMinimumDate(minDate2).setMaximumDate(maxDate2).setCalendarDisplayMode(CalendarMode.MONTHS).commit();
            this.materialCalendarView.setArrowColor(ContextCompat.getColor(this, R.color.color_app_blue));
            this.materialCalendarView.setHeaderTextAppearance(R.style.t2_txt_style_bold_appblue);
            this.materialCalendarView.setWeekDayTextAppearance(R.style.t3_txt_style_bold_appblue);
            this.materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
            this.materialCalendarView.setSelectedDate(this.mCalendar);
            // users above level 100 get their slots from the admin slot service
            if (this.isFromDate) {
                // The start step always asks for slots from the current moment and resets
                // mCalendar to it, whatever day the stored start holds.
                if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                    this.mCalendar = Calendar.getInstance();
                    getDeliverySlotsService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                } else {
                    this.mCalendar = Calendar.getInstance();
                    getAdminSlotService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                }
                // Binds an adapter over the list the request has just cleared and tries to select
                // item 0; when the request went out, looking up item 0 fails and the empty catches
                // absorb it. The success callbacks redo this binding and selection once slots
                // arrive.
                this.mSlotsAdapter = new DeliverySlotsAdapter(this, this.mListSlots);
                this.mListViewSlots.setAdapter(this.mSlotsAdapter);
                try {
                    this.mListViewSlots.setItemChecked(0, true);
                    this.mListViewSlots.performItemClick(this.mListViewSlots.getAdapter().getView(0, null, null), 0, this.mListViewSlots.getAdapter().getItemId(0));
                    this.mTime = this.mListSlots.get(0);
                    this.mTime_return = this.mListSlots.get(0);
                    this.mSlotsAdapter.setSelectedIndex(0);
                } catch (NullPointerException e) {
                } catch (IndexOutOfBoundsException e2) {
                }
            } else {
                // The end step asks for slots on the stored end day, using mCalendar's own hour
                // and minute.
                if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                    getDeliverySlotsService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                } else {
                    getAdminSlotService(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH) + 1, this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
                }
                // Same early binding as the start step; the real selection comes from the slot
                // callback.
                this.mSlotsAdapter = new DeliverySlotsAdapter(this, this.mListSlots);
                this.mListViewSlots.setAdapter(this.mSlotsAdapter);
                try {
                    this.mListViewSlots.setItemChecked(0, true);
                    this.mListViewSlots.performItemClick(this.mListViewSlots.getAdapter().getView(0, null, null), 0, this.mListViewSlots.getAdapter().getItemId(0));
                    this.mTime = this.mListSlots.get(0);
                    this.mTime_return = this.mListSlots.get(0);
                    this.mSlotsAdapter.setSelectedIndex(0);
                } catch (NullPointerException e3) {
                } catch (IndexOutOfBoundsException e4) {
                }
            }
            // Repeats the request-and-select sequence for each tapped day, re-reading the user
            // level from storage on every tap.
            this.materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                    ActivityCalander.this.mCalendar = calendarDay.getCalendar();
                    if (ActivityCalander.this.isFromDate) {
                        if (ManageSharedPreferences.newInstance().getLong(ActivityCalander.this.getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                            ActivityCalander.this.getDeliverySlotsService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        } else {
                            ActivityCalander.this.getAdminSlotService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        }
                        // Right after the request the list was just cleared, so selecting item 0
                        // here ends in the empty catches; the callback binds the received slots.
                        ActivityCalander.this.mSlotsAdapter = new DeliverySlotsAdapter(ActivityCalander.this, ActivityCalander.this.mListSlots);
                        ActivityCalander.this.mListViewSlots.setAdapter(ActivityCalander.this.mSlotsAdapter);
                        try {
                            ActivityCalander.this.mListViewSlots.setItemChecked(0, true);
                            ActivityCalander.this.mListViewSlots.performItemClick(ActivityCalander.this.mListViewSlots.getAdapter().getView(0, null, null), 0, ActivityCalander.this.mListViewSlots.getAdapter().getItemId(0));
                            ActivityCalander.this.mTime = ActivityCalander.this.mListSlots.get(0);
                            ActivityCalander.this.mTime_return = ActivityCalander.this.mListSlots.get(0);
                            ActivityCalander.this.mSlotsAdapter.setSelectedIndex(0);
                        } catch (NullPointerException e) {
                        } catch (IndexOutOfBoundsException e2) {
                        }
                    } else {
                        if (ManageSharedPreferences.newInstance().getLong(ActivityCalander.this.getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                            ActivityCalander.this.getDeliverySlotsService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        } else {
                            ActivityCalander.this.getAdminSlotService(ActivityCalander.this.mCalendar.get(Calendar.YEAR), ActivityCalander.this.mCalendar.get(Calendar.MONTH) + 1, ActivityCalander.this.mCalendar.get(Calendar.DATE), ActivityCalander.this.mCalendar.get(Calendar.HOUR_OF_DAY), ActivityCalander.this.mCalendar.get(Calendar.MINUTE));
                        }
                        ActivityCalander.this.mSlotsAdapter = new DeliverySlotsAdapter(ActivityCalander.this, ActivityCalander.this.mListSlots);
                        ActivityCalander.this.mListViewSlots.setAdapter(ActivityCalander.this.mSlotsAdapter);
                        try {
                            ActivityCalander.this.mListViewSlots.setItemChecked(0, true);
                            ActivityCalander.this.mListViewSlots.performItemClick(ActivityCalander.this.mListViewSlots.getAdapter().getView(0, null, null), 0, ActivityCalander.this.mListViewSlots.getAdapter().getItemId(0));
                            ActivityCalander.this.mTime = ActivityCalander.this.mListSlots.get(0);
                            ActivityCalander.this.mTime_return = ActivityCalander.this.mListSlots.get(0);
                            ActivityCalander.this.mSlotsAdapter.setSelectedIndex(0);
                        } catch (NullPointerException e3) {
                        } catch (IndexOutOfBoundsException e4) {
                        }
                    }
                }
            });
            // Sets both slot fields and marks the row in the adapter; the slot callbacks reach it
            // through performItemClick.
            this.mListViewSlots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ActivityCalander.this.mTime = ActivityCalander.this.mListSlots.get(i);
                    ActivityCalander.this.mTime_return = ActivityCalander.this.mListSlots.get(i);
                    ActivityCalander.this.mSlotsAdapter.setSelectedIndex(i);
                }
            });
        }
    }

    /**
     * Error code 0 means success; any other code shows the server's message as a toast, and a null
     * response shows the default error dialog.
     */
    @Override
    public void onGetSlotSuccess(GetDeliverSlotsResponse getDeliverSlotsResponse) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        if (getDeliverSlotsResponse != null) {
            if (getDeliverSlotsResponse.getErrorCode().intValue() == 0) {
                // Each group whose slot list is non-null replaces mListSlots and rebinds, so with
                // groups A, null, B only B's slots end up on screen.
                for (DeliverySlot deliverySlot : getDeliverSlotsResponse.getData().getDeliverySlots()) {
                    if (deliverySlot.getDeliverySlots() != null) {
                        // The converted strings are what the adapter shows and what Done later
                        // parses for the hour and AM/PM marker.
                        this.mListSlots = AppUtils.convertUtcList(deliverySlot.getDeliverySlots());
                        this.mSlotsAdapter = new DeliverySlotsAdapter(this, this.mListSlots);
                        this.mListViewSlots.setAdapter(this.mSlotsAdapter);
                        try {
                            this.mListViewSlots.setItemChecked(0, true);
                            // performItemClick runs the item-click listener from init, setting
                            // mTime and mTime_return to the first slot; when item 0 can't be
                            // looked up (null or out of range) the user gets the no-slots toast
                            // instead.
                            this.mListViewSlots.performItemClick(this.mListViewSlots.getAdapter().getView(0, null, null), 0, this.mListViewSlots.getAdapter().getItemId(0));
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            AppUtils.showToast(this, "Sorry! We do not have any slots available for today. Please select another date.");
                        }
                    }
                }
            } else {
                AppUtils.showToast(this, getDeliverSlotsResponse.getErrorMessage());
            }
        } else {
            AppUtils.showCustomOkDialog(this, "", getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    /**
     * Shared by the delivery and return services, whose listener interfaces both declare this
     * method; the list stays as cleared by the request and mTime stays null.
     */
    @Override
    public void onGetSlotFailure(Throwable th) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        AppUtils.showCustomOkDialog(this, "", getString(R.string.error_default), getString(R.string.ok_button), null);
    }

    /**
     * Same handling as the delivery result, for slots from the admin service used by users above
     * level 100.
     */
    @Override
    public void onGetAdminBookingTimeSlotsSuccess(GetAdminBookingTimeSlotsResponse getAdminBookingTimeSlotsResponse) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        if (getAdminBookingTimeSlotsResponse != null) {
            if (getAdminBookingTimeSlotsResponse.getErrorCode().intValue() == 0) {
                // The loop and the inner test both need a non-empty list; each pass converts and
                // binds the whole list, so the final state equals a single pass. An empty list
                // leaves no slots and shows no toast.
                for (int i = 0; getAdminBookingTimeSlotsResponse.getAdminBookingTimeSlotsData().getAdminBookingTimeSlotsList() != null && i < getAdminBookingTimeSlotsResponse.getAdminBookingTimeSlotsData().getAdminBookingTimeSlotsList().size(); i++) {
                    if (!(getAdminBookingTimeSlotsResponse.getAdminBookingTimeSlotsData().getAdminBookingTimeSlotsList() == null || getAdminBookingTimeSlotsResponse.getAdminBookingTimeSlotsData().getAdminBookingTimeSlotsList().size() <= 0)) {
                        this.mListSlots = AppUtils.convertUtcList(getAdminBookingTimeSlotsResponse.getAdminBookingTimeSlotsData().getAdminBookingTimeSlotsList());
                        this.mSlotsAdapter = new DeliverySlotsAdapter(this, this.mListSlots);
                        this.mListViewSlots.setAdapter(this.mSlotsAdapter);
                        try {
                            this.mListViewSlots.setItemChecked(0, true);
                            this.mListViewSlots.performItemClick(this.mListViewSlots.getAdapter().getView(0, null, null), 0, this.mListViewSlots.getAdapter().getItemId(0));
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            AppUtils.showToast(this, "Sorry! We do not have any slots available for today. Please select another date.");
                        }
                    }
                }
            } else {
                AppUtils.showToast(this, getAdminBookingTimeSlotsResponse.getErrorMessage());
            }
        } else {
            AppUtils.showCustomOkDialog(this, "", getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    /**
     * Only dismisses progress; no message is shown and the list stays as cleared by the request.
     */
    @Override
    public void onGetAdminBookingTimeSlotsFailure(Throwable th) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
    }

    /**
     * Handled exactly like the delivery result: the last non-null group wins and item 0 is
     * selected through the listener.
     */
    @Override
    public void onGetSlotSuccess(GetReturnSlotsResponse getDeliverSlotsResponse) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        if (getDeliverSlotsResponse != null) {
            if (getDeliverSlotsResponse.getErrorCode().intValue() == 0) {
                for (DeliverySlot deliverySlot : getDeliverSlotsResponse.getData().getDeliverySlots()) {
                    if (deliverySlot.getDeliverySlots() != null) {
                        this.mListSlots = AppUtils.convertUtcList(deliverySlot.getDeliverySlots());
                        this.mSlotsAdapter = new DeliverySlotsAdapter(this, this.mListSlots);
                        this.mListViewSlots.setAdapter(this.mSlotsAdapter);
                        try {
                            this.mListViewSlots.setItemChecked(0, true);
                            this.mListViewSlots.performItemClick(this.mListViewSlots.getAdapter().getView(0, null, null), 0, this.mListViewSlots.getAdapter().getItemId(0));
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            AppUtils.showToast(this, "Sorry! We do not have any slots available for today. Please select another date.");
                        }
                    }
                }
            } else {
                AppUtils.showToast(this, getDeliverSlotsResponse.getErrorMessage());
            }
        } else {
            AppUtils.showCustomOkDialog(this, "", getString(R.string.error_default), getString(R.string.ok_button), null);
        }
    }

    /**
     * Calls cancelRequest on whichever delivery or return slot service exists and hides progress;
     * exceptions are only printed so super.onPause() is still reached.
     */
    @Override
    public void onPause() {
        try {
            if (this.mGetDeliverySlotService != null) {
                this.mGetDeliverySlotService.cancelRequest();
            }
            if (this.mGetReturnSlotService != null) {
                this.mGetReturnSlotService.cancelRequest();
            }
            AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Repeats the onPause cleanup; the null checks cover a screen stopped before any slot request
     * was made.
     */
    @Override
    public void onStop() {
        try {
            if (this.mGetDeliverySlotService != null) {
                this.mGetDeliverySlotService.cancelRequest();
            }
            if (this.mGetReturnSlotService != null) {
                this.mGetReturnSlotService.cancelRequest();
            }
            AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Cancel closes the screen. Done checks that a day and a slot are chosen, converts the slot's
     * hour to 24-hour time and then follows the same mode split as init.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Both branches finish, so cancel leaves without saving wherever the screen was
                // opened from.
                if ((!this.isActivity && !this.comingFromBikeActivity) || this.comingFromBikeActivity) {
                    finish();
                    return;
                } else {
                    finish();
                    return;
                }
            case R.id.btn_done:
                if (this.reschedule_booking) {
                    String fromDate = this.bundleFromDate;
                    String toDate = this.bundleToDate;
                    fromDate.split(" ");
                    String[] arrayToStr = toDate.split(" ");
                    fromDate.split(" ")[0].split("-");
                    String[] toArrayVal = arrayToStr[0].split("-");
                    String[] arrayToTImeInHr = arrayToStr[1].split(":");
                    // to_date is read here with its time: 'YYYY-MM-DD 18:30:SS' gives 18:30 on
                    // that day with month MM - 1. Only the Delivered path uses it.
                    GregorianCalendar toDateCalendarTime = new GregorianCalendar(Integer.parseInt(toArrayVal[0]), Integer.parseInt(toArrayVal[1]) - 1, Integer.parseInt(toArrayVal[2]), Integer.parseInt(arrayToTImeInHr[0]), Integer.parseInt(arrayToTImeInHr[1]));
                    if (this.booking_status.equalsIgnoreCase("Confirmed")) {
                        // The guards run in order, no day then no slot, each with its own toast
                        // and without changing any state.
                        if (this.mCalendar == null) {
                            AppUtils.showToast(this, getString(R.string.select_date));
                            return;
                        }
                        String str = this.mTime;
                        if (str == null) {
                            AppUtils.showToast(this, getString(R.string.select_slot));
                            return;
                        }
                        // convert the slot's 12-hour value to 24-hour
                        int hrValueFrmTime = AppUtils.getFirstIntegerValue(str);
                        // E.g. a leading 3 with PM gives 15, 12 with AM gives 0, 12 with PM stays
                        // 12, and a slot with neither marker keeps its number.
                        if (this.mTime.contains("PM") && hrValueFrmTime < 12) {
                            hrValueFrmTime += 12;
                        } else if (this.mTime.contains("AM") && hrValueFrmTime == 12) {
                            hrValueFrmTime = 0;
                        }
                        this.mCalendar.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), hrValueFrmTime, this.mCalendar.get(Calendar.SECOND));
                        if (this.isFromDate) {
                            // Start step: the start goes into BookingReq and into preferences as a
                            // calendar, the slot text and the server string, with minutes passed
                            // as 0, for the end step to read.
                            this.fromServerDate = AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), 0);
                            BookingReq.getInstance().setFromDateCalendar((Calendar) this.mCalendar.clone());
                            this.manageSharedPreferences.saveFromDateCalendar(getApplicationContext(), this.mCalendar, ManageSharedPreferences.FROM_DATE_CALENDER);
                            this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.FROM_DATE_TIME);
                            this.manageSharedPreferences.saveDate(this, this.fromServerDate, ManageSharedPreferences.FROM_DATE);
                            this.mCalendar.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), hrValueFrmTime, this.mCalendar.get(Calendar.SECOND));
                            // The default end is the same hour on the next day; a lenient Calendar
                            // rolls day 31 of a 31-day month over into day 1 of the next.
                            Calendar calToDate = (Calendar) this.mCalendar.clone();
                            calToDate.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE) + 1, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.SECOND));
                            this.toServerDate = AppUtils.convertServerFormatDateTime(calToDate.get(Calendar.YEAR), calToDate.get(Calendar.MONTH), calToDate.get(Calendar.DATE), calToDate.get(Calendar.HOUR_OF_DAY), 0);
                            BookingReq.getInstance().setToDateCalendar(calToDate);
                            this.manageSharedPreferences.saveFromDateCalendar(getApplicationContext(), calToDate, ManageSharedPreferences.TO_DATE_CALENDER);
                            this.manageSharedPreferences.saveDate(this, this.toServerDate, ManageSharedPreferences.TO_DATE);
                            this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.TO_DATE_TIME);
                            // Relaunches this screen to pick the end, keeping the reschedule flag
                            // and the original booking extras. init() rebuilds the calendars from
                            // from_date and to_date only for the start step, so the end step keeps
                            // the start and default end chosen here.
                            Intent intent = new Intent(this, ActivityCalander.class);
                            Bundle BookingBundle = new Bundle();
                            BookingBundle.putBoolean("ComingFromBikeActivity", true);
                            // The relaunched screen finds no is_From_Date extra, so its isFromDate
                            // is false and it opens the end step.
                            BookingBundle.putBoolean("isFromDate", false);
                            BookingBundle.putBoolean("do_extend_booking", false);
                            BookingBundle.putBoolean("do_reshedule_booking", true);
                            BookingBundle.putSerializable("calendar_object", this.mCalendar);
                            BookingBundle.putString("booking_id", this.bookingId);
                            BookingBundle.putString("to_date", this.bundleToDate);
                            BookingBundle.putString("from_date", this.bundleFromDate);
                            BookingBundle.putString("status", this.booking_status);
                            intent.putExtras(BookingBundle);
                            startActivity(intent);
                            // Finishing the start-step screen means back from the end step doesn't
                            // come back to it.
                            finish();
                            return;
                        }
                        // End step: stores the chosen end and asks the server to price the change
                        // from the stored start to this end; onCheckRescheduleBookingSuccess takes
                        // over from there.
                        this.toServerDate = AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), 0);
                        BookingReq.getInstance().setToDateCalendar(this.mCalendar);
                        this.manageSharedPreferences.saveFromDateCalendar(getApplicationContext(), this.mCalendar, ManageSharedPreferences.TO_DATE_CALENDER);
                        this.manageSharedPreferences.saveDate(this, this.toServerDate, ManageSharedPreferences.TO_DATE);
                        this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.TO_DATE_TIME);
                        this.checkRescheduleBookingService = new CheckRescheduleBookingService(this, this);
                        AppUtils.showCustomProgressDialog(this.mCustomProgressDialog, "Loading..");
                        this.checkRescheduleBookingService.getResponse(this.bookingId, this.manageSharedPreferences.getSavedDate(this, ManageSharedPreferences.FROM_DATE), this.manageSharedPreferences.getSavedDate(this, ManageSharedPreferences.TO_DATE), "PORTAL_APP");
                        return;
                    }
                    // Delivered: the new window starts at the booking's original end, time
                    // included, e.g. a to_date of 'YYYY-MM-DD 18:30:SS' makes FROM_DATE that day
                    // at 18:30; it is stored before the guards run.
                    if (this.booking_status.equalsIgnoreCase("Delivered")) {
                        this.fromServerDate = AppUtils.convertServerFormatDateTime(toDateCalendarTime.get(Calendar.YEAR), toDateCalendarTime.get(Calendar.MONTH), toDateCalendarTime.get(Calendar.DATE), toDateCalendarTime.get(Calendar.HOUR_OF_DAY), toDateCalendarTime.get(Calendar.MINUTE));
                        this.manageSharedPreferences.saveDate(this, this.fromServerDate, ManageSharedPreferences.FROM_DATE);
                        if (this.mCalendar == null) {
                            AppUtils.showToast(this, getString(R.string.select_date));
                            return;
                        }
                        String str2 = this.mTime_return;
                        if (str2 == null) {
                            AppUtils.showToast(this, getString(R.string.select_slot));
                            return;
                        }
                        // Same 12-to-24-hour rule, applied to mTime_return and kept in hour; the
                        // minute comes from mCalendar.
                        int AM_PM_flag_return = AppUtils.getFirstIntegerValue(str2);
                        this.hour = AM_PM_flag_return;
                        if (this.mTime_return.contains("PM") && AM_PM_flag_return < 12) {
                            this.hour += 12;
                        } else if (this.mTime_return.contains("AM") && AM_PM_flag_return == 12) {
                            this.hour = 0;
                        }
                        AppUtils.showCustomProgressDialog(this.mCustomProgressDialog, "Loading..");
                        // Unlike the Confirmed path, the new end isn't written to preferences; it
                        // goes straight into the check request.
                        this.checkRescheduleBookingService.getResponse(this.bookingId, this.manageSharedPreferences.getSavedDate(this, ManageSharedPreferences.FROM_DATE), AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.hour, this.mCalendar.get(Calendar.MINUTE)), "PORTAL_APP");
                        return;
                    }
                    // A reschedule with any other status does nothing on Done.
                    return;
                } else if (this.mCalendar == null) {
                    AppUtils.showToast(this, getString(R.string.select_date));
                    return;
                } else if (this.mTime == null) {
                    AppUtils.showToast(this, getString(R.string.select_slot));
                    return;
                } else {
                    // New booking: the conversion also accepts lower-case 'a.m.' and 'p.m.'
                    // markers, e.g. a leading 2 with p.m. gives 14.
                    int hrValueFrmTime2 = AppUtils.getFirstIntegerValue(this.mTime);
                    if ((this.mTime.contains("PM") && hrValueFrmTime2 < 12) || (this.mTime.contains("p.m.") && hrValueFrmTime2 < 12)) {
                        hrValueFrmTime2 += 12;
                    } else if ((this.mTime.contains("AM") && hrValueFrmTime2 == 12) || (this.mTime.contains("a.m.") && hrValueFrmTime2 == 12)) {
                        hrValueFrmTime2 = 0;
                    }
                    this.mCalendar.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), hrValueFrmTime2, this.mCalendar.get(Calendar.SECOND));
                    if (this.isFromDate) {
                        // Start step saves only to preferences, not BookingReq, sets the default
                        // end one day later at the same hour, and relaunches with an empty
                        // reschedule context.
                        this.fromServerDate = AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), 0);
                        this.manageSharedPreferences.saveCalendarData(this.context, this.mCalendar, ManageSharedPreferences.FROM_DATE_CALENDER);
                        this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.FROM_DATE_TIME);
                        this.manageSharedPreferences.saveDate(this, this.fromServerDate, ManageSharedPreferences.FROM_DATE);
                        this.mCalendar.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), hrValueFrmTime2, this.mCalendar.get(Calendar.SECOND));
                        Calendar calToDate2 = (Calendar) this.mCalendar.clone();
                        calToDate2.set(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE) + 1, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.SECOND));
                        this.toServerDate = AppUtils.convertServerFormatDateTime(calToDate2.get(Calendar.YEAR), calToDate2.get(Calendar.MONTH), calToDate2.get(Calendar.DATE), calToDate2.get(Calendar.HOUR_OF_DAY), 0);
                        this.manageSharedPreferences.saveCalendarData(this.context, calToDate2, ManageSharedPreferences.TO_DATE_CALENDER);
                        this.manageSharedPreferences.saveDate(this, this.toServerDate, ManageSharedPreferences.TO_DATE);
                        this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.TO_DATE_TIME);
                        Intent intent2 = new Intent(this, ActivityCalander.class);
                        Bundle BookingBundle2 = new Bundle();
                        // ComingFromBikeActivity is passed on only when set here; the relaunched
                        // screen again finds no is_From_Date extra and opens the end step.
                        if (this.comingFromBikeActivity) {
                            BookingBundle2.putBoolean("ComingFromBikeActivity", true);
                        }
                        BookingBundle2.putBoolean("isFromDate", false);
                        BookingBundle2.putSerializable("calendar_object", this.mCalendar);
                        BookingBundle2.putBoolean("do_extend_booking", false);
                        BookingBundle2.putBoolean("do_reshedule_booking", false);
                        BookingBundle2.putString("booking_id", "");
                        BookingBundle2.putString("to_date", "");
                        BookingBundle2.putString("from_date", "");
                        BookingBundle2.putString("status", "");
                        intent2.putExtras(BookingBundle2);
                        startActivity(intent2);
                        finish();
                        return;
                    }
                    // End step: stores the end, then measures the trip in whole days between the
                    // stored start and end strings.
                    this.toServerDate = AppUtils.convertServerFormatDateTime(this.mCalendar.get(Calendar.YEAR), this.mCalendar.get(Calendar.MONTH), this.mCalendar.get(Calendar.DATE), this.mCalendar.get(Calendar.HOUR_OF_DAY), 0);
                    this.manageSharedPreferences.saveCalendarData(this.context, this.mCalendar, ManageSharedPreferences.TO_DATE_CALENDER);
                    this.manageSharedPreferences.saveDate(this, this.toServerDate, ManageSharedPreferences.TO_DATE);
                    this.manageSharedPreferences.saveDate(this, this.mTime, ManageSharedPreferences.TO_DATE_TIME);
                    Calendar fromDateCal = Calendar.getInstance();
                    Calendar toDateCal = Calendar.getInstance();
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                    int numOfDays = 0;
                    try {
                        fromDateCal.setTime(inputFormat.parse(this.manageSharedPreferences.getSavedDate(this.context, ManageSharedPreferences.FROM_DATE)));
                        toDateCal.setTime(inputFormat.parse(this.manageSharedPreferences.getSavedDate(this.context, ManageSharedPreferences.TO_DATE)));
                        // Days.daysBetween counts whole days: a start at 10:00 and an end eight
                        // days later at 09:00 give 7, at 10:00 give 8. If either stored string
                        // fails to parse, numOfDays stays 0 and the long-trip prompt never
                        // appears.
                        numOfDays = Days.daysBetween(new DateTime(fromDateCal), new DateTime(toDateCal)).getDays();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Opened from elsewhere, the flow moves on to BikeListActivity; opened from
                    // the bike list, the screen only finishes and returns there.
                    if (!this.comingFromBikeActivity) {
                        if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                            // Users at level 100 or below booking more than 7 days get a call
                            // prompt and the screen stays open; a trip of exactly 7 days goes
                            // straight on, and users above level 100 are never prompted.
                            if (numOfDays > 7) {
                                AppUtils.showCustomOkCancelDialog(this, " ", "For bookings exceeding 7 days, call us to inquire about discounted tariffs.", "Call", "NO", new View.OnClickListener() {
                                    public void onClick(View v) {
                                        try {
                                            // The catch logs the exception and tries the same call
                                            // once more.
                                            AppUtils.initiateCall(ActivityCalander.this, "+910000000000");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AppUtils.initiateCall(ActivityCalander.this, "+910000000000");
                                        }
                                    }
                                }, null);
                                return;
                            } else {
                                startActivity(new Intent(this.context, BikeListActivity.class));
                                finish();
                                return;
                            }
                        } else {
                            startActivity(new Intent(this.context, BikeListActivity.class));
                            finish();
                            return;
                        }
                    } else if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL).longValue() <= 100) {
                        if (numOfDays > 7) {
                            AppUtils.showCustomOkCancelDialog(this, " ", "For bookings exceeding 7 days, call us to inquire about discounted tariffs.", "Call", "NO", new View.OnClickListener() {
                                public void onClick(View v) {
                                    try {
                                        AppUtils.initiateCall(ActivityCalander.this, "+910000000000");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppUtils.initiateCall(ActivityCalander.this, "+910000000000");
                                    }
                                }
                            }, null);
                            return;
                        } else {
                            finish();
                            return;
                        }
                    } else {
                        finish();
                        return;
                    }
                }
            default:
                return;
        }
    }

    /**
     * On error code 0 the check's dates and distance are kept for the payment step and the charges
     * dialog opens with the server's amounts; any other code shows its message in an error dialog
     * whose OK handler does nothing. A null response only dismisses progress.
     */
    @Override
    public void onCheckRescheduleBookingSuccess(CheckRescheduleBookingResponse checkRescheduleBookingResponse) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        if (checkRescheduleBookingResponse != null) {
            if (checkRescheduleBookingResponse.getErrorCode().intValue() == 0) {
                this.fromDate = checkRescheduleBookingResponse.getData().getFromDate();
                this.toDate = checkRescheduleBookingResponse.getData().getToDate();
                // Kept as text because it is passed to PaymentScreen as a string extra.
                this.allowedDistance = String.valueOf(checkRescheduleBookingResponse.getData().getAllowedDistance());
                extentionchargesdialog(checkRescheduleBookingResponse.getData().getFromDate(), checkRescheduleBookingResponse.getData().getToDate(), checkRescheduleBookingResponse.getData().getReschedulePenalty(), checkRescheduleBookingResponse.getData().getRescheduleCharge(), checkRescheduleBookingResponse.getData().getTariff(), checkRescheduleBookingResponse.getData().getTotalTariff(), checkRescheduleBookingResponse.getData().getAllowedDistance());
                return;
            }
            AppUtils.showCustomOkDialog(this, getApplicationContext().getString(R.string.error), checkRescheduleBookingResponse.getErrorMessage(), getApplicationContext().getString(R.string.ok_button), new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Only dismisses progress; the screen stays as it was, so Done can be pressed again.
     */
    @Override
    public void onCheckRescheduleBookingFailure(Throwable th) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
    }

    /**
     * Opens PaymentScreen with the amounts as they currently read in the dialog, so an edited
     * tariff and its total go through as typed; the booking id comes from the reserve response and
     * the dates from the check response. This screen is left open.
     */
    @Override
    public void onReserveRescheduleSuccess(ReserveRescheduleResponse reserveRescheduleResponse) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
        // A null response or non-zero code leads to nothing beyond dismissing progress.
        if (reserveRescheduleResponse != null && reserveRescheduleResponse.getErrorCode().intValue() == 0) {
            Intent intent = new Intent(this.context, PaymentScreen.class);
            intent.putExtra("PayableAmount", this.txt_total_extension_price.getText().toString().trim());
            intent.putExtra("bookingId", reserveRescheduleResponse.getData().getBookingId());
            intent.putExtra("bookingSource", "PORTAL_APP");
            intent.putExtra("allowedKm", this.allowedDistance);
            intent.putExtra("reschedule", "true");
            intent.putExtra("extensionTariff", this.txt_extension_tariff.getText().toString().trim());
            intent.putExtra("extensionCharge", this.txt_extension_charge.getText().toString().trim());
            intent.putExtra("totalExtensionPrice", this.txt_total_extension_price.getText().toString().trim());
            intent.putExtra("extensionPenalty", this.txt_extension_penalty.getText().toString().trim());
            intent.putExtra("fromDate", this.fromDate);
            intent.putExtra("toDate", this.toDate);
            this.context.startActivity(intent);
        }
    }

    /**
     * Only dismisses progress; the charges dialog is already closed, so a new attempt starts again
     * from Done.
     */
    @Override
    public void onReserveRescheduleFailure(Throwable th) {
        AppUtils.dismissCustomProgress(this.mCustomProgressDialog);
    }
}
