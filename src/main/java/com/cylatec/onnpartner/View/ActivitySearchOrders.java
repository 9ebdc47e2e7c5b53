/*
 * Screen where a user types a query into the toolbar search field, fetches matching bookings from
 * the server and sees them in a list, or a message when none come back. Each server call goes
 * through a service object that reports to the matching success or failure method here. The
 * success handlers share one pattern: dismiss the progress dialog, act on error code 0, log out on
 * a fixed set of codes, and otherwise show the server's message. A long press on a booking lets a
 * user whose stored level is high enough change its status or, through a city dialog and then a
 * station dialog, change its station. After any such change the current query runs again, and a
 * "swap" value in shared preferences makes onResume repeat the search.
 */
package com.cylatec.onnpartner.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.BookingReq;
import com.cylatec.onnpartner.Model.ChangeBookingStationResponse;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.Model.GetCityStationResponse;
import com.cylatec.onnpartner.Model.GetSearchOrdersResponse;
import com.cylatec.onnpartner.Model.LogoutResponse;
import com.cylatec.onnpartner.Model.MoveToConfirmResponse;
import com.cylatec.onnpartner.Model.MoveToReturnResponse;
import com.cylatec.onnpartner.Model.SearchOrdersDetails;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ChangeBookingStationService;
import com.cylatec.onnpartner.Services.GetCityNamesService;
import com.cylatec.onnpartner.Services.GetCityStationService;
import com.cylatec.onnpartner.Services.GetSearchOrdersService;
import com.cylatec.onnpartner.Services.LogoutService;
import com.cylatec.onnpartner.Services.MoveToConfirmService;
import com.cylatec.onnpartner.Services.MoveToReturnService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.SearchOrdersAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>{@link ActivitySearchOrders}</h1>
 * <p>
 * <b>Description</b> : Activity which lets the user search for orders.
 * </p>
 */

public class ActivitySearchOrders extends BaseActivity implements GetSearchOrdersService.OnGetSearchOrdersListener,
        MoveToConfirmService.OnMoveToConfirmListener, MoveToReturnService.OnMoveToReturnListener
        , ChangeBookingStationService.OnChangeBookingStationListener, GetCityNamesService.OnGetCityListener,
        GetCityStationService.OnGetCityStationListener, LogoutService.OnLogoutListener {

    /**
     *<p>{@link Bind}: Bindings for {@link ActivitySearchOrders} layout objects.</p>
     */
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;

    /**
     * Title shown in place of the action bar's own title, which onCreate turns off.
     */
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;

    @Bind(R.id.recycleview_orders)
    public RecyclerView recycleview_orders;

    @Bind(R.id.txt_no_bookings)
    public TextView txt_no_bookings;

    /**
     * Set in onCreateOptionsMenu; its current query text is reused to repeat the search after a
     * status or station change and in onResume.
     */
    public SearchView searchView;

    /**
     * Replaced by a new list on each non-empty search result; the long-press handlers index into
     * it by adapter position, so it must match what the adapter shows.
     */
    public List<AssignedBookingsModel> bookings;

    /**
     * Emptied at the start of every search request.
     */
    public List<SearchOrdersDetails> searchOrdersDetailses;

    /**
     * Booking chosen for a station change; it stays null until the change-station action is
     * tapped, and while it is null picking a station sends no request.
     */
    public String selectedBookingId;

    /**
     * Replaced on every search and cancelled and cleared in onPause and onStop, so it is non-null
     * only while a search started since the last pause may be running.
     */
    private GetSearchOrdersService getSearchOrdersService = null;

    private SearchOrdersAdapter searchOrdersAdapter = null;

    private LogoutService logoutService = null;

    private MoveToConfirmService moveToConfirmService = null;

    private MoveToReturnService moveToReturnService = null;

    private ChangeBookingStationService changeBookingStationService = null;

    private GetCityNamesService getCityNamesService = null;

    private GetCityStationService getCityStationService = null;

    /**
     * City name and id lists are filled together from active cities only, so index i of one always
     * pairs with index i of the other.
     */
    private ArrayList<String> arrayList_city_name = new ArrayList<String>();
    private ArrayList<String> arrayList_city_id = new ArrayList<String>();
    /**
     * Station name, id and status lists are filled together, one entry per station, so they share
     * indexes.
     */
    private ArrayList<String> arrayList_city_station_name = new ArrayList<String>();
    private ArrayList<String> arrayList_city_station_id = new ArrayList<String>();
    private ArrayList<String> arrayList_city_station_status = new ArrayList<String>();

    /**
     * Array copies of the lists above; the dialog click handlers use the tapped item index to
     * fetch the matching name or id from them.
     */
    public CharSequence[] City_Names;
    public CharSequence[] City_Id;
    public CharSequence[] City_Station_Names;
    public CharSequence[] City_Station_Status;
    public CharSequence[] City_Station_Id;

    /**
     * Initializing components of Activity
     * <p>
     * @param savedInstanceState
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // the fields would be missing otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_orders);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar with an up arrow, and its own title is hidden so only
        // toolbar_title shows.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText("");
        }

        // Starting with empty lists means the fields are never null before the first search
        // returns.
        bookings = new ArrayList<>();
        searchOrdersDetailses = new ArrayList<>();

        // Vertical list; fixed size tells RecyclerView that item changes will not resize the list
        // view itself.
        recycleview_orders.setLayoutManager(new LinearLayoutManager(this));
        recycleview_orders.setHasFixedSize(true);

    }

    /**
     * Besides building the search field, this creates the status and station services, so the
     * long-press actions work only after the menu exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu's this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // The search action item's action view is the SearchView; it is kept in a field because
        // later refreshes read its query.
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        /**
         * We can change hint message using below method.
         */
        searchView.setQueryHint(Html.fromHtml("<font color = #F2F2F2>" + getResources()
                .getString(R.string.hintSearchOrderMess) + "</font>"));

        /**
         * Opens the search view expanded over the layout.
         */

        searchView.setIconifiedByDefault(false);
        // Expanding the item at creation opens the search field right away and gives it focus, so
        // the user can type at once.
        myActionMenuItem.expandActionView();
        searchView.requestFocus();

        // Collapsing the search shows the search-orders title in its place; expanding clears it
        // again so the two do not overlap.
        myActionMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                toolbar_title.setText(ActivitySearchOrders.this.getString(R.string.search_order));
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                toolbar_title.setText("");
                return true;
            }
        });

        // Each service gets this activity as both context and listener, so its results come back
        // to the matching success and failure methods below.
        moveToConfirmService = new MoveToConfirmService(ActivitySearchOrders.this,
                ActivitySearchOrders.this);

        moveToReturnService = new MoveToReturnService(ActivitySearchOrders.this,
                ActivitySearchOrders.this);

        changeBookingStationService = new ChangeBookingStationService(ActivitySearchOrders.this,
                ActivitySearchOrders.this);

        getCityStationService = new GetCityStationService(this, this);
        getCityNamesService = new GetCityNamesService(this, this);

        /**
         * Here we are using {@link SearchView.OnQueryTextListener} to fetch the search data from server.
         */

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // On submit, focus and the soft keyboard are cleared first so the results are not
            // covered, then the query goes to the server; returning true marks the submit as
            // handled.
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                runSearchOrders(ActivitySearchOrders.this, query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so no
                // request is sent while typing, only on submit.
                return false;
            }
        });
        // Returns whatever the base class decides about showing the menu.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Calls the logout service.
     */

    public void callLogoutService() {
        // Logout is requested only when a network is available; otherwise a toast shows and the
        // user stays on this screen.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog,
                    getString(R.string.processing));
            logoutService = new LogoutService(this,
                    this);
            logoutService.getResponse();
        } else {
            AppUtils.showToast(this,
                    getString(R.string.error_network));
        }
    }

    /**
     * Listener handler.
     *
     * @param getSearchOrdersResponse
     */

    @Override
    public void onGetSearchOrdersSuccess(final GetSearchOrdersResponse getSearchOrdersResponse) {
        // The progress dialog is dismissed before any check, so it closes whatever the response
        // holds; a null response does nothing else.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getSearchOrdersResponse != null) {
            // Error code 0 is the only code treated as a result to display.
            if (getSearchOrdersResponse.getErrorCode() == 0) {
                // A null or empty booking list gives the same outcome: the list is hidden and the
                // no-bookings message shown.
                if (getSearchOrdersResponse.getData().getBookings() == null ||
                        getSearchOrdersResponse.getData().getBookings().isEmpty()) {
                    recycleview_orders.setVisibility(View.GONE);
                    txt_no_bookings.setVisibility(View.VISIBLE);
                    txt_no_bookings.setText(getString(R.string.no_bookings_found));
                } else {
                    recycleview_orders.setVisibility(View.VISIBLE);
                    txt_no_bookings.setVisibility(View.GONE);
                    // A new list is built rather than reusing the old one, so the previous adapter
                    // and BookingReq keep their earlier list.
                    bookings = new ArrayList<>();
                    for (AssignedBookingsModel assignedBookingsModel : getSearchOrdersResponse
                            .getData().getBookings()) {
                        bookings.add(assignedBookingsModel);
                    }

                    // A new adapter is created for each result and attached to the list view.
                    searchOrdersAdapter = new SearchOrdersAdapter(this, bookings);
                    searchOrdersAdapter.notifyDataSetChanged();
                    recycleview_orders.setAdapter(searchOrdersAdapter);
                    AppUtils.dismissCustomProgress(mCustomProgressDialog);

                    // The same list object is handed to the BookingReq singleton, which makes
                    // these bookings reachable from there.
                    BookingReq.getInstance().setBookingData(bookings);

                    // A fresh long-press listener is set on each new adapter; it acts on the
                    // booking at the pressed position in this result's list.
                    searchOrdersAdapter.SetOnItemLongClickListener(new SearchOrdersAdapter.OnLongClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The user level is read from shared preferences on every press; below
                            // 250 the press does nothing.
                            long level = ManageSharedPreferences.newInstance().getLong(getApplicationContext(),
                                     ManageSharedPreferences.KEY_USER_LEVEL);
                            if (level >= 250) {
                                // A new bottom sheet is inflated per press, and its three action
                                // rows are looked up before any of them is shown.
                                View view = getLayoutInflater().inflate(R.layout.dialog_admin_options, null);
                                final BottomSheetDialog bottomSheetDialog = new
                                        BottomSheetDialog(ActivitySearchOrders.this);
                                LinearLayout changeStationLayout = (LinearLayout) view.findViewById(R.id
                                        .layout_change_bike_station);
                                LinearLayout changeToConfirmedLayout = (LinearLayout) view.findViewById(R.id
                                        .layout_change_to_confirmed);
                                LinearLayout changeToReturnedLayout = (LinearLayout) view.findViewById(R.id
                                        .layout_change_to_returned);

                                // The booking's status, compared ignoring case, leaves exactly one
                                // action visible: Confirmed shows change station, Delivered shows
                                // move to confirmed, any status other than these three shows move
                                // to returned. For Returned nothing is shown and the handler
                                // returns before the sheet is displayed.
                                if (bookings.get(position).getBookingStatus().equalsIgnoreCase("Confirmed")) {
                                    changeStationLayout.setVisibility(View.VISIBLE);
                                    changeToConfirmedLayout.setVisibility(View.GONE);
                                    changeToReturnedLayout.setVisibility(View.GONE);
                                } else if (bookings.get(position).getBookingStatus().equalsIgnoreCase("Delivered")) {
                                    changeStationLayout.setVisibility(View.GONE);
                                    changeToConfirmedLayout.setVisibility(View.VISIBLE);
                                    changeToReturnedLayout.setVisibility(View.GONE);
                                } else if (bookings.get(position).getBookingStatus().equalsIgnoreCase("Returned")) {
                                    changeStationLayout.setVisibility(View.GONE);
                                    changeToConfirmedLayout.setVisibility(View.GONE);
                                    changeToReturnedLayout.setVisibility(View.GONE);
                                    bottomSheetDialog.dismiss();
                                    return;
                                } else {
                                    changeStationLayout.setVisibility(View.GONE);
                                    changeToConfirmedLayout.setVisibility(View.GONE);
                                    changeToReturnedLayout.setVisibility(View.VISIBLE);
                                }


                                // Change station closes the sheet, requests the city list and
                                // records the pressed booking's id, which the station dialog later
                                // sends along with the picked station.
                                changeStationLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                        loadCityNames(ActivitySearchOrders.this);
                                        selectedBookingId = bookings.get(position).getBookingId();

                                    }
                                });

                                // Move to confirmed closes the sheet, shows progress and sends the
                                // booking id; the reply arrives in onMoveToConfirmSuccess or
                                // onMoveToConfirmFailure.
                                changeToConfirmedLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R
                                                .string.changing_status));
                                        moveToConfirmService.getResponse(bookings.get(position).getBookingId());
                                    }
                                });

                                // Move to returned follows the same steps with the return service
                                // and its callbacks.
                                changeToReturnedLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R
                                                .string.changing_status));
                                        moveToReturnService.getResponse(bookings.get(position).getBookingId());
                                    }
                                });

                                // The inflated view is attached only now, after visibility and
                                // click handlers are set, and the sheet is shown.
                                bottomSheetDialog.setContentView(view);
                                bottomSheetDialog.show();
                            }
                        }
                    });
                }
            } else if (getSearchOrdersResponse.getErrorCode() == 1011 ||
                    getSearchOrdersResponse.getErrorCode() == 1012
                    || getSearchOrdersResponse.getErrorCode() == 1014 ||
                    getSearchOrdersResponse.getErrorCode() == 1016
                    || getSearchOrdersResponse.getErrorCode() == 1019 ||
                    getSearchOrdersResponse.getErrorCode() == 1020) {
                // Codes 1011, 1012, 1014, 1016, 1019 and 1020 trigger logout here and in every
                // other success handler of this class.
                callLogoutService();
            } else {
                // Any other code hides the list and shows the server's error message in the
                // no-bookings text instead.
                recycleview_orders.setVisibility(View.GONE);
                txt_no_bookings.setVisibility(View.VISIBLE);
                txt_no_bookings.setText(getSearchOrdersResponse.getErrorMessage());
            }
        }
    }

    /**
     * Initializes listener for handling request failure.
     *
     * @param throwableError {@link Throwable} which contains errors.
     */
    @Override
    public void onGetSearchOrdersFailure(final Throwable throwableError) {
        /**
         * Hides loading indicator.
         */
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
    }



    /**
     * Initializes listener for handling request success.
     *
     * @param moveToConfirmResponse
     */

    @Override
    public void onMoveToConfirmSuccess(final MoveToConfirmResponse moveToConfirmResponse) {
        // On code 0 a toast confirms the change, the current query is searched again to refresh
        // the list, and the swap value is stored.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (moveToConfirmResponse != null) {
            if (moveToConfirmResponse.getErrorCode() == 0) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.status_changed_successfully));
                // The query is read from the search field at this moment, so an edited but
                // unsubmitted query is what gets searched.
                getSearchOrders(searchView.getQuery().toString());
                // Stores "swap" under the swap key; onResume re-runs the search when it finds this
                // value and then writes "no_swap".
                ManageSharedPreferences.newInstance()
                        .saveString(getApplicationContext(), "swap",
                                ManageSharedPreferences.KEY_SWAP_BIKE);
            } else if (moveToConfirmResponse.getErrorCode() == 1011 ||
                    moveToConfirmResponse.getErrorCode() == 1012 ||
                    moveToConfirmResponse.getErrorCode() == 1014 ||
                    moveToConfirmResponse.getErrorCode() == 1016 ||
                    moveToConfirmResponse.getErrorCode() == 1019 ||
                    moveToConfirmResponse.getErrorCode() == 1020) {
                callLogoutService();
            } else {
                AppUtils.showToast(getApplicationContext(), moveToConfirmResponse.getErrorMessage());
            }
        }
    }

    /**
     * Initializes listener for handling request failure.
     *
     * @param throwableError {@link Throwable} which contains errors.
     */
    @Override
    public void onMoveToConfirmFailure(final Throwable throwableError) {
        // The progress dialog is closed and a fixed cannot-change message shown; the list is not
        // refreshed.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_status));
    }

    /**
     * Initializes listener for handling request success.
     *
     * @param moveToReturnResponse
     */

    @Override
    public void onMoveToReturnSuccess(final MoveToReturnResponse moveToReturnResponse) {
        // Same flow as the confirm handler, for the move-to-returned request.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (moveToReturnResponse != null) {
            if (moveToReturnResponse.getErrorCode() == 0) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.status_changed_successfully));
                getSearchOrders(searchView.getQuery().toString());
                ManageSharedPreferences.newInstance()
                        .saveString(getApplicationContext(), "swap",
                                ManageSharedPreferences.KEY_SWAP_BIKE);
            } else if (moveToReturnResponse.getErrorCode() == 1011 ||
                    moveToReturnResponse.getErrorCode() == 1012 ||
                    moveToReturnResponse.getErrorCode() == 1014 ||
                    moveToReturnResponse.getErrorCode() == 1016 ||
                    moveToReturnResponse.getErrorCode() == 1019 ||
                    moveToReturnResponse.getErrorCode() == 1020) {
                callLogoutService();
            } else {
                AppUtils.showToast(getApplicationContext(), moveToReturnResponse.getErrorMessage());
            }
        }
    }

    /**
     * Initializes listener for handling request failure.
     *
     * @param throwableError {@link Throwable} which contains errors.
     */
    @Override
    public void onMoveToReturnFailure(final Throwable throwableError) {
        // Closes the progress dialog and shows the same cannot-change message as the confirm
        // failure.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_status));
    }

    /**
     * Result of the station change picked in the station dialog; on code 0 it refreshes the search
     * and stores the swap value like the status handlers.
     */
    @Override
    public void onChangeBookingStationSuccess(ChangeBookingStationResponse changeBookingStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (changeBookingStationResponse != null) {
            if (changeBookingStationResponse.getErrorCode() == 0) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.station_changed));
                getSearchOrders(searchView.getQuery().toString());
                ManageSharedPreferences.newInstance()
                        .saveString(getApplicationContext(), "swap",
                                ManageSharedPreferences.KEY_SWAP_BIKE);
            } else if (changeBookingStationResponse.getErrorCode() == 1011 ||
                    changeBookingStationResponse.getErrorCode() == 1012 ||
                    changeBookingStationResponse.getErrorCode() == 1014 ||
                    changeBookingStationResponse.getErrorCode() == 1016 ||
                    changeBookingStationResponse.getErrorCode() == 1019 ||
                    changeBookingStationResponse.getErrorCode() == 1020) {
                callLogoutService();
            }else {
                AppUtils.showToast(getApplicationContext(), changeBookingStationResponse.getErrorMessage());
            }
        }
    }

    /**
     * Closes the progress dialog and reports that the station could not be changed.
     */
    @Override
    public void onChangeBookingStationFailure(Throwable throwableError) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.cant_change_station));
    }

    /**
     * Keeps only cities whose status equals "active" ignoring case and offers them in a dialog.
     * Example: cities A (active), B (inactive), C (Active) give names [A, C]; tapping item 1 loads
     * stations for C with C's id. A null or empty city list shows no dialog.
     */
    @Override
    public void onGetCitySuccess(GetCityResponse getCityResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getCityResponse != null) {
            if (getCityResponse.getErrorCode() == 0) {
                // The lists are cleared first so cities from an earlier request do not add up.
                arrayList_city_name.clear();
                arrayList_city_id.clear();
                if (getCityResponse.getCityNameDetails() != null && !getCityResponse.getCityNameDetails().isEmpty()) {
                    for (int i = 0; i < getCityResponse.getCityNameDetails().size(); i++) {
                        if (getCityResponse.getCityNameDetails().get(i).getCitystatus().equalsIgnoreCase("active")) {
                            arrayList_city_name.add(getCityResponse.getCityNameDetails().get(i).getCityname());
                            arrayList_city_id.add(getCityResponse.getCityNameDetails().get(i).getCityId().toString());
                        }
                    }

                    // Arrays are rebuilt on each response, so the dialog and its click handler
                    // read the same snapshot.
                    City_Names = arrayList_city_name.toArray(new String[arrayList_city_name.size()]);
                    City_Id = arrayList_city_id.toArray(new String[arrayList_city_id.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_city) + "</font>"));
                    // The tapped index picks both name and id from the two arrays, which line up
                    // because they were filled in the same loop.
                    builder.setItems(City_Names, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            loadCityStations(ActivitySearchOrders.this, City_Names[item].toString(),
                                    City_Id[item].toString());
                        }
                    });
                    AlertDialog alert = builder.create();

                    alert.show();
                }
            } else if (getCityResponse.getErrorCode() == 1011 ||
                    getCityResponse.getErrorCode() == 1012 ||
                    getCityResponse.getErrorCode() == 1014 ||
                    getCityResponse.getErrorCode() == 1016 ||
                    getCityResponse.getErrorCode() == 1019 ||
                    getCityResponse.getErrorCode() == 1020) {
                callLogoutService();
            } else {
                // Server error messages for this request stay on screen longer than the ones for
                // status changes.
                AppUtils.showToastLong(getApplicationContext(), getCityResponse.getErrorMessage());
            }
        }
    }

    @Override
    public void onGetCityFailure(Throwable throwableError) {
        // Closes the progress dialog and shows a general error message.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(ActivitySearchOrders.this, getResources().getString(R.string.error_default));
    }

    /**
     * Unlike cities, every returned station is listed, whatever its status.
     */
    @Override
    public void onGetCityStationSuccess(GetCityStationResponse getCityStationResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getCityStationResponse != null) {
            if (getCityStationResponse.getErrorCode() == 0) {
                // Cleared first so stations of a previously chosen city do not remain.
                arrayList_city_station_name.clear();
                arrayList_city_station_status.clear();
                arrayList_city_station_id.clear();
                if (getCityStationResponse.getData().getCityStationDetailses() != null
                        && !getCityStationResponse.getData().getCityStationDetailses().isEmpty()) {
                    for (int i = 0; i < getCityStationResponse.getData().getCityStationDetailses().size(); i++) {

                        arrayList_city_station_name.add(getCityStationResponse.getData().getCityStationDetailses().get(i)
                                .getBikeStationName());
                        arrayList_city_station_status.add(getCityStationResponse.getData().getCityStationDetailses().get(i)
                                .getStatus());
                        arrayList_city_station_id.add(getCityStationResponse.getData().getCityStationDetailses().get(i)
                                .getBikeStationId().toString());

                    }

                    City_Station_Names = arrayList_city_station_name.toArray(new String[arrayList_city_station_name.size()]);
                    City_Station_Status = arrayList_city_station_status.toArray(new String[arrayList_city_station_status.size()]);
                    City_Station_Id = arrayList_city_station_id.toArray(new String[arrayList_city_station_id.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.select_station) + "</font>"));
                    builder.setItems(City_Station_Names, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // A station pick sends a change request only if a booking was recorded
                            // by the change-station action; the station id comes from the same
                            // index as the tapped name.
                            if (selectedBookingId != null) {
                                AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string
                                        .changing_station));
                                changeBookingStationService.getResponse(selectedBookingId,
                                        City_Station_Id[item].toString());
                            }
                        }
                    });
                    AlertDialog alert = builder.create();

                    alert.show();
                }
            } else if (getCityStationResponse.getErrorCode() == 1011 ||
                    getCityStationResponse.getErrorCode() == 1012 ||
                    getCityStationResponse.getErrorCode() == 1014 ||
                    getCityStationResponse.getErrorCode() == 1016 ||
                    getCityStationResponse.getErrorCode() == 1019 ||
                    getCityStationResponse.getErrorCode() == 1020) {
                // Same logout code set as the other handlers.
                callLogoutService();
            } else {
                AppUtils.showToastLong(getApplicationContext(), getCityStationResponse.getErrorMessage());
            }
        }
    }

    @Override
    public void onGetCityStationFailure(Throwable throwableError) {
        // Closes the progress dialog and shows a general error message.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(ActivitySearchOrders.this, getResources().getString(R.string.error_default));
    }

    /**
     * Initializes listener for handling request success.
     *
     * @param logoutResponse
     */

    @Override
    public void onLogoutSuccess(LogoutResponse logoutResponse) {
        // Marks the user as signed out in shared preferences, opens the login screen and finishes
        // this activity so back does not return here.
        AppUtils.showToastLong(getApplicationContext(), getString(R.string.logged_out_login_again));
        ManageSharedPreferences.newInstance().saveBoolean(this,
                false, ManageSharedPreferences.KEY_SIGNED_IN);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Initializes listener for handling request failure.
     *
     * @param throwableError {@link Throwable} which contains errors.
     */
    @Override
    public void onLogoutFailure(final Throwable throwableError) {
        // A failed logout request ends the same way as a successful one, so the user is signed out
        // locally either way.
        AppUtils.showToastLong(getApplicationContext(), getString(R.string.logged_out_login_again));
        ManageSharedPreferences.newInstance().saveBoolean(this,
                false, ManageSharedPreferences.KEY_SIGNED_IN);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Static helpers that forward to this activity's private methods or return its service fields.
     */
    public static void runSearchOrders(ActivitySearchOrders activitySearchOrders, String query) {
        activitySearchOrders.getSearchOrders(query);
    }

    public static void loadCityNames(ActivitySearchOrders activitySearchOrders) {
        activitySearchOrders.getCityNames();
    }

    /**
     * Returns null until onCreateOptionsMenu has created the service.
     */
    public static MoveToConfirmService getMoveToConfirmService(ActivitySearchOrders activitySearchOrders) {
        return activitySearchOrders.moveToConfirmService;
    }

    public static MoveToReturnService getMoveToReturnService(ActivitySearchOrders activitySearchOrders) {
        return activitySearchOrders.moveToReturnService;
    }

    public static void loadCityStations(ActivitySearchOrders activitySearchOrders, String cityName, String cityId) {
        activitySearchOrders.getCityStationNames(cityName, cityId);
    }

    public static ChangeBookingStationService getChangeBookingStationService(ActivitySearchOrders activitySearchOrders) {
        return activitySearchOrders.changeBookingStationService;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    /**
     * A new city service is made for each request; with no network the progress dialog is
     * dismissed and a connectivity toast shown instead.
     */
    private void getCityNames() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_city));
            this.getCityNamesService = new GetCityNamesService(getApplicationContext(), this);
            this.getCityNamesService.getResponse();
        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Sends both the chosen city's name and id; the same offline handling applies as for cities.
     */
    private void getCityStationNames(String cityName, String cityId) {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_station));
            this.getCityStationService = new GetCityStationService(getApplicationContext(), this);
            this.getCityStationService.getResponse(cityName, cityId);
        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Clears the details list even when offline, then replaces the search service so onPause and
     * onStop cancel the latest request.
     */
    private void getSearchOrders(String mess) {
        searchOrdersDetailses.clear();
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.fetching_orders));
            this.getSearchOrdersService = new GetSearchOrdersService(getApplicationContext(), this);
            this.getSearchOrdersService.getResponse(mess);
        } else {
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
            AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity_check));
        }
    }

    /**
     * Call back when activity pauses.
     */

    @Override
    public void onPause() {
        // Cancels a search still tracked and forgets it, then closes both progress dialogs; any
        // exception is printed instead of thrown.
        super.onPause();
        try {
            if (getSearchOrdersService != null) {
                this.getSearchOrdersService.cancelRequest();
                getSearchOrdersService = null;
            }
            AppUtils.dismissCustomProgress(mProgressDialog);
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call on activity resume.
     */

    @Override
    public void onResume() {
        // If another screen or a status change left "swap" stored, the current query is searched
        // again and the value reset to "no_swap" so the refresh happens once; any exception is
        // printed instead of thrown.
        super.onResume();
        try {
            if (ManageSharedPreferences.newInstance().getString(getApplicationContext(), ManageSharedPreferences.KEY_SWAP_BIKE)
                    .equalsIgnoreCase("swap")) {
                getSearchOrders(searchView.getQuery().toString());
                ManageSharedPreferences.newInstance().saveString(getApplicationContext(),
                        "no_swap", ManageSharedPreferences.KEY_SWAP_BIKE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call on activity stop state.
     */

    @Override
    public void onStop() {
        // Repeats the onPause cleanup; after onPause the search service is already null, so
        // usually only the dialog dismissals take effect.
        super.onStop();
        try {
            if (getSearchOrdersService != null) {
                this.getSearchOrdersService.cancelRequest();
                getSearchOrdersService = null;
            }
            AppUtils.dismissCustomProgress(mProgressDialog);
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
