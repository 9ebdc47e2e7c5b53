/*
 * Shows the bikes at the station saved in shared preferences for the saved from and to dates, and
 * lets the user pick another station or open a calendar to change a date. onCreate binds the
 * views, creates the preference helper and the bike list, runs init, and then loads the saved
 * station lists into parallel arrays. onResume rereads the dates and the station, rewrites the
 * date labels and their derived preference values, and calls getBikeService. The success callback
 * keeps only the bikes whose station id matches stationIdValue and puts them in a new adapter; the
 * failure callback clears the list. Choosing a station in the dialog saves its details and
 * requests again, swipe-to-refresh requests again, and onPause cancels any pending request.
 */
package com.cylatec.onnpartner.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.ActiveBikeStationResponse;
import com.cylatec.onnpartner.Model.Bike;
import com.cylatec.onnpartner.Model.BikeListModel;
import com.cylatec.onnpartner.Model.BikeStation;
import com.cylatec.onnpartner.Model.BikesAvalableList;
import com.cylatec.onnpartner.NewBooking.ActivityCalander;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetActiveBikeStationService;
import com.cylatec.onnpartner.Services.GetInActiveStationBikeService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.BikeListAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
* This Class defines the Listing of the Bikes at selected Station. The User Can select the particular
* station as per the Location needs.
* User can select From Date and To Date and situable time.
*
* */
public class BikeListActivity extends BaseActivity implements View.OnClickListener,
        GetActiveBikeStationService.OnActiveBikeStationListener,
        SwipeRefreshLayout.OnRefreshListener,
        GetInActiveStationBikeService.OnInActiveStationsListener {
    @Bind(R.id.layout_select_station)
    public LinearLayout layout_select_station;                    //Layout holding the station selection.



    @Bind(R.id.layout_fromdatetime)
    public LinearLayout layout_fromdatetime;                    //Layout to open From Calender Date Activity.



    @Bind(R.id.layout_todatetime)
    public LinearLayout layout_todatetime;                      //Layout to open To Calender Date Activity.


    @Bind(R.id.station_name)
    public TextView stationName;                               // Selected station name; opens the station selection dialog.

    /**
     * The four start labels show the from date as a two-digit day, month name, weekday and time.
     * setServerDate writes them; the four end labels below get the same treatment for the to date.
     */
    @Bind(R.id.txt_start_trip_date)
    public TextView txt_start_trip_date;

    @Bind(R.id.txt_start_trip_day_of_week)
    public TextView txt_start_trip_day_of_week;

    @Bind(R.id.txt_start_trip_time)
    public TextView txt_start_trip_time;

    @Bind(R.id.txt_start_trip_month)
    public TextView txt_start_trip_month;

    @Bind(R.id.txt_end_trip_day_of_week)
    public TextView txt_end_trip_day_of_week;

    @Bind(R.id.txt_end_trip_date)
    public TextView txt_end_trip_date;



    @Bind(R.id.txt_end_trip_time)
    public TextView txt_end_trip_time;

    @Bind(R.id.txt_end_trip_month)
    public TextView txt_end_trip_month;

    @Bind(R.id.txt_no_bikes)
    public TextView txt_no_bikes;

    @Bind(R.id.bike_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;


    @Bind(R.id.bike_list)
    public RecyclerView bikeList;


    /**
     * Created in onCreate, before init, because init and every later step read and write through
     * it. The station dialog's listener reaches it through getPreferenceManager.
     */
    private ManageSharedPreferences manageSharedPreferences;

    /**
     * Stays null until onCreate sets it to this activity. It is used both as the preferences
     * context and as the adapter context.
     */
    public Context context = null;

    /**
     * Set in init and again in each onResume from the saved calendar. It is passed to
     * setServerDate and saveDateDifference alongside mToCalendar.
     */
    private Calendar mFromCalendar = null;

    private Calendar mToCalendar = null;

    /**
     * This array and the five below are parallel, and all are indexed by the position chosen in
     * the station dialog. Each one is filled in onCreate from its own saved list, so every list
     * must keep the same order and length as the names list.
     */
    public CharSequence City_Station_Names[];

    public CharSequence Station_Lat[];

    public CharSequence Station_Lang[];

    public CharSequence Station_Address_List[];

    public CharSequence Station_Id_List[];

    public CharSequence City_Station_Status[];

    /**
     * Holds a single space until onResume reads the saved station. stationIdValue is the key that
     * decides which bikes in a response get listed.
     */
    public String stationNameValue = " ";
    public String stationIdValue = " ";

    /**
     * Kept in a field so onPause can cancel a request that is still in flight.
     */
    private GetActiveBikeStationService mActiveBikeStationService = null;
    private GetInActiveStationBikeService inActiveStationBikeService = null;

    /**
     * Set by setServerDate from a Calendar. The month is stored 1-based, so 1 means January.
     */
    private int mFromYear;
    private int mFromMonth;
    private int mFromDay;
    private String mFromTime;

    private int mToYear;
    private int mToMonth;
    private int mToDay;
    private String mToTime;

    /**
     * Stays null until a response yields at least one bike. While it is null, the empty-result
     * branches call notifyDataSetChanged on null, and their catch swallows the exception.
     */
    private BikeListAdapter bikeListAdapter = null;

    /**
     * Created once in onCreate, then cleared and refilled in place. An existing adapter built on
     * this list therefore sees the new contents when notified.
     */
    public List<BikeListModel> allActiveStationBikes;
    // This Method Will be used to Display All the Bikes on the selected Station.

    private void getBikeListing(ActiveBikeStationResponse activeBikeStationResponse) {
        // The list is cleared first so bikes from an earlier station or request do not remain. For
        // each station group and each bike in it, a BikeStation copy of the group's details is
        // built. The bike is kept only if the group's id equals stationIdValue, ignoring case. For
        // example, with stationIdValue "12" and groups "12" and "7" in the response, only the
        // bikes of group "12" are listed.
        allActiveStationBikes.clear();
        // BikesAvalableList Model For getting the Bike Station Details.
        for(BikesAvalableList model : activeBikeStationResponse.getData().getBikesAvalableList()) {
            // Bike Model to get the Bikes Lists.
            for(Bike bike : model.getBikeList()) {

                BikeStation bikeStationModel = new BikeStation();
                // Bike List Model to display complete information on the Listing.
                BikeListModel bikeListModel = new BikeListModel();

                bikeStationModel.setBikeStationId(model.getBikeStationId());
                bikeStationModel.setBikeStationName(model.getBikeStationName());
                bikeStationModel.setBikeStationAddress(model.getBikeStationAddress());
                bikeStationModel.setBikeStationArea(model.getBikeStationArea());
                bikeStationModel.setLandmark(model.getLandmark());
                if(bikeStationModel.getBikeStationId().equalsIgnoreCase(stationIdValue)) {
                    bikeListModel.setPrice(bike.getPrice());
                    bikeListModel.setmBike(bike);
                    bikeListModel.setmBikeStationModel(bikeStationModel);
                    bikeListModel.setVehicleType(bike.getVehicleType());
                    bikeListModel.setVehicleAvailable(bike.isVehicleAvailable());
                    bikeListModel.setModelName(bike.getModelName());


                    allActiveStationBikes.add(bikeListModel);
                }

            }
        }
        // When bikes match, a fresh adapter is built with the current station name and id, and it
        // replaces the RecyclerView's adapter.
        if(allActiveStationBikes.size() > 0){
            bikeListAdapter = new BikeListAdapter(allActiveStationBikes,context, stationNameValue, stationIdValue);
            bikeList.setAdapter(bikeListAdapter);
            // Set The Adapter to Bike List Adapter to get the Updates to Bike Lists.
            bikeListAdapter.notifyDataSetChanged();
        }else {
            // When nothing matches, the existing adapter is notified so it redraws the now-empty
            // list. If no adapter exists yet, the call throws and the catch absorbs it.
            try{
                bikeListAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Uses the same filter as getBikeListing, but the adapter refresh sits inside the outer loop.
     * So the adapter is rebuilt or notified once per station group, and after the last group the
     * list shown is the same as getBikeListing's result. Only onInActiveSuccess calls this method.
     */
    private void getInActiveBikeStations(ActiveBikeStationResponse activeBikeStationResponse) {
        allActiveStationBikes.clear();
        // BikesAvalableList Model For getting the Bike Station Details.
        for(BikesAvalableList model : activeBikeStationResponse.getData().getBikesAvalableList()) {
            // Bike Model to get the Bikes Lists.
            for(Bike bike : model.getBikeList()) {

                BikeStation bikeStationModel = new BikeStation();
                // Bike List Model to display complete information on the Listing.
                BikeListModel bikeListModel = new BikeListModel();

                bikeStationModel.setBikeStationId(model.getBikeStationId());
                bikeStationModel.setBikeStationName(model.getBikeStationName());
                bikeStationModel.setBikeStationAddress(model.getBikeStationAddress());
                bikeStationModel.setBikeStationArea(model.getBikeStationArea());
                bikeStationModel.setLandmark(model.getLandmark());
                if(bikeStationModel.getBikeStationId().equalsIgnoreCase(stationIdValue)) {
                    bikeListModel.setPrice(bike.getPrice());
                    bikeListModel.setmBike(bike);
                    bikeListModel.setmBikeStationModel(bikeStationModel);
                    bikeListModel.setVehicleType(bike.getVehicleType());
                    bikeListModel.setVehicleAvailable(bike.isVehicleAvailable());
                    bikeListModel.setModelName(bike.getModelName());


                    allActiveStationBikes.add(bikeListModel);
                }

            }
            // Refresh the listing after each station.
            if(allActiveStationBikes.size() > 0){
                bikeListAdapter = new BikeListAdapter(allActiveStationBikes,context, stationNameValue, stationIdValue);
                bikeList.setAdapter(bikeListAdapter);
                // Set The Adapter to Bike List Adapter to get the Updates to Bike Lists.
                bikeListAdapter.notifyDataSetChanged();
            }else {
                try{
                    bikeListAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

    }


    /* Opens the calendar screen to pick the From Date (isFromDate true) or the To Date (isFromDate false),
    * starting from the given Calendar.
    * */
    public  void openCalendar(boolean isFromDate, Calendar  calendar)
    {
        // The activity starts the calendar screen with request code 109. When this screen returns,
        // onResume rereads the from and to dates from preferences.
        final Intent intent = new Intent(context, ActivityCalander.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_From_Date",isFromDate);
        bundle.putSerializable("calendar_object",calendar);
        // On this path the reschedule and extend flags are false and the booking id and date
        // strings are empty.
        bundle.putBoolean("ComingFromBikeActivity",true);
        bundle.putBoolean("activityName",true);
        bundle.putBoolean("do_extend_booking",false);
        bundle.putBoolean("do_reshedule_booking",false);
        bundle.putString("booking_id","");
        bundle.putString("to_date","");
        bundle.putString("from_date","");
        bundle.putString("status","");
        intent.putExtras(bundle);
        startActivityForResult(intent, 109);
    }



    /**
     * Stores the length of the span as text under DATE_DIFFERENCE. The milliseconds are truncated
     * to whole hours and whole days, and remaining is the hours left over after full days. For
     * example, a 52-hour span gives days 2 and remaining 4, which saves "for 2 days 4 hours". A
     * 5-hour span takes the days == 0 branch and saves "for 0 days 5 hours".
     */
    public void saveDateDifference(Calendar mYourFromCalendar, Calendar mYourToCalendar){
        long millis = mYourToCalendar.getTimeInMillis() - mYourFromCalendar.getTimeInMillis();
        int hours = (int) (millis/3600000);
        // 24*3600000 is 86,400,000, which fits in an int. If the to date is before the from date,
        // the parts come out negative, because integer division truncates toward zero.
        int days = (int)(millis / (24*3600000));
        int remaining = (int)(hours % 24);

        if(days == 0){
            manageSharedPreferences.saveString(getApplicationContext(),"for " +days+" days "+hours+" hours",ManageSharedPreferences.DATE_DIFFERENCE);
        }
        else{
            manageSharedPreferences.saveString(getApplicationContext(),"for " +days+" days "+remaining+" hours",ManageSharedPreferences.DATE_DIFFERENCE);
        }
    }
    // Requests the bikes of the selected station for the saved dates.
    public void getBikeService(){
        // The request runs only when the network is available. Otherwise the activity shows a
        // toast and stops the refresh spinner, so a pull-to-refresh does not keep spinning.
        if(AppUtils.isNetworkAvailable(context)){
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            // The shared list is cleared before the request, but the adapter is not notified until
            // a callback arrives.
            allActiveStationBikes.clear();
            mActiveBikeStationService = new GetActiveBikeStationService(this,this);
            // Sends "Pickup" along with the saved city, station latitude and longitude, from and
            // to dates, and station id and name. The activity is passed as both constructor
            // arguments; it implements the listener whose success and failure callbacks appear
            // below.
            mActiveBikeStationService.getResponse("Pickup",manageSharedPreferences.getString(context,ManageSharedPreferences.CITY_NAME),manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_LATITUDE),manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_LONGITUDE),manageSharedPreferences.getSavedDate(context,ManageSharedPreferences.FROM_DATE),manageSharedPreferences.getSavedDate(context,ManageSharedPreferences.TO_DATE),manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_ID),manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_NAME));
        }else {
            AppUtils.showToast(context,getString(R.string.error_network));
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Needs the bound views, context and manageSharedPreferences, so onCreate calls it only after
     * setting all three. The date steps at the end are the same as in onResume, which runs after
     * onCreate, so on first start they run twice.
     */
    public void init(){
        stationName.setText(manageSharedPreferences.getString(context, ManageSharedPreferences.STATION_NAME));
        stationName.setOnClickListener(this);
        layout_select_station.setOnClickListener(this);
        layout_fromdatetime.setOnClickListener(this);
        layout_todatetime.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The list uses a vertical LinearLayoutManager and the default item animations.
        bikeList.setHasFixedSize(true);
        bikeList.setLayoutManager(new LinearLayoutManager(this));
        bikeList.setItemAnimator(new DefaultItemAnimator());

        mFromCalendar = manageSharedPreferences.getCalendarData(context,ManageSharedPreferences.FROM_DATE_CALENDER);
        mToCalendar = manageSharedPreferences.getCalendarData(context, ManageSharedPreferences.TO_DATE_CALENDER);
        mFromTime = manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.FROM_DATE_TIME);
        mToTime = manageSharedPreferences.getSavedDate(context,ManageSharedPreferences.TO_DATE_TIME);
        setServerDate(true, mFromCalendar,mFromTime);
        setServerDate(false, mToCalendar,mToTime);
        saveDateDifference(mFromCalendar,mToCalendar);
    }


    @Override
    public void onActiveBikeStationFailure(Throwable t) {
        // Hides the progress dialog and the refresh spinner, then empties the list. The notify
        // call is wrapped because the adapter may still be null when no request has succeeded yet.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout.setRefreshing(false);
        allActiveStationBikes.clear();

        try{
            bikeListAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.showCustomOkDialog(this,"",getString(R.string.error_default),getString(R.string.ok_button),null);
    }


    @Override
    public void onActiveBikeStationSuccess(ActiveBikeStationResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout.setRefreshing(false);
        // Branches on the error code. 0 lists the bikes. 1 to 500 shows the message and lists
        // them. 501 to 1000 shows continue and cancel and lists them. Above 1000 shows the
        // message, lists nothing, and closes the screen on Ok. Any negative code reaches the last
        // else and only shows the message, so -1, for example, leaves the cleared list unnotified.
        if(response != null){
            if (response.getErrorCode() == 0) {
                getBikeListing(response);
            }
            else if (response.getErrorCode() > 0 && response.getErrorCode() <= 500) {
            /*
            * errorCode from 1 to 500: show the error message and still list the bikes.
            * */
                try{
                    // If the message is null, toString throws, and the catch then skips
                    // getBikeListing, so nothing is listed.
                    AppUtils.showCustomOkDialogCancelable(this,getString(R.string.error),response.getErrorMessage().toString(),getString(R.string.continue_button),null);
                    getBikeListing(response);
                } catch (Exception e){
                    e.printStackTrace();
                }


            }
            else if (response.getErrorCode() > 500 && response.getErrorCode() <= 1000) {
            /*
            * errorCode from 501 to 1000: show the error message with continue and cancel buttons.
            * Cancel closes this screen; the bikes are listed either way.
            */

                try{
                    // The dialog does not block, so the bikes are listed right after it opens,
                    // whichever button is pressed later. The continue listener has an empty body.
                    AppUtils.showCustomOkCancelDialog(this, "",response.getErrorMessage(), getString(R.string.continue_button), getString(R.string.cancel_button),

                            //set the onclick listeners

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            },

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                    getBikeListing(response);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
            else if (response.getErrorCode() > 1000) {
            /*
             errorCode above 1000: show the error message; Ok closes this screen.
            * */
                try{
                    AppUtils.showCustomOkDialogCancelable(this, getString(R.string.error), response.getErrorMessage().toString(), getString(R.string.ok_button), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }


            }else {
                AppUtils.showCustomOkDialog(context,"",response.getErrorMessage(),getString(R.string.ok_button),null);
            }
        }else {
            AppUtils.showCustomOkDialog(this,"",getString(R.string.error_default),getString(R.string.ok_button),null);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.station_name:
                // Because of the ||, the station dialog opens when either a city name is saved or
                // the station name array exists.
                if ((manageSharedPreferences.getString(context, ManageSharedPreferences.CITY_NAME) != null)
                        || (City_Station_Names != null) ) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));

                    builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row. The same index is read from all six
                            // parallel arrays to save the station's name, status, coordinates, id
                            // and address.
                            stationName.setText(City_Station_Names[which].toString());

                            try{
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,City_Station_Names[which].toString(),ManageSharedPreferences.STATION_NAME);
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,City_Station_Status[which].toString(),ManageSharedPreferences.STATION_STATUS);
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,Station_Lat[which].toString(),ManageSharedPreferences.STATION_LATITUDE);
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,Station_Lang[which].toString(),ManageSharedPreferences.STATION_LONGITUDE);
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,Station_Id_List[which].toString(),ManageSharedPreferences.STATION_ID);
                                getPreferenceManager(BikeListActivity.this).saveString(BikeListActivity.this.context,Station_Address_List[which].toString(),ManageSharedPreferences.STATION_ADDRESS);
                                // The id and name are read back from preferences into the fields,
                                // so the filter in the next listing uses the newly chosen station.
                                stationIdValue = getPreferenceManager(BikeListActivity.this).getString(context, ManageSharedPreferences.STATION_ID);
                                stationNameValue = getPreferenceManager(BikeListActivity.this).getString(context, ManageSharedPreferences.STATION_NAME);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The request sits in its own try, so it still runs if saving the
                            // station details threw partway through.
                            try{
                                getBikeService();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    AppUtils.showToast(getApplicationContext(),getString(R.string.select_station));
                }


                break;

            case R.id.layout_fromdatetime:

                // Reads the calendar fresh from preferences instead of using mFromCalendar, so the
                // calendar screen opens at the last saved value.
                openCalendar(true, manageSharedPreferences.getCalendarData(context,ManageSharedPreferences.FROM_DATE_CALENDER));
                break;

            case R.id.layout_todatetime:
                openCalendar(false, manageSharedPreferences.getCalendarData(context,ManageSharedPreferences.TO_DATE_CALENDER));
                break;


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_list);
        // Binding must happen before init, because init touches the bound views right away.
        ButterKnife.bind(this);
        context = this;
        manageSharedPreferences = ManageSharedPreferences.newInstance();
        allActiveStationBikes = new ArrayList<>();
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.newInstance(ApplicationClass.getAppContext());
        analyticsTrackers.sendAnalyticsScreenName("bike_list_activity");
        init();


        // Each station list is fetched twice: once to get its values and once to size the String
        // array it is copied into. All six arrays are filled after init, so they become available
        // only once onCreate has finished.
        City_Station_Names = manageSharedPreferences.getListData(context,ManageSharedPreferences.CITY_STATION_NAME_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.CITY_STATION_NAME_LIST).size()]);
        City_Station_Status = manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_STATUS_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_STATUS_LIST).size()]);
        Station_Lat = manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_LATITUDE_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_LATITUDE_LIST).size()]);
        Station_Lang = manageSharedPreferences.getListData(context, ManageSharedPreferences.STATION_LONGITUDE_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_LONGITUDE_LIST).size()]);
        Station_Id_List = manageSharedPreferences.getListData(context, ManageSharedPreferences.STATION_ID_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_ID_LIST).size()]);
        Station_Address_List = manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_ADDRESS_LIST).toArray(new String[manageSharedPreferences.getListData(context,ManageSharedPreferences.STATION_ADDRESS_LIST).size()]);
    }

    @Override
    public void onInActiveFailure(Throwable t) {
        // Follows the same steps as onActiveBikeStationFailure, but for the other service's
        // request.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout.setRefreshing(false);
        allActiveStationBikes.clear();

        try{
            bikeListAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.showCustomOkDialog(this,"",getString(R.string.error_default),getString(R.string.ok_button),null);
    }

    @Override
    public void onInActiveSuccess(ActiveBikeStationResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        swipeRefreshLayout.setRefreshing(false);
        // Uses the same error-code ranges and dialogs as onActiveBikeStationSuccess, but lists
        // through getInActiveBikeStations.
        if(response != null){
            if (response.getErrorCode() == 0) {
                getInActiveBikeStations(response);
            }
            else if (response.getErrorCode() > 0 && response.getErrorCode() <= 500) {
            /*
            * errorCode from 1 to 500: show the error message and still list the bikes.
            * */
                try{
                    AppUtils.showCustomOkDialogCancelable(this,getString(R.string.error),response.getErrorMessage().toString(),getString(R.string.continue_button),null);
                    getInActiveBikeStations(response);
                } catch (Exception e){
                    e.printStackTrace();
                }


            }
            else if (response.getErrorCode() > 500 && response.getErrorCode() <= 1000) {
            /*
            * errorCode from 501 to 1000: show the error message with continue and cancel buttons.
            * Cancel closes this screen; the bikes are listed either way.
            */

                try{
                    AppUtils.showCustomOkCancelDialog(this, "", response.getErrorMessage(), getString(R.string.continue_button), getString(R.string.cancel_button),

                            //set the onclick listeners

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            },

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                    getInActiveBikeStations(response);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
            else if (response.getErrorCode() > 1000) {
            /*
             errorCode above 1000: show the error message; Ok closes this screen.
            * */
                try{
                    AppUtils.showCustomOkDialogCancelable(this, getString(R.string.error), response.getErrorMessage().toString(), getString(R.string.ok_button), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }


            }else {
                AppUtils.showCustomOkDialog(context,"",response.getErrorMessage(),getString(R.string.ok_button),null);
            }
        }else {
            AppUtils.showCustomOkDialog(this,"",getString(R.string.error_default),getString(R.string.ok_button),null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels whichever requests exist, so a callback does not arrive after the screen has
        // paused. The try keeps a failure here from interrupting the pause.
        try{
            if(mActiveBikeStationService != null) {
                mActiveBikeStationService.cancelRequest();
            }
            if(inActiveStationBikeService != null){
                inActiveStationBikeService.cancelRequest();
            }
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on explicitly. It is turned off again in either callback, or right
        // away when there is no network.
        swipeRefreshLayout.setRefreshing(true);
        getBikeService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and after returning from the calendar screen. It picks up any newly
        // saved dates, refreshes the labels and saved span, and then requests bikes for the saved
        // station.
        mFromCalendar = manageSharedPreferences.getCalendarData(context, ManageSharedPreferences.FROM_DATE_CALENDER);
        mToCalendar = manageSharedPreferences.getCalendarData(context, ManageSharedPreferences.TO_DATE_CALENDER);
        mFromTime = manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.FROM_DATE_TIME);
        mToTime = manageSharedPreferences.getSavedDate(context, ManageSharedPreferences.TO_DATE_TIME);
        setServerDate(true, mFromCalendar, mFromTime);
        setServerDate(false, mToCalendar, mToTime);
        saveDateDifference(mFromCalendar,mToCalendar);

        try{
            stationIdValue = manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_ID);
            stationNameValue = manageSharedPreferences.getString(context,ManageSharedPreferences.STATION_NAME);
            getBikeService();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills one side of the date labels and saves the matching derived strings. The isFromDate
     * flag chooses the FROM_* or TO_* keys. Calendar.MONTH counts from 0, so one is added; for
     * example, a March date gives 3.
     */
    public void setServerDate(boolean isFromDate, Calendar mCalendar, String mYourTime) {
        if (isFromDate) {
            mFromYear = mCalendar.get(Calendar.YEAR);
            mFromMonth = mCalendar.get(Calendar.MONTH)+1;
            mFromDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            // Days below 10 get a leading zero, so 7 is shown and saved as "07", while 15 stays
            // "15".
            if ((mFromDay + 0) < 10) {
                txt_start_trip_date.setText("0" + mFromDay);
                manageSharedPreferences.saveString(context,"0" + mFromDay,ManageSharedPreferences.FROM_DATE_DAY);
            } else {
                txt_start_trip_date.setText(mFromDay + "");
                manageSharedPreferences.saveString(context,mFromDay + "",ManageSharedPreferences.FROM_DATE_DAY);
            }

            txt_start_trip_month.setText(AppUtils.getMonthOfYear(mFromMonth));

            txt_start_trip_day_of_week.setText(AppUtils.getDayOfWeekFullName(mFromYear, mFromMonth, mFromDay));
            txt_start_trip_time.setText(mYourTime);
            // The weekday, the month name and the time passed in are all saved too, under the keys
            // for this side.
            manageSharedPreferences.saveString(context,AppUtils.getDayOfWeekFullName(mFromYear, mFromMonth, mFromDay),ManageSharedPreferences.FROM_DAY_OF_WEEK);
            manageSharedPreferences.saveString(context,AppUtils.getMonthOfYear(mFromMonth),ManageSharedPreferences.FROM_MONTH_OF_YEAR);
            manageSharedPreferences.saveString(context,mYourTime,ManageSharedPreferences.FROM_TIME);

        } else {
            mToYear = mCalendar.get(Calendar.YEAR);
            mToMonth = mCalendar.get(Calendar.MONTH)+1;
            mToDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            if ((mToDay + 0) < 10) {
                txt_end_trip_date.setText("0" + mToDay);
                manageSharedPreferences.saveString(context,"0" + mToDay,ManageSharedPreferences.TO_DATE_DAY);
            } else {
                txt_end_trip_date.setText(mToDay + "");
                manageSharedPreferences.saveString(context,mToDay + "",ManageSharedPreferences.TO_DATE_DAY);
            }
            txt_end_trip_month.setText(AppUtils.getMonthOfYear(mToMonth));
            txt_end_trip_day_of_week.setText(AppUtils.getDayOfWeekFullName(mToYear, mToMonth, mToDay));
            txt_end_trip_time.setText(mYourTime);
            manageSharedPreferences.saveString(context,AppUtils.getDayOfWeekFullName(mToYear, mToMonth, mToDay),ManageSharedPreferences.TO_DAY_OF_WEEK);
            manageSharedPreferences.saveString(context,AppUtils.getMonthOfYear(mToMonth),ManageSharedPreferences.TO_MONTH_OF_YEAR);
            manageSharedPreferences.saveString(context,mYourTime,ManageSharedPreferences.TO_TIME);
        }
    }

    /**
     * A static accessor for the private preference helper, which the station dialog's anonymous
     * listener uses through BikeListActivity.this.
     */
    public static  ManageSharedPreferences getPreferenceManager(BikeListActivity bikeList){
        return bikeList.manageSharedPreferences;
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
