/*
 * Shows one bike station's fleet for one day: which vehicles are booked, in service, unavailable
 * or free. Users can filter the list by registration number and tap a vehicle to see its booking
 * or service details. On start it sets a window from now to 23:59 and fetches cities. While
 * first_time is set, it takes the first active city and then that city's first station without
 * asking, which ends in the station-calendar request. Later taps on the city or station rows show
 * choice dialogs instead. FromDate and ToDate, the static city and station ids, and the vehicle
 * bucket lists are the state shared by the date picker, swipe refresh, filter and count sheet.
 */
package com.cylatec.onnpartner.View;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BikeServiceDetailsList;
import com.cylatec.onnpartner.Model.GetBikeServiceDetailsResponse;
import com.cylatec.onnpartner.Model.GetBookingCalendarForStationResponse;
import com.cylatec.onnpartner.Model.GetBookingCalenderVehicles;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdResponse;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.Model.GetCityStationResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetBikeServiceDetailsService;
import com.cylatec.onnpartner.Services.GetBookingCalendarForStationService;
import com.cylatec.onnpartner.Services.GetBookingDetailsWithIdService;
import com.cylatec.onnpartner.Services.GetCityNamesService;
import com.cylatec.onnpartner.Services.GetCityStationService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.FleetCalenderAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Receives the results of five request services through these listener interfaces. Every success
 * and failure callback below starts by dismissing the shared progress dialog, so any new request
 * path must show that dialog itself.
 */
public class Activity_Fleet_Calender extends BaseActivity implements View.OnClickListener, GetCityNamesService.OnGetCityListener, GetCityStationService.OnGetCityStationListener, GetBookingCalendarForStationService.OnGetBookingCalendarForStationListener, GetBookingDetailsWithIdService.OnGetBookingDetailsWithIdListener, GetBikeServiceDetailsService.OnGetBikeServiceDetailsListener{

    @Bind(R.id.linear_select_city)
    public RelativeLayout linear_select_city;
    @Bind(R.id.linear_select_station)
    public RelativeLayout linear_select_station;
    @Bind(R.id.txt_select_city)
    public TextView txt_select_city;
    @Bind(R.id.txt_select_station)
    public TextView txt_select_station;
    @Bind(R.id.linear_admin_calendar_submit)
    public LinearLayout linear_admin_calendar_submit;
    @Bind(R.id.linear_calendar_admin)
    public LinearLayout linear_calendar_admin;
    @Bind(R.id.date_admin)
    public TextView txt_date_admin;
    @Bind(R.id.btn_submit)
    public Button btn_submit;
    @Bind(R.id.linear_city_station)
    public LinearLayout linear_city_station;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.recycleview_fleet_calender)
    public RecyclerView recycleview_fleet_calender;
    @Bind(R.id.txt_no_fleet_available)
    public TextView txt_no_fleet_available;
    @Bind(R.id.swipeRefreshLayout_fleet_calender)
    public SwipeRefreshLayout swipeRefreshLayout_fleet_calender;
    @Bind(R.id.linear_filter_main)
    public LinearLayout linear_filter_main;
    @Bind(R.id.edt_filter_bike)
    public EditText edt_filter_bike;
    @Bind(R.id.linear_hide_filter)
    public LinearLayout linear_hide_filter;

    /**
     * Holds the day the user has picked, starting as now. openCalendar preselects it and
     * calendarToday derives the first FromDate and ToDate from it.
     */
    private Calendar mCalendar = null;
    public MaterialCalendarView calendarView = null;
    /**
     * Set to "admin" whenever a station is picked, then passed along to the calendar load.
     */
    public String str_admin_or_delivery = "";
    private GetCityNamesService getCityNamesService = null;
    /**
     * These six lists are filled side by side from one station response, so a given index refers
     * to the same station in each.
     */
    private ArrayList<String> arrayList_city_station_name = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_status = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_id = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Lat = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Lang = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Address = new ArrayList<>();
    private ArrayList<String> arrayList_city_name = new ArrayList<>();
    private ArrayList<String> arrayList_city_id = new ArrayList<>();
    /**
     * Array copies of the lists, used as dialog items. They are index-aligned, so a tapped
     * position i in City_Names maps to City_Id[i], and one in City_Station_Names maps to
     * City_Station_Id[i].
     */
    public CharSequence[] City_Station_Names;
    public CharSequence[] City_Names;
    public CharSequence[] City_Station_Status;
    public CharSequence[] City_Station_Id;
    public CharSequence[] City_Id;
    public CharSequence[] Station_Lat;
    public CharSequence[] Station_Lang;
    public CharSequence[] Station_address;
    private GetCityStationService getCityStationService = null;
    /**
     * Static, so one value is shared by every instance and lasts for the whole process. An empty
     * station id makes getFleetCalender start over from the city list instead of requesting a
     * calendar.
     */
    public static String str_city_id = "";
    public static String str_bike_station_id = "";
    /**
     * Combined list that the adapter shows and the filter searches: bookings, then vehicles with
     * no status, then in service, then not available.
     */
    public List<GetBookingCalenderVehicles> bookingCalenderVehiclesList = new ArrayList<>();
    /**
     * Bucket lists refilled on each calendar response. Confirmed and delivered are subsets of
     * bookings, split by start time.
     */
    public List<GetBookingCalenderVehicles> bookingCalenderBookingsList = new ArrayList<>();
    public List<GetBookingCalenderVehicles> bookingCalenderInServiceList = new ArrayList<>();
    public List<GetBookingCalenderVehicles> bookingCalenderOthersList = new ArrayList<>();
    public List<GetBookingCalenderVehicles> bookingCalenderNotAvailableList = new ArrayList<>();
    public List<GetBookingCalenderVehicles> bookingCalenderConfirmedBikeList = new ArrayList<>();
    public List<GetBookingCalenderVehicles> bookingCalenderDeliveredBikeList = new ArrayList<>();
    /**
     * Recreated on each successful calendar response. filterBikes needs it to exist before it
     * runs.
     */
    public FleetCalenderAdapter fleetAdapter;
    public GetBookingDetailsWithIdService bookingDetailsService = null;
    public GetBikeServiceDetailsService bikeServiceDetailsService = null;
    /**
     * When true, the city and station responses auto-select index 0. When false, they show choice
     * dialogs.
     */
    private boolean first_time = false;
    /**
     * fromDateTime is FromDate parsed with serverDateFormatter for display. The booking times hold
     * the last details dialog's range.
     */
    public DateTime fromDateTime, bookingFromTime, bookingToTime;
    public Dialog calendarDialog = null;
    /**
     * The request window sent with the station id. Both must be in serverDateFormatter's pattern,
     * because checkForToday parses FromDate with it.
     */
    private String FromDate, ToDate;
    private GetBookingCalendarForStationService getBookingCalendarForStationService;
    public DateTimeFormatter displayDateFormatter = DateTimeFormat.forPattern("EEE dd MMM yyyy");
    /**
     * Pattern of server timestamps such as "yyyy-MM-dd HH:mm:ss Z". Joda's parse throws if the
     * text does not match, so FromDate and the booking dates must follow it.
     */
    public DateTimeFormatter serverDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
    public DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("dd MMM,EEE hh:mm a");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_listing_calender);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);

        // The progress dialog is fetched before any request runs, since every request path shows
        // or dismisses it.
        mCustomProgressDialog = getCustomProgressDialog();
        recycleview_fleet_calender.setHasFixedSize(true);
        // The list is laid out vertically. setHasFixedSize only tells the RecyclerView that
        // adapter changes do not resize the view itself.
        recycleview_fleet_calender.setLayoutManager(new LinearLayoutManager(this));

        txt_date_admin.setOnClickListener(this);
        linear_select_city.setOnClickListener(this);
        linear_select_station.setOnClickListener(this);

        // These two services are created once and reused for every tapped vehicle. The city,
        // station and calendar services are created anew for each request.
        bookingDetailsService = new GetBookingDetailsWithIdService(this, this);
        bikeServiceDetailsService = new GetBikeServiceDetailsService(this, this);
        ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "current", ManageSharedPreferences.KEY_CURRENT_DATE_LOAD);

        // The flag is set before the city request, so its response auto-picks the first city and
        // station rather than asking.
        first_time = true;
        getCityNames();
        // init builds the window of today from now until 23:59. That window is read when the chain
        // of city and station requests reaches the calendar request.
        init();

        // Pull-to-refresh reloads with the current station and window. The spinner is stopped by
        // the calendar callbacks or by the offline branch.
        swipeRefreshLayout_fleet_calender.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
                refreshFleetCalender(Activity_Fleet_Calender.this);
            }
        });

        // Closing the filter clears its text. That fires onTextChanged with an empty string, which
        // restores the full list when vehicles are loaded, and then the keyboard is hidden.
        linear_hide_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear_filter_main.setVisibility(View.GONE);
                edt_filter_bike.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity_Fleet_Calender.this.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edt_filter_bike.getWindowToken(), 0);
            }
        });

        edt_filter_bike.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-empty vehicle list means a calendar response was handled and fleetAdapter
                // exists, so filtering cannot reach a missing adapter.
                if (bookingCalenderVehiclesList.size() > 0) {
                    // Blank text filters with an empty key, which shows all vehicles again.
                    if (charSequence.toString().trim().length() > 0) {
                        filterBikes(charSequence.toString());
                    } else {
                        filterBikes("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * This is the network-checked path to the calendar request. The caller's mode argument is
     * passed in, while the request itself takes only the dates and station id.
     */
    private void getBikesCalenderService(String admin_or_delivery) {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));
            getFleetCalender();
        } else {
            // When offline, both the progress dialog and the refresh spinner are stopped. The
            // empty-state text is replaced with a connectivity message.
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            swipeRefreshLayout_fleet_calender.setRefreshing(false);
            txt_no_fleet_available.setText(getString(R.string.internet_connectivity));
            AppUtils.showToast(this, getString(R.string.error_network));
        }
    }

    /**
     * Starts the city request. Whether its response shows a dialog or auto-selects depends on
     * first_time at the moment the response is handled.
     */
    private void getCityNames() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_city));
            getCityNamesService = new GetCityNamesService(getApplicationContext(), this);
            getCityNamesService.getResponse();

        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity));
        }


    }

    /**
     * Requests the stations of one city. The response fills the parallel station lists and then
     * either auto-picks or asks, depending on first_time.
     */
    private void getCityStationNames(String str_city_name, String str_city_id) {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_station));
            getCityStationService = new GetCityStationService(getApplicationContext(), this);
            getCityStationService.getResponse(str_city_name, str_city_id);
        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Has no network check of its own. refreshFleetCalender comes straight here, while
     * loadBikesCalender checks first.
     */
    private void getFleetCalender() {
        // With no station chosen yet, it restarts the auto-select chain (cities, then first
        // station, then calendar) in place of sending an empty station id.
        if (str_bike_station_id.equalsIgnoreCase("")) {
            getCityNames();
            first_time = true;
        } else {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_bikes_list));
            getBookingCalendarForStationService = new GetBookingCalendarForStationService(this, this);
            getBookingCalendarForStationService.getResponse(FromDate, ToDate, str_bike_station_id);
        }
    }

    /**
     * Shows counts from the last calendar response in a bottom sheet. Example: three bookings
     * (start ahead, start past, start 0), two vehicles with no status and one in service give
     * confirmed 1, bookings 1, available 2, in service 1, total 6.
     */
    private void getFleetCount() {
        View contentView = getLayoutInflater().inflate(R.layout.bottom_sheet_fleet_calendar, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        TextView confirmed = (TextView) contentView.findViewById(R.id.txt_confirmed_bookings_count);
        TextView bookings = (TextView) contentView.findViewById(R.id.txt_bookings_count);
        TextView available = (TextView) contentView.findViewById(R.id.txt_available_count);
        TextView inservice = (TextView) contentView.findViewById(R.id.txt_inservice_count);
        TextView notavailable = (TextView) contentView.findViewById(R.id.txt_not_available_count);
        TextView total = (TextView) contentView.findViewById(R.id.txt_total_count);
        if (bookingCalenderConfirmedBikeList != null) {
            confirmed.setText("" + bookingCalenderConfirmedBikeList.size());
        }
        if (bookingCalenderDeliveredBikeList != null) {
            // The "bookings" count is the delivered subset, meaning bookings whose start time is
            // already past, not every booking.
            bookings.setText("" + bookingCalenderDeliveredBikeList.size());
        }
        if (bookingCalenderOthersList != null) {
            // "Available" counts the vehicles whose status was null in the response.
            available.setText("" + bookingCalenderOthersList.size());
        }
        if (bookingCalenderInServiceList != null) {
            inservice.setText("" + bookingCalenderInServiceList.size());
        }
        if (bookingCalenderNotAvailableList != null) {
            notavailable.setText("" + bookingCalenderNotAvailableList.size());
        }
        if (bookingCalenderVehiclesList != null) {
            // Total is the combined list. Vehicles with any other non-null status are in no
            // bucket, so they are left out of this count and out of the list.
            total.setText("" + bookingCalenderVehiclesList.size());
        }

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
    }

    /**
     * Fills a service-details dialog. The from and to values are passed to
     * AppUtils.millisecToDateFormat, and the reason and blocked-by text are shown as received.
     */
    private void showBikeServiceDetails(BikeServiceDetailsList serviceDetails) {
        Dialog confirmationDialog = new Dialog(this);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.dailog_bike_service_details, null);
        TextView txt_from_date = (TextView) layout.findViewById(R.id.txt_from_date);
        TextView txt_to_date = (TextView) layout.findViewById(R.id.txt_to_date);
        TextView txt_service_reason = (TextView) layout.findViewById(R.id.txt_service_reason);
        TextView txt_blocked_by = (TextView) layout.findViewById(R.id.txt_blocked_by);
        txt_from_date.setText(AppUtils.millisecToDateFormat(serviceDetails.getServiceFrom()));
        txt_to_date.setText(AppUtils.millisecToDateFormat(serviceDetails.getServiceTo()));
        txt_service_reason.setText(serviceDetails.getServiceReason());
        txt_blocked_by.setText(serviceDetails.getBlockedBy());
        confirmationDialog.setContentView(layout);
        confirmationDialog.show();
    }

    /**
     * Fills a booking-details dialog from one booking. The from and to dates are parsed from
     * server format and printed as "dd MMM,EEE hh:mm a".
     */
    private void showBookingDetails(AssignedBookingsModel details) {
        Dialog confirmationDialog = new Dialog(this);
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.dailog_bike_bookings, null);
        TextView txt_customer_name = (TextView) layout.findViewById(R.id.txt_customer_name);
        TextView txt_text = (TextView) layout.findViewById(R.id.txt_text);
        TextView txt_from_date = (TextView) layout.findViewById(R.id.txt_from_date);
        TextView txt_to_date = (TextView) layout.findViewById(R.id.txt_to_date);
        TextView txt_order_id = (TextView) layout.findViewById(R.id.txt_order_id);
        TextView txt_status = (TextView) layout.findViewById(R.id.txt_status);
        TextView txt_customer_phone = (TextView) layout.findViewById(R.id.txt_customer_phone);
        TextView txt_customer_email_id = (TextView) layout.findViewById(R.id.txt_customer_email_id);
        TextView txt_vehicle = (TextView) layout.findViewById(R.id.txt_vehicle);
        TextView txt_bike_name_number = (TextView) layout.findViewById(R.id.txt_bike_name_number);

        txt_bike_name_number.setText(details.getRegistrationNumber() + " | " + details.getBikeModel());
        txt_text.setText(details.getBookingStatus());
        txt_customer_name.setText(details.getCustomerName());
        // If the date text does not match serverDateFormatter, parsing throws before the dialog is
        // shown. The parsed times are also kept in fields.
        bookingFromTime = DateTime.parse(details.getFromDate(), serverDateFormatter);
        txt_from_date.setText(timeFormatter.print(bookingFromTime));
        bookingToTime = DateTime.parse(details.getToDate(), serverDateFormatter);
        txt_to_date.setText(timeFormatter.print(bookingToTime));
        txt_order_id.setText("Order ID : " + details.getOrderId());
        txt_status.setText(details.getBookingStatus());
        txt_customer_phone.setText(details.getCustomerPhoneNumber());
        txt_customer_email_id.setText(details.getEmail());
        txt_vehicle.setText(details.getBikeManufactureName() + " " + details.getBikeModel());
        confirmationDialog.setContentView(layout);
        confirmationDialog.show();
    }

    /**
     * Sets up the toolbar with a back arrow and a custom title in place of the default one. It
     * then starts mCalendar at now and builds today's window.
     */
    public void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(("Fleet Calender"));
        }
        mCalendar = Calendar.getInstance();
        calendarToday();
    }

    // Shows only the vehicles whose registration number contains the key
    public void filterBikes(String key){
        String bookingId = null;
        List<GetBookingCalenderVehicles> filterlist = new ArrayList<>();
        filterlist.clear();
        for(GetBookingCalenderVehicles bookingCalenderVehicles : bookingCalenderVehiclesList){
            // Both sides are trimmed and lower-cased, so a key of " ka01 " matches "KA01AB1234".
            // An empty key matches every vehicle.
            if(bookingCalenderVehicles.getRegistrationNumber().trim().toLowerCase().contains(key.toLowerCase().trim())){
                filterlist.add(bookingCalenderVehicles);
                bookingId = bookingCalenderVehicles.getRegistrationNumber();
            }

        }
        // The adapter gets a new list made of matches from the combined list, so clearing the
        // filter can restore the full set.
        fleetAdapter.updateList(filterlist, "");
        fleetAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        // The progress dialog is dismissed after the activity handles back, so it does not outlive
        // the screen.
        super.onBackPressed();
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

    @Override
    public void onClick(View v) {
        // Handles the date row, city row and station row. Other clicks do nothing.
        switch (v.getId()) {
            case R.id.date_admin:
                openCalendar("admin");
                break;
            case R.id.linear_select_city:
                // The flag is cleared right after the request starts. The city response then shows
                // a choice dialog as long as the flag is still false when it is handled.
                getCityNames();
                first_time = false;
                break;
            case R.id.linear_select_station:
                // The station dialog is allowed once either city or station names exist. Before
                // any city response, it shows a prompt to select a city.
                if (City_Names != null || City_Station_Names != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Fleet_Calender.this);
                    builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));
                    builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            txt_select_station.setText(City_Station_Names[i].toString());
                            // The chosen index gives both the label and the station id from the
                            // aligned arrays.
                            str_bike_station_id = City_Station_Id[i].toString();
                            str_admin_or_delivery = "admin";
                            try {
                                // This pick goes through refreshFleetCalender, with no network
                                // check, unlike the dialog built in onGetCityStationSuccess.
                                refreshFleetCalender(Activity_Fleet_Calender.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.create().show();
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.select_city));
                }


                break;

        }
    }

    /**
     * Filters on each change of the search text. Blank queries are skipped, so clearing the search
     * box leaves the last filtered list on screen.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if(query.trim().length() > 0) {
                    filterBikes(query);
                }
                return true;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_icon, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        search(searchView);
        searchView.setQueryHint(Html.fromHtml("<font color = #F2F2F2>" + getResources().getString(R.string.hintSearchMess) + "</font>"));
        // Hides the custom title while the search field is open and sets it back when the field
        // closes.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                toolbar_title.setText("");
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                toolbar_title.setText(getString(R.string.fleet_calendar));
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Users with a stored level above 100 see both menu items; others see only the first. The
        // menu inflated in onCreateOptionsMenu must have at least two items.
        if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL) > 100) {
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setVisible(true);
        } else {
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like back. The fleet-count item opens the counts
                // sheet.
                super.onBackPressed();
                break;
            case R.id.fleet_count:
                getFleetCount();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onGetCityFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(Activity_Fleet_Calender.this, "", getResources().getString(R.string.error_default), "OK", null);
    }

    @Override
    public void onGetCitySuccess(GetCityResponse details) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (details != null) {
            if (details.getErrorCode() == 0) {
                arrayList_city_name.clear();
                arrayList_city_id.clear();

                if (!details.getCityNameDetails().isEmpty()) {
                    if (details.getCityNameDetails() != null) {
                        for (int i = 0; i < details.getCityNameDetails().size(); i++) {
                            if (details.getCityNameDetails().get(i).getCitystatus().equalsIgnoreCase("active")) {
                                arrayList_city_name.add(details.getCityNameDetails().get(i).getCityname());
                                arrayList_city_id.add(details.getCityNameDetails().get(i).getCityId().toString());
                                // Each active city found resets the station label and station
                                // lists, so stations from an earlier city cannot be picked against
                                // the new list.
                                txt_select_station.setText("Select station");
                                arrayList_city_station_name.clear();
                                arrayList_city_station_status.clear();
                                arrayList_city_station_id.clear();
                                arrayList_city_station_Lat.clear();
                                arrayList_city_station_Lang.clear();
                                arrayList_city_station_Address.clear();
                            }

                        }
                        City_Names = arrayList_city_name.toArray(new String[arrayList_city_name.size()]);
                        City_Id = arrayList_city_id.toArray(new String[arrayList_city_id.size()]);
                        // If the flag is clear, the user chooses a city. Otherwise the first
                        // active city is used, but only when there is at least one.
                        if (!first_time) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Fleet_Calender.this);
                            builder.setTitle(Html.fromHtml("<font color='#000000'>Select City</font>"));
                            builder.setItems(City_Names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The choice is stored in the static city id before its
                                    // stations are requested.
                                    str_city_id = City_Id[i].toString();
                                    txt_select_city.setText(City_Names[i].toString());
                                    getCityStationNames(City_Names[i].toString(), City_Id[i].toString());
                                }
                            });
                            builder.create().show();
                        } else if (City_Id.length > 0) {
                            str_city_id = City_Id[0].toString();
                            txt_select_city.setText(City_Names[0].toString());
                            getCityStationNames(City_Names[0].toString(), City_Id[0].toString());
                        }
                    }
                }
            } else {
                AppUtils.showToastLong(getApplicationContext(), details.getErrorMessage());
            }
        } else {
            AppUtils.showCustomOkDialog(Activity_Fleet_Calender.this, "", getResources().getString(R.string.error_default), "OK", null);
        }
    }

    @Override
    public void onGetCityStationFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToastLong(getApplicationContext(), getResources().getString(R.string.error_default));
    }

    @Override
    public void onGetCityStationSuccess(GetCityStationResponse cityStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (cityStationResponse != null) {
            if (cityStationResponse.getErrorCode() == 0) {

                arrayList_city_station_name.clear();
                arrayList_city_station_status.clear();
                arrayList_city_station_id.clear();
                arrayList_city_station_Lat.clear();
                arrayList_city_station_Lang.clear();
                arrayList_city_station_Address.clear();

                if (!cityStationResponse.getData().getCityStationDetailses().isEmpty()) {
                    if (cityStationResponse.getData().getCityStationDetailses() != null) {
                        for (int i = 0; i < cityStationResponse.getData().getCityStationDetailses().size(); i++) {
                            arrayList_city_station_name.add(cityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationName());
                            arrayList_city_station_status.add(cityStationResponse.getData().getCityStationDetailses().get(i).getStatus());
                            arrayList_city_station_id.add(cityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationId().toString());
                            arrayList_city_station_Lat.add(String.valueOf(cityStationResponse.getData().getCityStationDetailses().get(i).getLatitude()));
                            arrayList_city_station_Lang.add(String.valueOf(cityStationResponse.getData().getCityStationDetailses().get(i).getLongitude()));
                            arrayList_city_station_Address.add(cityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationAddress());
                        }
                        City_Station_Names = arrayList_city_station_name.toArray(new String[arrayList_city_station_name.size()]);
                        City_Station_Status = arrayList_city_station_status.toArray(new String[arrayList_city_station_status.size()]);
                        City_Station_Id = arrayList_city_station_id.toArray(new String[arrayList_city_station_id.size()]);
                        Station_Lat = arrayList_city_station_Lat.toArray(new String[arrayList_city_station_Lat.size()]);
                        Station_Lang = arrayList_city_station_Lang.toArray(new String[arrayList_city_station_Lang.size()]);
                        Station_address = arrayList_city_station_Address.toArray(new String[arrayList_city_station_Address.size()]);
                        // A manual city pick leads to a station dialog whose choice loads through
                        // the network-checked path.
                        if (!first_time) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Fleet_Calender.this);
                            builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));
                            builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    txt_select_station.setText(City_Station_Names[i].toString());
                                    str_bike_station_id = City_Station_Id[i].toString();
                                    try {
                                        str_admin_or_delivery = "admin";
                                        loadBikesCalender(Activity_Fleet_Calender.this, str_admin_or_delivery);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            builder.create().show();
                        } else {
                            txt_select_station.setText(City_Station_Names[0].toString());
                            str_bike_station_id = City_Station_Id[0].toString();
                            try {
                                str_admin_or_delivery = "admin";
                                getBikesCalenderService(str_admin_or_delivery);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                AppUtils.showToastLong(getApplicationContext(), cityStationResponse.getErrorMessage());
            }
        } else {
            AppUtils.showToastLong(getApplicationContext(), getResources().getString(R.string.error_default));
        }
    }

    /**
     * Builds a new picker dialog on each call. The picker is limited to five days back through
     * thirty days ahead of now and opens on mCalendar.
     */
    public void openCalendar(String adminOrdelivery) {
        calendarDialog = new Dialog(this, R.style.DialogTheme);
        calendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.calender_layout, null);
        calendarView = (MaterialCalendarView) layout.findViewById(R.id.calendarView);
        Calendar tempcalendar = Calendar.getInstance(Locale.getDefault());
        Calendar currentCalendar = (Calendar) tempcalendar.clone();
        Calendar currentCalendar1 = (Calendar) tempcalendar.clone();
        // Both bounds are measured from the moment the dialog opens, not from the selected day.
        currentCalendar1.add(Calendar.DATE, -5);
        currentCalendar.add(Calendar.DATE, 30);
        calendarView.state().edit().setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(currentCalendar1).setMaximumDate(currentCalendar)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        calendarView.setArrowColor(ContextCompat.getColor(this, R.color.app_orange));
        calendarView.setHeaderTextAppearance(R.style.t2_txt_style_bold_apporange);
        calendarView.setWeekDayTextAppearance(R.style.t3_txt_style_bold_apporange);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        calendarView.setSelectedDate(mCalendar);
        calendarDialog.setContentView(layout);
        calendarDialog.show();
        // The listener is attached to the new calendarView just assigned, so it must run after
        // that assignment.
        onDateSelectedListner(adminOrdelivery);
    }

    /**
     * These static helpers take the activity explicitly and reach its private state and methods.
     * The setters return the value they store.
     */
    public static void refreshFleetCalender(Activity_Fleet_Calender activity) {
        activity.getFleetCalender();
    }

    public static Calendar getCalendar(Activity_Fleet_Calender activity) {
        return activity.mCalendar;
    }

    public static Calendar setCalendar(Activity_Fleet_Calender activity, Calendar calendar) {
        return activity.mCalendar = calendar;
    }

    public static String getFromDate(Activity_Fleet_Calender activity) {
        return activity.FromDate;
    }

    public static String setFromDate(Activity_Fleet_Calender activity, String fromData) {
        return activity.FromDate = fromData;
    }

    public static String setToDate(Activity_Fleet_Calender activity, String toData) {
        return activity.ToDate = toData;
    }

    public static void loadBikesCalender(Activity_Fleet_Calender activity, String adminOrdelivery) {
        activity.getBikesCalenderService(adminOrdelivery);
    }

    public static void loadCityStations(Activity_Fleet_Calender activity, String bikeStationName, String bikeStationId) {
        activity.getCityStationNames(bikeStationName, bikeStationId);
    }

    /**
     * Builds the window from mCalendar's date, hour and minute up to 23:59 on the same day.
     * Example: opened at 14:05 gives a window from 14:05 to 23:59. The month passed is Calendar's
     * zero-based MONTH.
     */
    public void calendarToday() {
        FromDate = AppUtils.convertServerFormatDateTime(mCalendar.get(mCalendar.YEAR), mCalendar.get(mCalendar.MONTH), mCalendar.get(mCalendar.DATE), mCalendar.get(mCalendar.HOUR_OF_DAY), mCalendar.get(mCalendar.MINUTE));
        // Must run after FromDate is set, because checkForToday parses it.
        checkForToday(mCalendar);
        Calendar tCalendar = (Calendar) mCalendar.clone();
        tCalendar.set(mCalendar.get(mCalendar.YEAR), mCalendar.get(mCalendar.MONTH), mCalendar.get(mCalendar.DATE) + 1, mCalendar.get(mCalendar.HOUR_OF_DAY), mCalendar.get(mCalendar.SECOND));
        ToDate = AppUtils.convertServerFormatDateTime(mCalendar.get(mCalendar.YEAR), mCalendar.get(mCalendar.MONTH), mCalendar.get(mCalendar.DATE), 23, 59);
    }

    /**
     * Updates the date label and prefixes "Today " when the given calendar has the current year
     * and day of year. The label text comes from FromDate, not from the calendar passed in.
     */
    public void checkForToday(Calendar mCalendar) {
        Calendar currentCalendar = Calendar.getInstance();
        fromDateTime = DateTime.parse(FromDate, serverDateFormatter);
        boolean isToday = (currentCalendar.get(currentCalendar.YEAR) == mCalendar.get(mCalendar.YEAR) && currentCalendar.get(currentCalendar.DAY_OF_YEAR) == mCalendar.get(mCalendar.DAY_OF_YEAR));
        if (isToday) {
            txt_date_admin.setText("Today " + displayDateFormatter.print(fromDateTime));
        } else {
            txt_date_admin.setText(displayDateFormatter.print(fromDateTime));
        }
    }

    public void onDateSelectedListner(final String deliveryOrAdmin) {
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                calendarDialog.dismiss();
                Calendar current_Calendar = Calendar.getInstance();
                current_Calendar.setTimeInMillis(System.currentTimeMillis());
                // The picked day replaces mCalendar, so the next openCalendar preselects it. The
                // window is rebuilt from it below.
                mCalendar = (Calendar) date.getCalendar().clone();
                // When the picked day is today, the window starts at the current hour and
                // minute. Otherwise it starts at the picked calendar's hour with minute 0.
                if (mCalendar.get(mCalendar.YEAR) == current_Calendar.get(current_Calendar.YEAR) && mCalendar.get(mCalendar.DAY_OF_YEAR) == current_Calendar.get(current_Calendar.DAY_OF_YEAR)) {
                    setFromDate(Activity_Fleet_Calender.this, AppUtils.convertServerFormatDateTime(current_Calendar.get(current_Calendar.YEAR), current_Calendar.get(current_Calendar.MONTH), current_Calendar.get(current_Calendar.DATE), current_Calendar.get(current_Calendar.HOUR_OF_DAY), current_Calendar.get(current_Calendar.MINUTE)));
                } else {
                    setFromDate(Activity_Fleet_Calender.this, AppUtils.convertServerFormatDateTime(getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).YEAR), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).MONTH), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).DATE), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).HOUR_OF_DAY), 0));
                }
                Calendar tCalendar = (Calendar) getCalendar(Activity_Fleet_Calender.this).clone();
                tCalendar.set(getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).YEAR), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).MONTH), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).DATE) + 1, getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).HOUR_OF_DAY), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).SECOND));
                // The window always ends at 23:59 on the picked day.
                setToDate(Activity_Fleet_Calender.this, AppUtils.convertServerFormatDateTime(getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).YEAR), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).MONTH), getCalendar(Activity_Fleet_Calender.this).get(getCalendar(Activity_Fleet_Calender.this).DATE), 23, 59));
                fromDateTime = DateTime.parse(getFromDate(Activity_Fleet_Calender.this), serverDateFormatter);
                checkForToday(getCalendar(Activity_Fleet_Calender.this));
                try {
                    // Reloads through the network-checked path with the new window and the current
                    // station.
                    loadBikesCalender(Activity_Fleet_Calender.this, deliveryOrAdmin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onGetBookingCalendarForStationFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_fleet_calender.setRefreshing(false);
        AppUtils.showToastLong(getApplicationContext(), getResources().getString(R.string.error_default));
    }

    @Override
    public void onGetBookingCalendarForStationSuccess(GetBookingCalendarForStationResponse calendarForStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout_fleet_calender.setRefreshing(false);
        bookingCalenderVehiclesList.clear();
        bookingCalenderBookingsList.clear();
        bookingCalenderInServiceList.clear();
        bookingCalenderOthersList.clear();
        bookingCalenderNotAvailableList.clear();
        bookingCalenderConfirmedBikeList.clear();
        bookingCalenderDeliveredBikeList.clear();
        if (calendarForStationResponse != null) {
            if (calendarForStationResponse.getErrorCode() == 0) {
                if (calendarForStationResponse.getData().getVehicles() != null) {
                    if (calendarForStationResponse.getData().getVehicles().size() != 0) {
                        txt_no_fleet_available.setVisibility(View.GONE);
                        recycleview_fleet_calender.setVisibility(View.VISIBLE);
                        for (GetBookingCalenderVehicles vehicles : calendarForStationResponse.getData().getVehicles()) {
                            // A null status goes to "others", counted as available. A non-null
                            // status other than booking, in service or not available lands in no
                            // list.
                            if (vehicles.getStatus() != null) {
                                if (vehicles.getStatus().equalsIgnoreCase("Booking")) {
                                    bookingCalenderBookingsList.add(vehicles);
                                    // A booking with a start time after now counts as confirmed,
                                    // and one before now counts as delivered. A start time of 0,
                                    // or one equal to now, stays only in the bookings list.
                                    if (vehicles.getStartTime() != 0 && vehicles.getStartTime() > System.currentTimeMillis()) {
                                        bookingCalenderConfirmedBikeList.add(vehicles);
                                    } else if (vehicles.getStartTime() != 0 && vehicles.getStartTime() < System.currentTimeMillis()) {
                                        bookingCalenderDeliveredBikeList.add(vehicles);
                                    }

                                } else {
                                    if (vehicles.getStatus().equalsIgnoreCase("IN_SERVICE")) {
                                        bookingCalenderInServiceList.add(vehicles);
                                    } else if (vehicles.getStatus().equalsIgnoreCase("NOT_AVAILABLE")) {
                                        bookingCalenderNotAvailableList.add(vehicles);
                                    }
                                }

                            } else {
                                bookingCalenderOthersList.add(vehicles);
                            }
                        }
                        // This order sets the display order: bookings, then vehicles with no
                        // status, then in service, then not available.
                        bookingCalenderVehiclesList.addAll(bookingCalenderBookingsList);
                        bookingCalenderVehiclesList.addAll(bookingCalenderOthersList);
                        bookingCalenderVehiclesList.addAll(bookingCalenderInServiceList);
                        bookingCalenderVehiclesList.addAll(bookingCalenderNotAvailableList);
                        fleetAdapter = new FleetCalenderAdapter(Activity_Fleet_Calender.this, bookingCalenderVehiclesList);
                        fleetAdapter.notifyDataSetChanged();
                        recycleview_fleet_calender.setAdapter(fleetAdapter);
                        fleetAdapter.SetOnItemClickListener(new FleetCalenderAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion, GetBookingCalenderVehicles calenderVehicles) {
                                // A tap asks for details only when the vehicle has a booking id.
                                // Bookings load booking details. The two other statuses below load
                                // service details, using that same id.
                                if (calenderVehicles.getBookingId() != null && calenderVehicles.getStatus().equalsIgnoreCase("BOOKING")) {
                                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading_details));
                                        bookingDetailsService.getResponse(calenderVehicles.getBookingId());
                                    } else {
                                        AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
                                    }
                                } else if (calenderVehicles.getBookingId() != null && calenderVehicles.getStatus().equalsIgnoreCase("IN_SERVICE")) {
                                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading_details));
                                        bikeServiceDetailsService.getResponse(calenderVehicles.getBookingId());
                                    } else {
                                        AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
                                    }
                                } else if (calenderVehicles.getBookingId() != null && calenderVehicles.getStatus().equalsIgnoreCase("NOT_AVAILABLE")) {
                                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading_details));
                                        bikeServiceDetailsService.getResponse(calenderVehicles.getBookingId());
                                    } else {
                                        AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
                                    }
                                }
                            }
                        });
                    } else {
                        // An empty vehicle list swaps the list for the no-fleet text. A null list
                        // only shows a toast and keeps the previous visibility.
                        txt_no_fleet_available.setVisibility(View.VISIBLE);
                        recycleview_fleet_calender.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.no_bikes_found));
                }
            } else {
                // A non-zero error code hides the list and shows the empty-state text as well as
                // the toast.
                txt_no_fleet_available.setVisibility(View.VISIBLE);
                recycleview_fleet_calender.setVisibility(View.GONE);
                AppUtils.showToastLong(getApplicationContext(), getResources().getString(R.string.error_default));
            }
        } else {
            AppUtils.showToastLong(getApplicationContext(), getResources().getString(R.string.error_default));
        }
    }

    @Override
    public void onGetBookingDetailsWithIdFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onGetBookingDetailsWithIdSuccess(GetBookingDetailsWithIdResponse bookingDetailsResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (bookingDetailsResponse != null) {
            if (bookingDetailsResponse.getErrorCode() == 0) {
                if (bookingDetailsResponse.getData() != null && bookingDetailsResponse.getData().getBookings() != null && bookingDetailsResponse.getData().getBookings().size() > 0) {
                    showBookingDetails(bookingDetailsResponse.getData().getBookings().get(0));
                }
            }
        }
    }

    @Override
    public void onGetBikeServiceDetailsFailure(Throwable error) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onGetBikeServiceDetailsSuccess(GetBikeServiceDetailsResponse bikeServiceDetailsResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (bikeServiceDetailsResponse != null) {
            if (bikeServiceDetailsResponse.getErrorCode() == 0) {
                if (bikeServiceDetailsResponse.getData() != null && bikeServiceDetailsResponse.getData().getServiceDetails() != null && bikeServiceDetailsResponse.getData().getServiceDetails().size() > 0) {
                    showBikeServiceDetails(bikeServiceDetailsResponse.getData().getServiceDetails().get(0));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

}
