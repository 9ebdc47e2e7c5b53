/*
 * Drives the home screen: it lists the bookings of one bike station for a one-day window, lets the
 * user choose city, station and day, and schedules reminder alarms for today's bookings. At start
 * it fetches a nearest station when no name is stored. Then, while no station id is set, it loads
 * cities and stations and picks the first of each without dialogs before requesting bookings. Each
 * service reply returns to a listener method of this class, and the shared fields
 * str_bike_station_id, FromDate, ToDate, first_time and newBooking decide what each reply does
 * next. Station choices are also written to shared preferences, and six listed error codes in most
 * replies start a logout.
 */
package com.cylatec.onnpartner.View;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BookingReq;
import com.cylatec.onnpartner.Model.ChangeBookingStationResponse;
import com.cylatec.onnpartner.Model.DrawerListModel;
import com.cylatec.onnpartner.Model.GetAssignedBookingResponse;
import com.cylatec.onnpartner.Model.GetCashBalanceResponse;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.Model.GetCityStationResponse;
import com.cylatec.onnpartner.Model.GlobalConstantResponse;
import com.cylatec.onnpartner.Model.LogoutResponse;
import com.cylatec.onnpartner.Model.MoveToConfirmResponse;
import com.cylatec.onnpartner.Model.MoveToReturnResponse;
import com.cylatec.onnpartner.Model.NearestStationResponse;
import com.cylatec.onnpartner.Model.PaymentTransactionLogData;
import com.cylatec.onnpartner.Model.SignInResponseData;
import com.cylatec.onnpartner.NewBooking.ActivityCalander;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ChangeBookingStationService;
import com.cylatec.onnpartner.Services.GetAssignedBookingsService;
import com.cylatec.onnpartner.Services.GetCashBalanceService;
import com.cylatec.onnpartner.Services.GetCityNamesService;
import com.cylatec.onnpartner.Services.GetCityStationService;
import com.cylatec.onnpartner.Services.GlobalConstantService;
import com.cylatec.onnpartner.Services.LogoutService;
import com.cylatec.onnpartner.Services.MoveToConfirmService;
import com.cylatec.onnpartner.Services.MoveToReturnService;
import com.cylatec.onnpartner.Services.NearestStationService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.NavigationDrawerUtils;
import com.cylatec.onnpartner.View.Adapters.BookingsAdapter;
import com.cylatec.onnpartner.View.Adapters.DrawerListAdapter;
import com.cylatec.onnpartner.notification.AlarmReceiver;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;

/**
 * Each listener interface belongs to a service that the activity starts with itself as callback,
 * so every network reply, success or failure, is handled by a method of this class and can read
 * and change its shared fields.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,
        GetCityNamesService.OnGetCityListener, GetCityStationService.OnGetCityStationListener,
        GetAssignedBookingsService.onGetAssignedBookingsListener, NearestStationService.OnNearestStationListener,
        GlobalConstantService.OnGlobalConstantListener, MoveToConfirmService.OnMoveToConfirmListener,
        MoveToReturnService.OnMoveToReturnListener, ChangeBookingStationService.OnChangeBookingStationListener,
        LogoutService.OnLogoutListener,GetCashBalanceService.OnGetCashBalanceListener {

    /**
     * ButterKnife fills these public view fields during ButterKnife.bind(this) in onCreate, so
     * none of them may be touched before that call, and each id must exist in the activity_home
     * layout.
     */
    @Bind(R.id.toolbar_title)
    public TextView		toolbar_title;

    @Bind(R.id.toolbar_left_text)
    public TextView 	toolbar_left_text;

    @Bind(R.id.my_toolbar)
    public Toolbar 			mToolbar;

    /**
     * dateTextView and txt_date_admin always show the same text, because checkForToday is the only
     * place that writes them and it sets both, adding the today prefix when the shown day is the
     * current one.
     */
    @Bind(R.id.date)
    public TextView 		dateTextView;

    @Bind(R.id.date_admin)
    public TextView 		txt_date_admin;

    @Bind(R.id.drawer_layout)
    public DrawerLayout 	mDrawerLayout;

    @Bind(R.id.list_drawer)
    public ListView 		list_drawer;

    /**
     * onCreate shows these three admin rows and hides linear_calendar_delivery_boy, so the admin
     * date label, the city and station pickers and the submit row are what the user sees at start.
     */
    @Bind(R.id.linear_calendar_admin)
    public LinearLayout 	linear_calendar_admin;

    @Bind(R.id.linear_city_station)
    public LinearLayout 	linear_city_station;

    @Bind(R.id.linear_calendar_delivery_boy)
    public LinearLayout 	linear_calendar_delivery_boy;

    @Bind(R.id.linear_admin_calendar_submit)
    public LinearLayout 	linear_admin_calendar_submit;

    @Bind(R.id.linear_select_city)
    public RelativeLayout 	linear_select_city;

    @Bind(R.id.linear_select_station)
    public RelativeLayout 	linear_select_station;

    @Bind(R.id.txt_cash_collected)
    public TextView 		txt_cash_collected;

    @Bind(R.id.txt_username)
    public TextView 		txt_username;

    @Bind(R.id.layout_userinfo)
    public LinearLayout 	layout_userinfo;

    /**
     * The adapter of this list is set to null whenever a reload starts or fails for lack of
     * network, and a fresh BookingsAdapter is attached only after a successful reply that holds at
     * least one booking.
     */
    @Bind(R.id.rvBookings)
    public RecyclerView 	Bookings;

    /**
     * Every branch that changes visibility shows one of the two swipe layouts and hides the other:
     * this one wraps the bookings list, while swipeRefreshLayout_no_bookings shows txt_no_bookings
     * for empty, offline or failed loads. Both refresh listeners do the same work, so a pull
     * reloads in either state.
     */
    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout 	swipeRefreshLayout;

    @Bind(R.id.swipeRefreshLayout_no_bookings)
    public SwipeRefreshLayout 	swipeRefreshLayout_no_bookings;

    @Bind(R.id.txt_no_bookings)
    public TextView 		txt_no_bookings;


    @Bind(R.id.txt_select_city)
    public TextView 		txt_select_city;

    @Bind(R.id.txt_select_station)
    public TextView 		txt_select_station;

    @Bind(R.id.btn_submit)
    public Button 			btn_submit;

    /**
     * Recreated for every successful non-empty load around the list just built, and given the
     * long-press listener that opens the admin options sheet.
     */
    private BookingsAdapter adapter = null;
    private DrawerListAdapter mDrawerListAdapter = null;

    public ActionBarDrawerToggle drawerToggle = null;
    public Typeface oswaldTypeface;
    /**
     * Holds the selected day. init sets it to now and the calendar picker replaces it;
     * calendarToday, the picker's preselected date and both date labels are all derived from it.
     */
    private Calendar mCalendar = null;

    /**
     * Replaced by a new list on each successful load and handed to the adapter; the long-press
     * options read it by adapter position when clicked, so it has to stay in the same order as the
     * rows the adapter shows.
     */
    public List<AssignedBookingsModel> assignedBookings;
    public List<PaymentTransactionLogData> paymentTransactionLogs;
    public boolean bookingsLoading = false;

    public MaterialCalendarView calendarView = null;
    public Dialog calendarDialog = null;

    /**
     * Formats the date labels as a short day name, two-digit day, short month name and four-digit
     * year.
     */
    public DateTimeFormatter displayDateFormatter = DateTimeFormat.forPattern("EEE dd MMM yyyy");
    /**
     * Parses FromDate and booking dates, which must carry a zone offset after the seconds. Its
     * first nineteen characters, yyyy-MM-dd HH:mm:ss, are the part the alarm code cuts out with
     * substring(0, 19).
     */
    public DateTimeFormatter serverDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");

    /**
     * Shared scratch value: checkForToday and the date picker set it from FromDate, and the
     * bookings loop overwrites it per booking to print alarm label times, so any reader must set
     * it first instead of trusting the last value.
     */
    public DateTime fromDateTime;

    /**
     * A new service object is made per request in getAssignedBookings; onStop cancels its pending
     * request and drops the reference.
     */
    public GetAssignedBookingsService assignedBookingsService;

    /**
     * Read from the stored sign-in JSON in onCreate; when it is null the username label keeps its
     * layout text.
     */
    public SignInResponseData userInfo = null;

    /**
     * When true, picking a station opens the new-booking calendar screen instead of reloading the
     * list. The new-booking menu item and drawer entry set it, and a click on the city row clears
     * it.
     */
    private boolean newBooking = false;
    /**
     * When true, the city and station replies skip their dialogs, take index 0 of each list and
     * then load bookings. getAssignedBookings sets it when no station id is chosen yet; each
     * user-started city fetch clears it.
     */
    private boolean first_time = false;

    /**
     * The window sent with the bookings request: calendarToday makes FromDate the start of the
     * selected day and ToDate the start of the following day, while the picker path keeps the hour
     * of the picked date in both.
     */
    private String FromDate;
    private String ToDate;

    private GetCityNamesService getCityNamesService = null;
    private NearestStationService nearestStationService = null;
    private LogoutService logoutService = null;
    private GetCashBalanceService getCashBalanceService = null;

    /**
     * Parallel lists of active cities: index i of the names matches index i of the ids, and both
     * are rebuilt on each city reply.
     */
    private ArrayList<String> arrayList_city_name = new ArrayList<>();
    private ArrayList<String> arrayList_city_id = new ArrayList<>();
    /**
     * Array copies of the city lists given to the city dialog; its click handler reads name and id
     * at the same item index.
     */
    public CharSequence[] City_Names;
    public CharSequence[] City_Id;

    private GetCityStationService getCityStationService = null;

    /**
     * Six parallel station lists, one entry per station in reply order; index i of each list
     * describes the same station, and the nearest-station block moves entries in every list when
     * it reorders.
     */
    private ArrayList<String> arrayList_city_station_name = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_status = new ArrayList<String>();

    private ArrayList<String> arrayList_city_station_id = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Lat = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Lang = new ArrayList<>();
    private ArrayList<String> arrayList_city_station_Address = new ArrayList<>();

    /**
     * Array copies of the station lists used by the station dialogs and showStationList; all six
     * are read at one chosen item index, so they must share length and order.
     */
    public CharSequence[] City_Station_Names;
    public CharSequence[] City_Station_Status;
    public CharSequence[] City_Station_Id;
    public CharSequence[] Station_Lat;
    public CharSequence[] Station_Lang;
    public CharSequence[] Station_address;

    /**
     * Station id sent with the bookings request. While it is empty, getAssignedBookings fetches
     * cities instead and the chain auto-selects the first station.
     */
    public String str_bike_station_id = "";
    /**
     * Set to admin by the admin date label and by station choices, and emptied by the other date
     * label; it is passed along to getBookingsService.
     */
    public String  str_admin_or_delivery = "";

    private ChangeBookingStationService changeBookingStationService;

    /**
     * Shared-preferences helper kept for station and cash values; many other lines create a new
     * instance per call with ManageSharedPreferences.newInstance().
     */
    private ManageSharedPreferences manageSharedPreferences;

    /**
     * Used after a successful bookings load while the check_app_constants flag is set, to request
     * global constants with the stored auth token.
     */
    private GlobalConstantService mConstantService = null;

    private MoveToConfirmService moveToConfirmService;
    private MoveToReturnService moveToReturnService;

    //Alarm
    private ArrayList<Long> arrayList_delivery_timestamp = new ArrayList<>();
    /**
     * The delivery alarm lists are parallel with arrayList_delivery_timestamp above: entry i of
     * the timestamps, display names and order-id labels belongs to one alarm, and
     * removeDuplicateAlarms deletes from all three at once.
     */
    private ArrayList<String> arrayList_delivery_customer_name = new ArrayList<>();
    private ArrayList<String> arrayList_delivery_order_id = new ArrayList<>();

    /**
     * Pickup alarm lists, kept aligned the same way; their timestamps are thirty minutes before
     * the booking's from-date.
     */
    private ArrayList<Long> arrayList_pickup_timestamp = new ArrayList<>();
    private ArrayList<String> arrayList_pickup_customer_name = new ArrayList<>();
    private ArrayList<String> arrayList_pickup_order_id = new ArrayList<>();

    /**
     * Alarm lists for delivered bookings, whose timestamps are thirty minutes before the booking's
     * to-date.
     */
    private ArrayList<Long> arrayList_delivered_timestamp = new ArrayList<>();
    private ArrayList<String> arrayList_delivered_customer_name = new ArrayList<>();
    private ArrayList<String> arrayList_delivered_order_id = new ArrayList<>();


    /**
     * Prints a 12-hour time with AM or PM, which starts every alarm label, so a booking at 14:05
     * gives a label beginning 02:05 PM.
     */
    public DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");

    private List<DrawerListModel> mDrawerListModelList = new ArrayList<DrawerListModel>();

    /**
     * Binds views and reads the stored user first, creates the services with this activity as
     * listener, requests the cash balance, sets up the drawer and toolbar, then lets init start
     * the first station or bookings request. Click and refresh listeners are attached after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("home_screen");

        setContentView(R.layout.activity_home);

        // The progress dialog must exist before init, because the station and bookings requests
        // show and dismiss it.
        mCustomProgressDialog = getCustomProgressDialog();

        // Binding has to precede every use of a bound field; moving it below the typeface, label
        // or listener code would leave those fields null.
        ButterKnife.bind(this);

        userInfo = AppUtils.convertJsonToSignInResponseDataObject(ManageSharedPreferences.newInstance().getString(this, ManageSharedPreferences.KEY_USER_INFO));

        manageSharedPreferences = ManageSharedPreferences.newInstance();

        // Clears the stored payment type each time this screen is created; further down it is
        // cleared again together with the signature status.
        ManageSharedPreferences.newInstance().saveString(this,"",ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);

        mConstantService=new GlobalConstantService(this,this);

        moveToConfirmService=new MoveToConfirmService(this,this);

        moveToReturnService=new MoveToReturnService(this,this);

        changeBookingStationService= new ChangeBookingStationService(this,this);

        //For GetCashBalance Service
        getCashBalanceService = new GetCashBalanceService(this,this);

        // The cash balance is requested here and again on every resume; its reply fills
        // txt_cash_collected.
        getCashBalanceService.getResponse();

        //Default
        linear_admin_calendar_submit.setVisibility(View.VISIBLE);
        linear_calendar_admin.setVisibility(View.VISIBLE);
        linear_city_station.setVisibility(View.VISIBLE);
        linear_calendar_delivery_boy.setVisibility(View.GONE);

        mConstantService= new GlobalConstantService(this,this);

        //typeface
        oswaldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Regular.ttf");
        txt_cash_collected.setTypeface(oswaldTypeface);
        txt_username.setTypeface(oswaldTypeface);

        if(userInfo!=null) {txt_username.setText(userInfo.getFirstName());}

        setupDrawer();

        // Created before init because init can reach getBookingsService, which calls
        // assignedBookings.clear() and would fail on a null list.
        assignedBookings = new ArrayList<AssignedBookingsModel>();

        try {
            init();
        } catch (JSONException e) {

            e.printStackTrace();

        }


        // The toggle links the toolbar button to the drawer; the overridden open and close methods
        // only call super, and syncState below draws the button.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        //Setting the actionbarToggle to drawer layout
        mDrawerLayout.addDrawerListener(drawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        drawerToggle.syncState();

        // A pull recomputes FromDate and ToDate from mCalendar, which still holds the last picked
        // day, and reloads the same station rather than jumping back to the current date.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    calendarToday();
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });



        Bookings.setHasFixedSize(true);

        Bookings.setLayoutManager(new LinearLayoutManager(this));

        dateTextView.setOnClickListener(this);
        linear_select_city.setOnClickListener(this);
        linear_select_station.setOnClickListener(this);
        txt_date_admin.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        list_drawer.setOnItemClickListener(this);
        layout_userinfo.setOnClickListener(this);

        // Both values are emptied through the application context whenever the screen is created.
        ManageSharedPreferences.newInstance().saveString(getApplicationContext(),"",ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
        ManageSharedPreferences.newInstance().saveString(getApplicationContext(),"",ManageSharedPreferences.KEY_SIGNATURE_STATUS);

        // Same refresh as the list's own listener, so a pull on the empty-state message also
        // reloads.
        swipeRefreshLayout_no_bookings.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    calendarToday();
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sets the toolbar and version label, resets mCalendar to now and the window to that day. With
     * no stored nearest station name it asks for one first, whose reply then loads bookings;
     * otherwise it loads bookings at once.
     */
    public void init() throws JSONException {

        setSupportActionBar(mToolbar);


        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.bookings));

            String version=AppUtils.getAppVersion(this);
            toolbar_left_text.setVisibility(View.VISIBLE);
            toolbar_left_text.setText(getString(R.string.version)+ " " + version);

        }


        // mCalendar has to be set before calendarToday, which reads it.
        mCalendar = Calendar.getInstance();

        calendarToday();

        if(ManageSharedPreferences.newInstance().getString
        (getApplicationContext(), ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME)==null) {

            getNearestStation();
        }

        else{
            getBookingsService(str_admin_or_delivery);
        }

    }

    /**
     * Builds FromDate at 00:00 of mCalendar's day and ToDate at 00:00 of the next day, then
     * updates the date labels. Working on a clone leaves mCalendar unchanged, and since Calendar
     * is lenient by default, day 31 plus one rolls into the next month and the last day of a year
     * into the next year.
     */
    public void calendarToday()
    {

        FromDate=AppUtils.convertServerFormatDateTime(mCalendar.get(Calendar.YEAR)
                ,mCalendar.get(Calendar.MONTH)
                ,mCalendar.get(Calendar.DATE)
                ,0
                ,0);

        // checkForToday parses FromDate, so FromDate must be built before this call.
        checkForToday(mCalendar);

        Calendar tomorrowCalendar = (Calendar) mCalendar.clone();

        tomorrowCalendar.set(mCalendar.get(Calendar.YEAR)
                ,mCalendar.get(Calendar.MONTH)
                ,mCalendar.get(Calendar.DATE) + 1
                ,mCalendar.get(Calendar.HOUR_OF_DAY)
                ,mCalendar.get(Calendar.SECOND));
        ToDate=AppUtils.convertServerFormatDateTime(tomorrowCalendar.get(Calendar.YEAR)
                ,tomorrowCalendar.get(Calendar.MONTH)
                ,tomorrowCalendar.get(Calendar.DATE)
                ,0
                ,0);

    }

    /**
     * Compares year and day-of-year of the given calendar with the device's current date, and
     * prints fromDateTime, re-parsed from FromDate, into both date labels, with the today prefix
     * when they match. FromDate must already hold a string serverDateTimeFormatter can parse, or
     * the parse throws.
     */
    public void checkForToday(Calendar calendar) {

        Calendar calendar_curr_date = Calendar.getInstance();

        fromDateTime = DateTime.parse(FromDate,serverDateTimeFormatter);
        boolean isToday =   (calendar_curr_date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && calendar_curr_date.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR));

        if (isToday){

            dateTextView.setText(getString(R.string.today) + " " + displayDateFormatter.print(fromDateTime));
            txt_date_admin.setText(getString(R.string.today) + " " + displayDateFormatter.print(fromDateTime));
        }

        else {

            dateTextView.setText(displayDateFormatter.print(fromDateTime));
            txt_date_admin.setText(displayDateFormatter.print(fromDateTime));
        }

    }
    /**
     * With network it empties the list, detaches the adapter, shows the progress dialog and hands
     * off to getAssignedBookings, whose reply arrives in onGetAssignedBookingsSuccess or the
     * failure method. Offline it stops both refresh spinners and shows the no-connection text in
     * the empty-state layout.
     */
    public void getBookingsService(String admin_or_delivery) throws JSONException {

        if (AppUtils.isNetworkAvailable(this)) {

            assignedBookings.clear();

            Bookings.setAdapter(null);
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));

            bookingsLoading = true;

            getAssignedBookings();

        } else {

            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            Bookings.setAdapter(null);
            swipeRefreshLayout.setRefreshing(false);

            swipeRefreshLayout.setVisibility(View.GONE);

            swipeRefreshLayout_no_bookings.setRefreshing(false);

            swipeRefreshLayout_no_bookings.setVisibility(View.VISIBLE);

            txt_no_bookings.setText(getString(R.string.internet_connectivity));

            AppUtils.showToast(this, getString(R.string.error_network));

        }


    }

    /**
     * Only the ids listed below react; the submit button also routes here but has no case.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.date:
                str_admin_or_delivery = "";
                openCalendar(str_admin_or_delivery);
                break;

            // The admin date picker opens only after a city or station list has been loaded; with
            // both lists empty a toast asks for a city.
            case R.id.date_admin:
                if (arrayList_city_name.size() == 0 && arrayList_city_station_name.size() == 0) {


                    AppUtils.showToast(getApplicationContext(), getString(R.string.select_city));
                } else {
                    str_admin_or_delivery = "admin";
                    openCalendar(str_admin_or_delivery);
                }
                break;

            // Clearing both flags means the coming city and station replies show dialogs and end
            // with a bookings reload instead of the new-booking screen.
            case R.id.linear_select_city:
                newBooking= false;
                first_time = false;
                getCityNames();

                break;

            case R.id.linear_select_station:

                // City_Station_Names stays null until the first station reply, so the station
                // dialog needs a city chosen first.
                if (City_Station_Names != null) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));

                    builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // The chosen index picks the name, id, status, Station_Lat,
                            // Station_Lang and address from the parallel arrays and stores them,
                            // so all six arrays must hold the same station at each index.
                            manageSharedPreferences.saveString(HomeActivity.this, txt_select_city.getText().toString().trim(), ManageSharedPreferences.CITY_NAME);
                            manageSharedPreferences.saveString(HomeActivity.this, City_Station_Names[item].toString(), ManageSharedPreferences.STATION_NAME);
                            manageSharedPreferences.saveString(HomeActivity.this, City_Station_Id[item].toString(), ManageSharedPreferences.STATION_ID);
                            manageSharedPreferences.saveString(HomeActivity.this, City_Station_Status[item].toString(), ManageSharedPreferences.STATION_STATUS);
                            manageSharedPreferences.saveString(HomeActivity.this, Station_Lat[item].toString(), ManageSharedPreferences.STATION_LATITUDE);
                            manageSharedPreferences.saveString(HomeActivity.this, Station_Lang[item].toString(), ManageSharedPreferences.STATION_LONGITUDE);
                            manageSharedPreferences.saveString(HomeActivity.this, Station_address[item].toString(), ManageSharedPreferences.STATION_ADDRESS);
                            txt_select_station.setText(City_Station_Names[item].toString());
                            // Setting the station id before the reload makes getAssignedBookings
                            // query this station instead of fetching cities.
                            str_bike_station_id = City_Station_Id[item].toString();
                            str_admin_or_delivery = "admin";

                            try {
                                getBookingsService(str_admin_or_delivery);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    AppUtils.showToast(getApplicationContext(), getString(R.string.select_city));
                }
                break;

            // The drawer is closed before the cash-collected screen opens, so it is not left open
            // on return.
            case R.id.layout_userinfo:

                mDrawerLayout.closeDrawers();
                startActivity(new Intent(getApplicationContext(),ActivityCashCollected.class));

                break;
        }

    }

    /**
     * Shows a dialog calendar limited to thirty days before and ninety days after the current
     * date, starting weeks on Sunday and preselecting mCalendar, then attaches the date listener.
     * The dialog and calendar are kept in fields so that listener can dismiss and read them.
     */
    public void openCalendar(final String admin_or_delivery){


        calendarDialog = new Dialog(this, R.style.DialogTheme);
        calendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.calender_layout, null);

        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);

        Calendar instance = Calendar.getInstance(Locale.getDefault());

        Calendar minDate = (Calendar) instance.clone();

        Calendar maxDate = (Calendar) instance.clone();

        minDate.add(Calendar.DATE, -30);

        maxDate.add(Calendar.DATE, 90);

        calendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        calendarView.setArrowColor(ContextCompat.getColor(HomeActivity.this,R.color.app_orange));

        calendarView.setHeaderTextAppearance(R.style.t2_txt_style_bold_apporange);

        calendarView.setWeekDayTextAppearance(R.style.t3_txt_style_bold_apporange);

        calendarView.setShowOtherDates(2);



        calendarView.setSelectedDate(mCalendar);

        calendarDialog.setContentView(view);

        calendarDialog.show();

        onDateSelectedListner(admin_or_delivery);


    }

    /**
     * Picking a day closes the dialog, copies the day into mCalendar, builds FromDate and ToDate
     * one day apart at the same hour, updates the labels and reloads bookings for the current
     * station.
     */
    public void onDateSelectedListner(final String admin_or_delivery){

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                calendarDialog.dismiss();

                mCalendar = (Calendar) date.getCalendar().clone();

                FromDate=AppUtils.convertServerFormatDateTime(mCalendar.get(Calendar.YEAR)
                        ,mCalendar.get(Calendar.MONTH)
                        ,mCalendar.get(Calendar.DATE)
                        ,mCalendar.get(Calendar.HOUR_OF_DAY)
                        ,0);

                // The clone keeps mCalendar on the picked day while one day is added; lenient
                // rollover handles month and year ends as in calendarToday.
                Calendar tomorrowCalendar = (Calendar) mCalendar.clone();

                tomorrowCalendar.set(mCalendar.get(Calendar.YEAR)
                        ,mCalendar.get(Calendar.MONTH)
                        ,mCalendar.get(Calendar.DATE) + 1
                        ,mCalendar.get(Calendar.HOUR_OF_DAY)
                        ,mCalendar.get(Calendar.SECOND));
                ToDate=AppUtils.convertServerFormatDateTime(tomorrowCalendar.get(Calendar.YEAR)
                        ,tomorrowCalendar.get(Calendar.MONTH)
                        ,tomorrowCalendar.get(Calendar.DATE)
                        ,tomorrowCalendar.get(Calendar.HOUR_OF_DAY)
                        ,0);

                fromDateTime = DateTime.parse(FromDate,serverDateTimeFormatter);

                try{

                    checkForToday(mCalendar);

                    getBookingsService(admin_or_delivery);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the cash balance on every resume. When KEY_SWAP_BIKE holds swap, ignoring case, it
     * reloads bookings straight through getAssignedBookings, without the list clearing and
     * progress dialog that getBookingsService adds, and writes no_swap so the next resume does not
     * reload again. Any exception in this check is printed and ignored.
     */
    @Override
    public void onResume() {
        super.onResume();

        getCashBalanceService.getResponse();

        try {
            if (manageSharedPreferences.getString(getApplicationContext(),ManageSharedPreferences.KEY_SWAP_BIKE).equalsIgnoreCase("swap")){

                getAssignedBookings();

                ManageSharedPreferences.newInstance().saveString(getApplicationContext(),"no_swap",ManageSharedPreferences.KEY_SWAP_BIKE);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the bookings, city and station requests still held and drops their references, then
     * closes the progress dialog. Later requests build new service objects, so resume has nothing
     * to restore here.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (assignedBookingsService != null) {
            assignedBookingsService.cancelRequest();
            assignedBookingsService = null;
        }
        if (getCityNamesService != null){
            getCityNamesService.cancelRequest();
            getCityNamesService = null;

        }
        if (getCityStationService != null){
            getCityStationService.cancelRequest();
            getCityStationService = null;

        }
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Returns true without calling the superclass, so the options panel is always allowed to show.
     */
    @Override
    public boolean onPrepareOptionsPanel(View view, Menu menuItem) {


        return true;
    }

    /**
     * Every item, known or not, returns true. New booking sets newBooking and clears first_time
     * before fetching cities, so the station pick at the end of that chain opens the new-booking
     * calendar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_booking:
                newBooking = true;
                first_time = false;
                getCityNames();
                return true;

            case R.id.fleet_calender:
                Intent intent_fleet_calender = new Intent(getApplicationContext(),Activity_Fleet_Calender.class);
                startActivity(intent_fleet_calender);

                return true;

            case R.id.cash_collected:
                 Intent intent = new Intent(getApplicationContext(),ActivityCashCollected.class);
                 startActivity(intent);
                return true;

            case R.id.search:
                Intent intent_search_order = new Intent(getApplicationContext(),ActivitySearchOrders.class);
                startActivity(intent_search_order);
                return  true;

            case R.id.pricing_models:
                Intent intent_rates = new Intent(getApplicationContext(),RatesActivity.class);
                startActivity(intent_rates);
                return  true;

            case R.id.logout:
                showLogoutDilog();
                return  true;

        }

        return true;
    }

    /**
     * Stops spinners and the progress dialog, then branches on the reply. With error code 0 it may
     * fetch global constants once, then either shows the empty message or rebuilds the list, the
     * alarm lists and the long-press handler. Six listed codes log out, other codes show the
     * server message, and a null reply shows a connectivity message.
     */
    @Override
    public void onGetAssignedBookingsSuccess(GetAssignedBookingResponse getAssignedBookingResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        swipeRefreshLayout_no_bookings.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(false);

        if (getAssignedBookingResponse != null) {
            if (getAssignedBookingResponse.getErrorCode() == 0) {

                // check_app_constants acts as a one-shot flag: it is set false only after the
                // constants request has been sent, so an offline attempt is retried on the next
                // successful load.
                if(ManageSharedPreferences.newInstance().getBoolean(getApplicationContext(), "check_app_constants")) {

                    if(AppUtils.isNetworkAvailable(getApplicationContext())){
                        AppUtils.showCustomProgressDialog(mCustomProgressDialog,getString(R.string.loading));

                        mConstantService.callGlobalConstantService(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                                ManageSharedPreferences.KEY_AUTH_TOKEN));

                        ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(),false, "check_app_constants");
                    }
                    else{
                        AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));

                    }
                }

                // getData() and getBookings() must be non-null here; an empty list switches to the
                // empty-state layout and leaves the earlier adapter detached.
                if(getAssignedBookingResponse.getData().getBookings().size() == 0) {

                    swipeRefreshLayout.setVisibility(View.GONE);

                    swipeRefreshLayout_no_bookings.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout_no_bookings.setRefreshing(false);
                    txt_no_bookings.setText(getString(R.string.no_bookings_today));
                } else {
                    swipeRefreshLayout_no_bookings.setRefreshing(false);
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    swipeRefreshLayout_no_bookings.setVisibility(View.GONE);
                    // New lists are made rather than cleared, so an adapter or holder given the
                    // earlier list keeps its own contents.
                    assignedBookings = new ArrayList<AssignedBookingsModel>();
                    paymentTransactionLogs = new ArrayList<PaymentTransactionLogData>();

                    // today's date
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
                    Date date=new Date();
                    String currentTime=""+simpleDateFormat.format(date);

                    // The nine alarm lists are emptied before filling, so each load schedules only
                    // from its own reply.
                    arrayList_delivery_timestamp.clear();
                    arrayList_delivery_customer_name.clear();
                    arrayList_delivery_order_id.clear();
                    arrayList_pickup_timestamp.clear();
                    arrayList_pickup_customer_name.clear();
                    arrayList_pickup_order_id.clear();
                    arrayList_delivered_timestamp.clear();
                    arrayList_delivered_customer_name.clear();
                    arrayList_delivered_order_id.clear();

                    // Every booking goes into the list; only those whose from-date starts with
                    // today's date and whose status is not null can add alarm entries.
                    for (AssignedBookingsModel empModel : getAssignedBookingResponse.getData().getBookings()) {

                        assignedBookings.add(empModel);

                        // substring(0, 10) needs from-dates at least ten characters long, and the
                        // null check on the status guards the equalsIgnoreCase calls below.
                        if (currentTime.equalsIgnoreCase(empModel.getFromDate().substring(0, 10))&&empModel.getBookingStatus()!=null) {
                            if (empModel.getBookingStatus().equalsIgnoreCase("Confirmed")) {

                                if (empModel.getBookingType() != null) {
                                    if (empModel.getBookingType().equalsIgnoreCase("Delivery")) {
                                        // Delivery alarm: for a from-date at 14:00 the stored time
                                        // is 14:00 minus 3600000 ms, that is 13:00.
                                        try {

                                            //-1 Hr
                                            arrayList_delivery_timestamp.add(AppUtils.convertStringDate(empModel.getFromDate().substring(0, 19)).getTime() -3600000);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // The exception comes before the timestamp is added,
                                            // so skipping the label and name adds keeps the three
                                            // delivery lists the same length.
                                            continue;
                                        }

                                        // fromDateTime is reused to read the full from-date with
                                        // its offset; the label is that 12-hour time followed by
                                        // the order id and the booking type, for example 02:00 PM,
                                        // then the order id, then Delivery.
                                        fromDateTime = DateTime.parse(empModel.getFromDate(), serverDateTimeFormatter);

                                        arrayList_delivery_order_id.add(timeFormatter.print(fromDateTime) + empModel.getOrderId() + empModel.getBookingType());
                                        // The display name joins order id, registration number,
                                        // maker and model, and customer name with slashes.
                                        arrayList_delivery_customer_name.add(empModel.getOrderId() + "/" +empModel.getRegistrationNumber() + "/" + empModel.getBikeManufactureName() + " " + empModel.getBikeModel() + " /" + empModel.getCustomerName());

                                    } else if (empModel.getBookingType().equalsIgnoreCase("Pickup")) {

                                        // Pickup alarm: 1800000 ms is thirty minutes, so a pickup
                                        // at 14:00 stores 13:30.
                                        try {
                                            arrayList_pickup_timestamp.add(AppUtils.convertStringDate(empModel.getFromDate().substring(0, 19)).getTime() -1800000);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // As for deliveries, skipping on a parse failure keeps
                                            // the pickup lists aligned.
                                            continue;
                                        }

                                        fromDateTime = DateTime.parse(empModel.getFromDate(), serverDateTimeFormatter);

                                        // Pickup labels end in the booking type Pickup, the word
                                        // initiateLocalNotifications looks for in this list.
                                        arrayList_pickup_order_id.add(timeFormatter.print(fromDateTime) + empModel.getOrderId()+ empModel.getBookingType());
                                        arrayList_pickup_customer_name.add(empModel.getOrderId() + "/" +empModel.getRegistrationNumber() + "/" + empModel.getBikeManufactureName() + " " + empModel.getBikeModel() + " /" + empModel.getCustomerName());



                                    }
                                }
                            }

                            else if (empModel.getBookingStatus().equalsIgnoreCase("Delivered")) {

                                // A to-date at 18:00 gives an alarm at 17:30.
                                try {
                                    //-1/2Hr
                                    arrayList_delivered_timestamp.add(AppUtils.convertStringDate(empModel.getToDate().substring(0, 19)).getTime() -1800000);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // Same alignment rule: a parse failure adds nothing to any of
                                    // the delivered lists.
                                    continue;
                                }

                                // For delivered bookings both the alarm time above (30 minutes
                                // before the return) and the time shown in the label come from
                                // the to-date. The label ends with the status "Delivered", which
                                // initiateLocalNotifications matches.
                                fromDateTime = DateTime.parse(empModel.getToDate(), serverDateTimeFormatter);

                                arrayList_delivered_order_id.add(timeFormatter.print(fromDateTime) + empModel.getOrderId() + empModel.getBookingStatus());
                                arrayList_delivered_customer_name.add(empModel.getOrderId() + "/" +empModel.getRegistrationNumber() + "/" + empModel.getBikeManufactureName() + " " + empModel.getBikeModel() + " /" + empModel.getCustomerName());

                            }

                        }

                    }

                    // Calling Notification Code
                    try {
                        // The alarm lists are cleared at the start of each load. Deduplication
                        // keeps the first entry for each order-id label and removes the same
                        // position from all three matching lists, so they stay aligned.
                        removeDuplicateAlarms(arrayList_delivery_timestamp, arrayList_delivery_customer_name, arrayList_delivery_order_id);

                        removeDuplicateAlarms(arrayList_pickup_timestamp, arrayList_pickup_customer_name, arrayList_pickup_order_id);

                        removeDuplicateAlarms(arrayList_delivered_timestamp, arrayList_delivered_customer_name, arrayList_delivered_order_id);

                        initiateLocalNotifications();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Stores the reply's assigned-to value under the literal key AssignedTo.
                    ManageSharedPreferences.newInstance().saveString(this,getAssignedBookingResponse.getData().getAssignedTo(), "AssignedTo");

                    // The adapter is built after the alarm work, and that work has its own catch,
                    // so an alarm failure still leaves the list shown.
                    adapter = new BookingsAdapter(this, assignedBookings);

                    adapter.notifyDataSetChanged();
                    Bookings.setAdapter(adapter);

                    AppUtils.dismissCustomProgress(mCustomProgressDialog);

                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout_no_bookings.setRefreshing(false);


                    BookingReq.getInstance().setBookingData(assignedBookings);

                    // The long-press sheet only opens for users whose stored KEY_USER_LEVEL is at
                    // least 200; for others a long press does nothing.
                    adapter.SetOnItemLongClickListener(new BookingsAdapter.OnLongClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {

                            if (ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL)>=200) {

                                View underView = getLayoutInflater().inflate(R.layout.dialog_admin_options, null);
                                final BottomSheetDialog bottomSheet = new BottomSheetDialog(HomeActivity.this);

                                LinearLayout layout_change_bike_station = (LinearLayout) underView.findViewById(R.id.layout_change_bike_station);
                                LinearLayout layout_change_to_confirmed = (LinearLayout) underView.findViewById(R.id.layout_change_to_confirmed);
                                LinearLayout layout_change_to_returned = (LinearLayout) underView.findViewById(R.id.layout_change_to_returned);

                                // The booking's status, compared ignoring case, picks the single
                                // option shown: Confirmed allows a station change, Delivered
                                // allows moving to confirmed, Returned shows nothing and returns
                                // before the sheet opens, and any other status allows marking as
                                // returned.
                                if (assignedBookings.get(position).getBookingStatus().equalsIgnoreCase("Confirmed")){

                                    layout_change_bike_station.setVisibility(View.VISIBLE);
                                    layout_change_to_confirmed.setVisibility(View.GONE);
                                    layout_change_to_returned.setVisibility(View.GONE);


                                } else if (assignedBookings.get(position).getBookingStatus().equalsIgnoreCase("Delivered")){

                                    layout_change_bike_station.setVisibility(View.GONE);
                                    layout_change_to_confirmed.setVisibility(View.VISIBLE);
                                    layout_change_to_returned.setVisibility(View.GONE);


                                } else if (assignedBookings.get(position).getBookingStatus().equalsIgnoreCase("Returned")){

                                    layout_change_bike_station.setVisibility(View.GONE);
                                    layout_change_to_confirmed.setVisibility(View.GONE);
                                    layout_change_to_returned.setVisibility(View.GONE);
                                    return;

                                }else{

                                    layout_change_bike_station.setVisibility(View.GONE);
                                    layout_change_to_confirmed.setVisibility(View.GONE);
                                    layout_change_to_returned.setVisibility(View.VISIBLE);

                                }

                                // Each option closes the sheet first; the station change opens the
                                // station dialog for this booking id, and the other two send their
                                // status request, whose success reply reloads the list.
                                layout_change_bike_station.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        bottomSheet.dismiss();
                                        showStationList(assignedBookings.get(position).getBookingId());

                                    }
                                });

                                layout_change_to_confirmed.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        bottomSheet.dismiss();

                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.changing_status));

                                        moveToConfirmService.getResponse(assignedBookings.get(position).getBookingId());

                                    }
                                });

                                layout_change_to_returned.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                          bottomSheet.dismiss();

                                          AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.changing_status));

                                          moveToReturnService.getResponse(assignedBookings.get(position).getBookingId());

                                    }
                                });


                                bottomSheet.setContentView(underView);
                                bottomSheet.show();


                            }

                        }
                    });

                }

            } else if (getAssignedBookingResponse.getErrorCode() == 1011 ||
                    getAssignedBookingResponse.getErrorCode() == 1012 ||
                    getAssignedBookingResponse.getErrorCode() == 1014 ||
                    getAssignedBookingResponse.getErrorCode() == 1016 ||
                    getAssignedBookingResponse.getErrorCode() == 1019 ||
                    getAssignedBookingResponse.getErrorCode() == 1020) {

                    // Error codes 1011, 1012, 1014, 1016, 1019 and 1020 all lead to the logout
                    // request, the same set the other reply handlers check.
                    callLogoutService();
                } else {
                    AppUtils.showToastLong(getApplicationContext(),getAssignedBookingResponse.getErrorMessage());
            }
        } else {

            // A null reply is treated like a connection problem: the empty-state layout shows the
            // connectivity message.
            swipeRefreshLayout.setVisibility(View.GONE);

            swipeRefreshLayout_no_bookings.setVisibility(View.VISIBLE);
            swipeRefreshLayout_no_bookings.setRefreshing(false);
            swipeRefreshLayout.setRefreshing(false);
            txt_no_bookings.setText(getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * A failed request only closes the progress dialog and shows a generic message in the
     * empty-state layout; the list stays detached.
     */
    @Override
    public void onGetAssignedBookingsFailure(Throwable t) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        swipeRefreshLayout.setVisibility(View.GONE);

        swipeRefreshLayout_no_bookings.setVisibility(View.VISIBLE);

        swipeRefreshLayout_no_bookings.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(false);
        txt_no_bookings.setText(getString(R.string.something_went_wrong));

    }

    /**
     * With no station id it fetches cities and sets first_time, so the city and station replies
     * auto-pick index 0 and call getBookingsService again, which then takes the else branch. With
     * a station id it sends FromDate, ToDate and that id.
     */
    private void getAssignedBookings() {

        if(str_bike_station_id.equalsIgnoreCase("")){
            getCityNames();
            first_time = true;
        }
        else{
            assignedBookingsService = new GetAssignedBookingsService(this,this);
            assignedBookingsService.getResponse("",FromDate,ToDate, str_bike_station_id );
        }


    }

    /**
     * Offline it only closes the progress dialog and shows a toast, so a pending auto-selection
     * chain stops here until the next refresh.
     */
    private void getCityNames() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {

            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_city));

            getCityNamesService = new GetCityNamesService(getApplicationContext(), this);

            getCityNamesService.getResponse();


        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Keeps only cities whose status is active, resets the station label and station lists, then
     * either shows the city dialog or, when first_time is set, selects the first active city at
     * once. Picking a city stores its name and requests that city's stations.
     */
    @Override
    public void onGetCitySuccess(GetCityResponse getCityResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getCityResponse != null) {
            if (getCityResponse.getErrorCode() == 0) {
                arrayList_city_name.clear();
                arrayList_city_id.clear();

                if (!getCityResponse.getCityNameDetails().isEmpty() && getCityResponse.getCityNameDetails() != null) {
                    for (int i = 0; i < getCityResponse.getCityNameDetails().size(); i++) {
                        if (getCityResponse.getCityNameDetails().get(i).getCitystatus().equalsIgnoreCase("active")) {

                            arrayList_city_name.add(getCityResponse.getCityNameDetails().get(i).getCityname());
                            arrayList_city_id.add(getCityResponse.getCityNameDetails().get(i).getCityId().toString());
                            // A new city list makes the old stations invalid, so the station label
                            // and all six station lists are reset; this runs once per active city
                            // with the same effect each time.
                            txt_select_station.setText(getString(R.string.select_station));
                            arrayList_city_station_name.clear();
                            arrayList_city_station_status.clear();
                            arrayList_city_station_id.clear();
                            arrayList_city_station_Lat.clear();
                            arrayList_city_station_Lang.clear();
                            arrayList_city_station_Address.clear();
                        }
                    }
                    // The arrays come from the filtered lists, so dialog index i maps to the i-th
                    // active city, not the i-th city of the reply.
                    City_Names = arrayList_city_name.toArray(new String[arrayList_city_name.size()]);
                    City_Id = arrayList_city_id.toArray(new String[arrayList_city_id.size()]);

                    if(!first_time) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                        builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_city) + "</font>"));
                        builder.setItems(City_Names, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                manageSharedPreferences.saveString(HomeActivity.this, City_Names[item].toString(), ManageSharedPreferences.CITY_NAME);
                                txt_select_city.setText(City_Names[item].toString());
                                getCityStationNames(City_Names[item].toString(), City_Id[item].toString());

                            }

                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {
                        // The auto path uses index 0, the first active city in reply order.
                        txt_select_city.setText(City_Names[0].toString());
                        getCityStationNames(City_Names[0].toString(), City_Id[0].toString());
                    }

                }
            } else if (getCityResponse.getErrorCode() == 1011 ||
                    getCityResponse.getErrorCode() == 1012 ||
                    getCityResponse.getErrorCode() == 1014 ||
                    getCityResponse.getErrorCode() == 1016 ||
                    getCityResponse.getErrorCode() == 1019 ||
                    getCityResponse.getErrorCode() == 1020) {

                     callLogoutService();
            } else {
                AppUtils.showToastLong(getApplicationContext(),getCityResponse.getErrorMessage());
            }
        } else {
            // A null reply shows an OK dialog with the default error text rather than a toast.
            AppUtils.showCustomOkDialog(this, "", getResources().getString(R.string.error_default), "OK", null);
        }


    }

    @Override
    public void onGetCityFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(this, getResources().getString(R.string.error_default));

    }

    /**
     * Starts the station request for one city; its reply goes to onGetCityStationSuccess.
     */
    private void getCityStationNames(String citiy_name, String city_id) {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {

            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_station));

            getCityStationService = new GetCityStationService(getApplicationContext(), this);

            getCityStationService.getResponse(citiy_name, city_id);


        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Refills the six station lists, saves them, builds the arrays and moves the stored nearest
     * station to index 0 when this city has it. Then it shows the station dialog, or with
     * first_time selects index 0 and loads bookings.
     */
    @Override
    public void onGetCityStationSuccess(final GetCityStationResponse getCityStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getCityStationResponse != null) {
            if (getCityStationResponse.getErrorCode() == 0) {
                arrayList_city_station_name.clear();
                arrayList_city_station_status.clear();
                arrayList_city_station_id.clear();
                arrayList_city_station_Lat.clear();
                arrayList_city_station_Lang.clear();
                arrayList_city_station_Address.clear();

                if (!getCityStationResponse.getData().getCityStationDetailses().isEmpty() &&
                        getCityStationResponse.getData().getCityStationDetailses() != null) {
                    for (int i = 0; i < getCityStationResponse.getData().getCityStationDetailses().size(); i++) {

                        arrayList_city_station_name.add(getCityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationName());
                        arrayList_city_station_status.add(getCityStationResponse.getData().getCityStationDetailses().get(i).getStatus());
                        arrayList_city_station_id.add(getCityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationId().toString());
                        arrayList_city_station_Lat.add(String.valueOf(getCityStationResponse.getData().getCityStationDetailses().get(i).getLatitude()));
                        arrayList_city_station_Lang.add(String.valueOf(getCityStationResponse.getData().getCityStationDetailses().get(i).getLongitude()));
                        arrayList_city_station_Address.add(getCityStationResponse.getData().getCityStationDetailses().get(i).getBikeStationAddress());


                    }
                    // The lists are saved before the nearest-station swap below, so the stored
                    // lists keep reply order while the arrays may not.
                    manageSharedPreferences.saveListData(this, arrayList_city_station_name, ManageSharedPreferences.CITY_STATION_NAME_LIST);
                    manageSharedPreferences.saveListData(this, arrayList_city_station_status, ManageSharedPreferences.STATION_STATUS_LIST);
                    manageSharedPreferences.saveListData(this, arrayList_city_station_Lat, ManageSharedPreferences.STATION_LATITUDE_LIST);
                    manageSharedPreferences.saveListData(this, arrayList_city_station_Lang, ManageSharedPreferences.STATION_LONGITUDE_LIST);
                    manageSharedPreferences.saveListData(this, arrayList_city_station_id, ManageSharedPreferences.STATION_ID_LIST);
                    manageSharedPreferences.saveListData(this, arrayList_city_station_Address, ManageSharedPreferences.STATION_ADDRESS_LIST);

                    City_Station_Names = arrayList_city_station_name.toArray(new String[arrayList_city_station_name.size()]);
                    City_Station_Status = arrayList_city_station_status.toArray(new String[arrayList_city_station_status.size()]);
                    City_Station_Id = arrayList_city_station_id.toArray(new String[arrayList_city_station_id.size()]);
                    Station_Lat = arrayList_city_station_Lat.toArray(new String[arrayList_city_station_Lat.size()]);
                    Station_Lang = arrayList_city_station_Lang.toArray(new String[arrayList_city_station_Lang.size()]);
                    Station_address = arrayList_city_station_Address.toArray(new String[arrayList_city_station_Address.size()]);

                    City_Station_Names = arrayList_city_station_name.toArray(new String[arrayList_city_station_name.size()]);
                    City_Station_Id = arrayList_city_station_id.toArray(new String[arrayList_city_station_id.size()]);

                    // The stored nearest station is moved to the top of the station arrays.
                    // Index 0, which auto-selection uses, then points to it. Nothing is moved when
                    // that name is not in this city's list.
                    if (ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                            ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME)!=null){

                        // Example: with the stored nearest station at index 3, entries 0 and 3
                        // swap in the status, Lat, Lang and address lists, in the reply's station
                        // list and in the name list; the id list swaps 0 with the index of the
                        // stored nearest station id instead.
                        if(arrayList_city_station_name.contains(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                                ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME))){
                            int nearest = arrayList_city_station_name.indexOf(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                                    ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME));
                            for (ArrayList<String> list : Arrays.asList(arrayList_city_station_status, arrayList_city_station_Lat,
                                    arrayList_city_station_Lang, arrayList_city_station_Address)) {
                                Collections.swap(list, 0, nearest);
                            }
                            // The reply's list is swapped too because the dialog reads shift hours
                            // from it by item index; without this the hours would come from a
                            // different station than the chosen name.
                            Collections.swap(getCityStationResponse.getData().getCityStationDetailses(), 0, nearest);
                            Collections.swap(arrayList_city_station_name, 0,
                                    arrayList_city_station_name.indexOf(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                                            ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME)) );
                            Collections.swap(arrayList_city_station_id, 0,
                                    arrayList_city_station_id.indexOf(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                                            ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_ID)) );

                            // Arrays are rebuilt after the swap so the dialogs and auto-selection
                            // read the new order.
                            City_Station_Names = arrayList_city_station_name.toArray(new String[arrayList_city_station_name.size()]);
                            City_Station_Id = arrayList_city_station_id.toArray(new String[arrayList_city_station_id.size()]);
                            City_Station_Status = arrayList_city_station_status.toArray(new String[0]);
                            Station_Lat = arrayList_city_station_Lat.toArray(new String[0]);
                            Station_Lang = arrayList_city_station_Lang.toArray(new String[0]);
                            Station_address = arrayList_city_station_Address.toArray(new String[0]);
                        }

                    }

                    if (!first_time) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                        builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));
                        builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                txt_select_station.setText(City_Station_Names[item].toString());
                                str_bike_station_id = City_Station_Id[item].toString();

                                // Shift hours are stored with :00 appended, so a start hour of 8
                                // becomes 8:00.
                                manageSharedPreferences.saveString(HomeActivity.this,
                                        getCityStationResponse.getData().getCityStationDetailses().get(item).getShiftStartHour() + ":00",
                                        ManageSharedPreferences.STATION_OPEN_TIME);
                                manageSharedPreferences.saveString(HomeActivity.this,
                                        getCityStationResponse.getData().getCityStationDetailses().get(item).getShiftEndHour() + ":00",
                                        ManageSharedPreferences.STATION_CLOSE_TIME);

                                try {
                                    str_admin_or_delivery = "admin";

                                    // In new-booking mode the station details are stored and the
                                    // calendar screen opens with flags for a fresh booking: no
                                    // extension, no reschedule, empty booking id, dates and
                                    // status, starting on the from-date with no calendar object.
                                    // No bookings reload happens in this branch.
                                    if (newBooking){

                                        manageSharedPreferences.saveString(HomeActivity.this, txt_select_city.getText().toString().trim(), ManageSharedPreferences.CITY_NAME);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Names[item].toString(), ManageSharedPreferences.STATION_NAME);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Status[item].toString(), ManageSharedPreferences.STATION_STATUS);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lat[item].toString(), ManageSharedPreferences.STATION_LATITUDE);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lang[item].toString(), ManageSharedPreferences.STATION_LONGITUDE);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Id[item].toString(), ManageSharedPreferences.STATION_ID);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_address[item].toString(), ManageSharedPreferences.STATION_ADDRESS);

                                        Intent intent = new Intent(HomeActivity.this, ActivityCalander.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("do_extend_booking", false);
                                        bundle.putBoolean("do_reshedule_booking", false);
                                        bundle.putString("booking_id", "");
                                        bundle.putString("to_date","");
                                        bundle.putString("from_date","");
                                        bundle.putString("status", "");
                                        bundle.putBoolean("is_From_Date", true);
                                        bundle.putSerializable("calendar_object", null);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    else {

                                        // Otherwise the same details are stored and the list
                                        // reloads for the chosen station.
                                        manageSharedPreferences.saveString(HomeActivity.this, txt_select_city.getText().toString().trim(), ManageSharedPreferences.CITY_NAME);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Names[item].toString(), ManageSharedPreferences.STATION_NAME);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Id[item].toString(), ManageSharedPreferences.STATION_ID);
                                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Status[item].toString(), ManageSharedPreferences.STATION_STATUS);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lat[item].toString(), ManageSharedPreferences.STATION_LATITUDE);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lang[item].toString(), ManageSharedPreferences.STATION_LONGITUDE);
                                        manageSharedPreferences.saveString(HomeActivity.this, Station_address[item].toString(), ManageSharedPreferences.STATION_ADDRESS);

                                        getBookingsService(str_admin_or_delivery);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {

                        // Auto-selection takes index 0, which is the nearest station when it was
                        // found above, stores its shift hours and details like a manual pick, and
                        // loads bookings. first_time stays true until a user-started city fetch
                        // clears it.
                        txt_select_station.setText(City_Station_Names[0].toString());
                        str_bike_station_id = City_Station_Id[0].toString();

                        manageSharedPreferences.saveString(HomeActivity.this,
                                getCityStationResponse.getData().getCityStationDetailses().get(0).getShiftStartHour() + ":00",
                                ManageSharedPreferences.STATION_OPEN_TIME);
                        manageSharedPreferences.saveString(HomeActivity.this,
                                getCityStationResponse.getData().getCityStationDetailses().get(0).getShiftEndHour() + ":00",
                                ManageSharedPreferences.STATION_CLOSE_TIME);

                        manageSharedPreferences.saveString(HomeActivity.this, txt_select_city.getText().toString().trim(), ManageSharedPreferences.CITY_NAME);
                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Names[0].toString(), ManageSharedPreferences.STATION_NAME);
                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Status[0].toString(), ManageSharedPreferences.STATION_STATUS);
                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lat[0].toString(), ManageSharedPreferences.STATION_LATITUDE);
                        manageSharedPreferences.saveString(HomeActivity.this, Station_Lang[0].toString(), ManageSharedPreferences.STATION_LONGITUDE);
                        manageSharedPreferences.saveString(HomeActivity.this, City_Station_Id[0].toString(), ManageSharedPreferences.STATION_ID);
                        manageSharedPreferences.saveString(HomeActivity.this, Station_address[0].toString(), ManageSharedPreferences.STATION_ADDRESS);


                        try {
                            getBookingsService(str_admin_or_delivery);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }else if (getCityStationResponse.getErrorCode() == 1011 ||
                    getCityStationResponse.getErrorCode() == 1012 ||
                    getCityStationResponse.getErrorCode() == 1014 ||
                    getCityStationResponse.getErrorCode() == 1016 ||
                    getCityStationResponse.getErrorCode() == 1019 ||
                    getCityStationResponse.getErrorCode() == 1020) {

                callLogoutService();
            } else {
                AppUtils.showToastLong(getApplicationContext(),getCityStationResponse.getErrorMessage());
            }
        } else {
            AppUtils.showCustomOkDialog(this, "", getResources().getString(R.string.error_default), "OK", null);
        }


    }

    @Override
    public void onGetCityStationFailure(Throwable t) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        AppUtils.showToast(this, getResources().getString(R.string.error_default));

    }

    /**
     * Back asks for confirmation and finishes the activity only on OK; cancel keeps the screen.
     */
    @Override
    public void onBackPressed() {

        AppUtils.showCustomOkCancelDialog(this, getString(R.string.alert), getString(R.string.app_exit_message),
                getString(R.string.ok_button), getString(R.string.cancel_button), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
    }

    /**
     * The stored start latitude and longitude must be present and numeric, since
     * Double.parseDouble throws otherwise. Offline it shows the same no-connection state as
     * getBookingsService.
     */
    private void getNearestStation() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.getting_available_bikes));

            nearestStationService = new NearestStationService(this, this);

            nearestStationService.callNearestStationService(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                            ManageSharedPreferences.KEY_AUTH_TOKEN),
                    Double.parseDouble(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                            ManageSharedPreferences.CURRENT_USER_LATITUDE_START)),
                    Double.parseDouble(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                            ManageSharedPreferences.CURRENT_USER_LONGITUDE_START)));

        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);

            Bookings.setAdapter(null);

            swipeRefreshLayout.setRefreshing(false);

            swipeRefreshLayout.setVisibility(View.GONE);

            swipeRefreshLayout_no_bookings.setRefreshing(false);

            swipeRefreshLayout_no_bookings.setVisibility(View.VISIBLE);

            txt_no_bookings.setText(getString(R.string.internet_connectivity));

            AppUtils.showToast(this, getString(R.string.error_network));
        }

    }

    /**
     * On success the nearest station id and name are stored, so init goes straight to bookings
     * from then on, and bookings load now. Error codes outside the logout set are ignored without
     * a message.
     */
    @Override
    public void onNearestStationSuccess(NearestStationResponse nearestStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (nearestStationResponse != null) {
            if (nearestStationResponse.getErrorCode() == 0) {

                ManageSharedPreferences.newInstance().saveString(this,nearestStationResponse.getData().getBikeStationId(),ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_ID);
                ManageSharedPreferences.newInstance().saveString(this,nearestStationResponse.getData().getBikeStationName(),ManageSharedPreferences.CURRENT_USER_NEAREST_STATION_NAME);

                try {
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (nearestStationResponse.getErrorCode() == 1011 ||
                    nearestStationResponse.getErrorCode() == 1012 ||
                    nearestStationResponse.getErrorCode() == 1014 ||
                    nearestStationResponse.getErrorCode() == 1016 ||
                    nearestStationResponse.getErrorCode() == 1019 ||
                    nearestStationResponse.getErrorCode() == 1020) {
                callLogoutService();
            }
        }

    }

    /**
     * A failure only closes the progress dialog; no bookings load follows, and a pull to refresh
     * starts one.
     */
    @Override
    public void onNearestStationFailure(Throwable t) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);

    }


    /**
     * Only drawer clicks are handled. The drawer closes at once and the chosen action runs 100 ms
     * later on the main thread through a Handler.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        int adapterId = parent.getId();
        if (adapterId == R.id.list_drawer) {


            mDrawerLayout.closeDrawers();
            AppUtils.dismissCustomProgress(mCustomProgressDialog);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    changeDrawerActivity(position);
                }
            }, 100);


        }
    }

    /**
     * Positions 0 to 6 follow the order of entries built by NavigationDrawerUtils; position 4
     * starts the new-booking chain like the menu item, 6 asks to log out, and other positions do
     * nothing.
     */
    private void changeDrawerActivity(final int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getApplicationContext(),ActivityCashCollected.class));
                break;
            case 1:
                Intent intent = new Intent(getApplicationContext(), ActivityCashExpenseTransfer.class);
                startActivity(intent);
                break;
            case 2:
                Intent intent_search_order = new Intent(getApplicationContext(),ActivitySearchOrders.class);
                startActivity(intent_search_order);
                break;
            case 3:
                Intent intent_rates = new Intent(getApplicationContext(),RatesActivity.class);
                startActivity(intent_rates);
                break;
            case 4:
                newBooking = true;
                first_time = false;
                getCityNames();
                break;
            case 5:
                Intent intent_fleet_calender = new Intent(getApplicationContext(),Activity_Fleet_Calender.class);
                startActivity(intent_fleet_calender);
                break;
            case 6:
                showLogoutDilog();
                break;

        }
    }

    /**
     * The order of these entries decides which positions changeDrawerActivity receives.
     */
    public void setupDrawer() {

        mDrawerListModelList = new NavigationDrawerUtils(this).getDrawerListModel();

        mDrawerListAdapter = new DrawerListAdapter(this, mDrawerListModelList);
        list_drawer.setAdapter(mDrawerListAdapter);

    }

    /**
     * Offline it only shows a toast, so the user stays on this screen signed in.
     */
    public void callLogoutService(){

        if (AppUtils.isNetworkAvailable(this)) {

            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.processing));

            logoutService = new LogoutService(this, this);

            logoutService.getResponse();


        } else {

            AppUtils.showToast(this, getString(R.string.error_network));
        }

    }

    /**
     * Logout success and failure both clear the signed-in flag, open the login screen and finish
     * this one, so the reply content is never checked and a failed request still signs out
     * locally.
     */
    @Override
    public void onLogoutSuccess(LogoutResponse logoutResponse) {

        AppUtils.showToastLong(getApplicationContext(),getString(R.string.logged_out_login_again));
        ManageSharedPreferences.newInstance().saveBoolean(this, false, ManageSharedPreferences.KEY_SIGNED_IN);
        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        finish();


    }

    @Override
    public void onLogoutFailure(Throwable t) {

        AppUtils.showToastLong(getApplicationContext(),getString(R.string.logged_out_login_again));
        ManageSharedPreferences.newInstance().saveBoolean(this, false, ManageSharedPreferences.KEY_SIGNED_IN);
        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * The logout request starts only after OK in the confirmation dialog.
     */
    private void showLogoutDilog() {
        AppUtils.showCustomOkCancelDialog(this, getString(R.string.alert), getString(R.string.logout_message), getString(R.string.ok_button), getString(R.string.cancel_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //logout Api call

                callLogoutService();

            }
        }, null);
    }

    /**
     * With code 0 it stores the payment modes with a prompt entry first, stores the accessory key
     * or a fixed fallback string, and compares versions to offer an update. Logout codes log out,
     * and other codes overwrite the stored accessory key.
     */
    @Override
    public void onGlobalConstantSuccess(GlobalConstantResponse globalConstantResponse) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (globalConstantResponse != null) {
            if (globalConstantResponse.getErrorCode() == 0) {

                // The prompt is inserted into the reply's list before saving, so stored index 0 is
                // the prompt and real payment modes start at 1.
                globalConstantResponse.getData().getGlobalConstatntAllData().getPaymentModeList().add(0, getString(R.string.select_payment_mode));
                ManageSharedPreferences.newInstance().saveListData
                        (getApplicationContext(),globalConstantResponse.getData().getGlobalConstatntAllData().getPaymentModeList(),
                                ManageSharedPreferences.PAYMENT_MODE_LIST);

                // A null key from the server stores the fixed fallback string under
                // accessory_decrypt_key instead.
                if (globalConstantResponse.getData().getGlobalConstatntAllData().getAccessoryDecryptKey() != null)
                {ManageSharedPreferences.newInstance().saveString(getApplicationContext(),
                        globalConstantResponse.getData().getGlobalConstatntAllData().getAccessoryDecryptKey(),
                        "accessory_decrypt_key");
                }

                else {
                    ManageSharedPreferences.newInstance().saveString(getApplicationContext(),
                            "YOUR_ACCESSORY_DECRYPT_KEY","accessory_decrypt_key");
                }

                if (globalConstantResponse.getData().getGlobalConstatntAllData().getPartnerAppVersion() != null){
                    String nRevisionStr[] = globalConstantResponse.getData().getGlobalConstatntAllData().getPartnerAppVersion().split("[.]");

                    String cRevisionStr[] = AppUtils.getAppVersion(getApplicationContext()).split("[.]");

                    Boolean flag = false;

                    // Only the common prefix is compared: installed parts 1, 2, 3 against server
                    // parts 1, 3 compare two positions, and 2 below 3 sets flag. When all compared
                    // parts are equal, flag stays false even if the server string has more parts.
                    int loopCount = (cRevisionStr.length <= nRevisionStr.length) ? cRevisionStr.length : nRevisionStr.length;

                    // the first differing version part decides whether the installed version is older
                    for (int i = 0; i < loopCount; i++) {
                        // Integer.parseInt throws on a part that is not a plain number, which ends
                        // this handler before the update dialog.
                        int currentPart = Integer.parseInt(cRevisionStr[i]);
                        int latestPart = Integer.parseInt(nRevisionStr[i]);
                        if (currentPart != latestPart) {
                            flag = currentPart < latestPart;
                            break;
                        }
                    }

                    // The update dialog opens the store page for this package name; when no
                    // activity can open that link a toast is shown instead.
                    if (flag){

                        AppUtils.showCustomOkDialog(this,"",getString(R.string.app_update_msg),getString(R.string.update), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    AppUtils.showToast(getApplicationContext(),"No Play Store installed on device");

                                }

                            }
                        });

                    }
                }

            }
            else if (globalConstantResponse.getErrorCode() == 1011 ||
                    globalConstantResponse.getErrorCode() == 1012 ||
                    globalConstantResponse.getErrorCode() == 1014 ||
                    globalConstantResponse.getErrorCode() == 1016 ||
                    globalConstantResponse.getErrorCode() == 1019 ||
                    globalConstantResponse.getErrorCode() == 1020) {
                callLogoutService();
            }else {
                // Other error codes overwrite the stored accessory key, as the failure method
                // below also does.
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "", "accessory_decrypt_key");

            }
        }

    }

    @Override
    public void onGlobalConstantFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        ManageSharedPreferences.newInstance().saveString(getApplicationContext(), "", "accessory_decrypt_key");

    }

    /**
     * A successful move to confirmed shows a toast and reloads the list, so the long-press options
     * then follow the new status.
     */
    @Override
    public void onMoveToConfirmSuccess(MoveToConfirmResponse moveToConfirmResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        if (moveToConfirmResponse!=null) {
            if (moveToConfirmResponse.getErrorCode() == 0) {

                AppUtils.showToast(getApplicationContext(), getString(R.string.status_changed_successfully));
                try {
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (moveToConfirmResponse.getErrorCode() == 1011 ||
                    moveToConfirmResponse.getErrorCode() == 1012 ||
                    moveToConfirmResponse.getErrorCode() == 1014 ||
                    moveToConfirmResponse.getErrorCode() == 1016 ||
                    moveToConfirmResponse.getErrorCode() == 1019 ||
                    moveToConfirmResponse.getErrorCode() == 1020) {
                callLogoutService();
            }
            else {
                AppUtils.showToast(getApplicationContext(),moveToConfirmResponse.getErrorMessage());
            }
        }

    }

    /**
     * Failures of the confirm, return and station-change requests share one message, and none of
     * them reload the list.
     */
    @Override
    public void onMoveToConfirmFailure(Throwable t) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_status));


    }

    /**
     * Same handling as the confirm reply, for the move to returned.
     */
    @Override
    public void onMoveToReturnSuccess(MoveToReturnResponse moveToReturnResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        if (moveToReturnResponse!=null) {
            if (moveToReturnResponse.getErrorCode() == 0) {

                AppUtils.showToast(getApplicationContext(), getString(R.string.status_changed_successfully));
                try {
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (moveToReturnResponse.getErrorCode() == 1011 ||
                    moveToReturnResponse.getErrorCode() == 1012 ||
                    moveToReturnResponse.getErrorCode() == 1014 ||
                    moveToReturnResponse.getErrorCode() == 1016 ||
                    moveToReturnResponse.getErrorCode() == 1019 ||
                    moveToReturnResponse.getErrorCode() == 1020) {
                callLogoutService();
            }else {
                AppUtils.showToast(getApplicationContext(),moveToReturnResponse.getErrorMessage());
            }
        }

    }

    @Override
    public void onMoveToReturnFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_status));
    }

    /**
     * Lists the current city's stations from the last station reply; picking one asks the server
     * to move this booking to that station id, read from City_Station_Id at the same index.
     */
    private void showStationList(final String booking_id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));

        builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.changing_station));

                changeBookingStationService.getResponse( booking_id, City_Station_Id[item].toString());


            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Success reloads the list; other codes follow the shared logout or server-message handling.
     */
    @Override
    public void onChangeBookingStationSuccess(ChangeBookingStationResponse changeBookingStationResponse) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (changeBookingStationResponse != null) {
            if (changeBookingStationResponse.getErrorCode() == 0) {

                AppUtils.showToast(getApplicationContext(), getString(R.string.status_changed_successfully));

                try {
                    getBookingsService(str_admin_or_delivery);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            else if (changeBookingStationResponse.getErrorCode() == 1011 ||
                    changeBookingStationResponse.getErrorCode() == 1012 ||
                    changeBookingStationResponse.getErrorCode() == 1014 ||
                    changeBookingStationResponse.getErrorCode() == 1016 ||
                    changeBookingStationResponse.getErrorCode() == 1019 ||
                    changeBookingStationResponse.getErrorCode() == 1020) {
                        callLogoutService();
            }
            else {
                AppUtils.showToast(getApplicationContext(),changeBookingStationResponse.getErrorMessage());
            }
        }
    }

    @Override
    public void onChangeBookingStationFailure(Throwable t) {

        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_status));

    }

    /**
     * Only error code 0 updates the label, prefixed with the currency symbol, and stores the
     * balance as text under CASH_COLLECTED; other codes and failures leave the old values in
     * place.
     */
    @Override
    public void onGetCashBalanceSuccess(GetCashBalanceResponse getCashBalanceResponse) {

       if(getCashBalanceResponse!=null) {

           if (getCashBalanceResponse.getErrorCode() == 0) {

               txt_cash_collected.setText(getString(R.string.currencey_symbol) + getCashBalanceResponse.getGetBalanceData().getCashBalance());
               manageSharedPreferences.saveString(getApplicationContext(), "" + getCashBalanceResponse.getGetBalanceData().getCashBalance(), ManageSharedPreferences.CASH_COLLECTED);


           }

       }


    }

    @Override
    public void onGetCashBalanceFailure(Throwable t) {

    }


    //Notification Code

    private static void removeDuplicateAlarms(ArrayList<Long> timestamps, ArrayList<String> names, ArrayList<String> orderIds) {
        // Example: labels A, B, A, C. A and B are new, so i moves to 2; the second A is already in
        // seen, so position 2 is removed from all three lists and i stays at 2, where C now sits
        // and is kept. Result: A, B, C with their own timestamps and names.
        HashSet<String> seen = new HashSet<String>();
        int i = 0;
        while (i < orderIds.size()) {
            if (seen.add(orderIds.get(i))) {
                i++;
            } else {
                timestamps.remove(i);
                names.remove(i);
                orderIds.remove(i);
            }
        }
    }

    /**
     * Schedules alarms only for users whose stored KEY_USER_LEVEL is at most 100. For each label
     * holding its type word, the inner loop schedules every entry of that list. Request codes come
     * from label hashes with FLAG_UPDATE_CURRENT, so setting an equal PendingIntent again replaces
     * the earlier alarm instead of adding one.
     */
    private void initiateLocalNotifications(){
        if(arrayList_delivery_timestamp.size()>0) {
            for (int i = 0; i < arrayList_delivery_order_id.size(); i++) {

                if (arrayList_delivery_order_id.get(i).contains("Delivery")) {

                    for (int x = 0; x < arrayList_delivery_timestamp.size(); x++) {
                        if(ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL)<=100) {
                            setAlarmForDelivery(arrayList_delivery_timestamp.get(x), arrayList_delivery_customer_name.get(x), arrayList_delivery_order_id.get(x), x, "Delivery");
                        }

                    }

                }

            }

        }

        if(arrayList_pickup_timestamp.size()>0) {
            for (int i = 0; i < arrayList_pickup_order_id.size(); i++) {

                if (arrayList_pickup_order_id.get(i).contains("Pickup")) {

                    for (int x = 0; x < arrayList_pickup_timestamp.size(); x++) {
                        if(ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL)<=100) {
                            setAlarmForPickup(arrayList_pickup_timestamp.get(x), arrayList_pickup_customer_name.get(x), arrayList_pickup_order_id.get(x), x, "Pickup");
                        }
                    }

                }

            }

        }

        if(arrayList_delivered_timestamp.size()>0) {
            for (int i = 0; i < arrayList_delivered_order_id.size(); i++) {

                if (arrayList_delivered_order_id.get(i).contains("Delivered")) {

                    for (int x = 0; x < arrayList_delivered_timestamp.size(); x++) {

                        if(ManageSharedPreferences.newInstance().getLong(getApplicationContext(), ManageSharedPreferences.KEY_USER_LEVEL)<=100) {
                        // Delivered bookings are scheduled with the notify type Return, not the
                        // status word found in their label.
                        setAlarmForReturn(arrayList_delivered_timestamp.get(x), arrayList_delivered_customer_name.get(x), arrayList_delivered_order_id.get(x), x, "Return");
                        }
                    }

                }

            }

        }

    }

    /**
     * Alarms whose time has already passed are dropped; future ones carry the display name, type
     * and label as extras to AlarmReceiver through scheduleAlarm.
     */
    private void setAlarmForDelivery(long time, String customer_name, String order_id, final int val, String type) {

        if(time > System.currentTimeMillis()){
            Intent intentAlarm=new Intent(this, AlarmReceiver.class);
            intentAlarm.putExtra("notify_message",customer_name);
            intentAlarm.putExtra("notify_type",type);
            intentAlarm.putExtra("notify_time_orid",order_id);
            scheduleAlarm(time, intentAlarm, order_id);
        }
    }

    /**
     * Same steps as setAlarmForDelivery, with the boxed Long time unboxed for the comparison and
     * the scheduling call.
     */
    private void setAlarmForPickup(Long time,String customer_name, String order_id, final int val, String type) {

        if(time > System.currentTimeMillis()){
            Intent intentAlarm=new Intent(this, AlarmReceiver.class);
            intentAlarm.putExtra("notify_message",customer_name);
            intentAlarm.putExtra("notify_type",type);
            intentAlarm.putExtra("notify_time_orid",order_id);
            scheduleAlarm(time, intentAlarm, order_id);
        }
    }

    private void setAlarmForReturn(Long time,String customer_name, String order_id, final int val, String type) {
        if(time > System.currentTimeMillis() ) {
            Intent intentAlarm = new Intent(this, AlarmReceiver.class);
            intentAlarm.putExtra("notify_message", customer_name);
            intentAlarm.putExtra("notify_type", type);
            intentAlarm.putExtra("notify_time_orid", order_id);
            scheduleAlarm(time, intentAlarm, order_id);
        }
    }

    /** Fires the AlarmReceiver intent at the given time; the label (time, order id, type) keeps each alarm apart. */
    private void scheduleAlarm(long time, Intent intentAlarm, String order_id) {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(this,
                order_id.hashCode(), intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
