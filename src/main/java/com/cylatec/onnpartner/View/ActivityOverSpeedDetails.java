/*
 * Shows the over-speed alerts for the order whose id arrives as the "orderId" extra, both as a
 * list and as map markers, with two tabs that switch between them. onCreate starts the map loading
 * and asks GetOverSpeedDetailsService for the alerts. The success callback fills the alert list
 * and a marker list with one slot per alert, moves the camera to the first alert, builds the list
 * adapter and then looks up addresses for all the alert positions. Those addresses are handed to
 * the adapter when they arrive. Markers are placed only when onMapReady has stored the map before
 * the alerts arrive.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.GetLocationResponse;
import com.cylatec.onnpartner.Model.GetOverSpeedDetailsResponse;
import com.cylatec.onnpartner.Model.OverSpeedDetailsList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetOverSpeedDetailsService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CustomMapView;
import com.cylatec.onnpartner.Utils.DistanceApiClient;
import com.cylatec.onnpartner.Utils.RestUtil;
import com.cylatec.onnpartner.View.Adapters.OverSpeedDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ActivityOverSpeedDetails extends BaseActivity implements OnMapReadyCallback, GetOverSpeedDetailsService.OnGetOverSpeedDetailsListener {
    /**
     * Cleared and refilled on each successful response; the adapter and the item-click handler
     * index into it.
     */
    public List<OverSpeedDetailsList> overSpeedDetailsList = new ArrayList<>();


    @Bind(R.id.recycleview_over_speed_details)
    public RecyclerView recycleview_over_speed_details;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    public GetOverSpeedDetailsService overSpeedService;


    public OverSpeedDetailsAdapter overSpeedAdapter;

    @Bind(R.id.mapView)
    public CustomMapView mapView;
    public GoogleMap googleMap;
    @Bind(R.id.layout_map)
    public RelativeLayout layout_map;


    @Bind(R.id.linear_options)
    public LinearLayout linear_options;
    @Bind(R.id.linear_details)
    public LinearLayout linear_details;
    @Bind(R.id.view_details)
    public View view_details;
    @Bind(R.id.linear_map)
    public LinearLayout linear_map;
    @Bind(R.id.view_map)
    public View view_map;
    /**
     * Holds one slot per entry in overSpeedDetailsList, with the same index; a slot is null when
     * that alert has no marker.
     */
    private List<Marker> markersList = new ArrayList<>();
    /**
     * Filled from the address lookup and passed to the adapter, which is created while this list
     * may still be empty.
     */
    public List<String> originAddresses = new ArrayList<>();
    /**
     * Built as "lat,lng|" for each alert, for example "12.9,77.5|13.0,77.6|", and sent as both
     * origins and destinations. Each success appends to it without clearing it.
     */
    public StringBuilder locationsBuilder = new StringBuilder();


    // looks up the addresses of the over speed locations
    private void getDistanceInfo(String userLatLng) {
        // The same pipe-separated positions are sent as both origins and destinations, and only
        // the origin addresses of the reply are used.
        Map<String, String> map = new HashMap<String, String>();
        map.put("units", "imperial");
        map.put("origins", userLatLng);
        map.put("destinations", userLatLng);
        map.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
        RestUtil.getInstance().getRetrofit().create(DistanceApiClient.class).getDistanceInfo(map).enqueue(new Callback<GetLocationResponse>() {
            @Override
            public void onResponse(Response<GetLocationResponse> response, Retrofit retrofit) {
                if (response.body() != null) {
                    GetLocationResponse locationResponse = response.body();
                    // Addresses are used only when the status is "OK" (in any letter case) and at
                    // least one came back. A null body, any other status, an empty list or a
                    // network failure hides the tab row instead.
                    if (locationResponse.getStatus().equalsIgnoreCase("OK") && locationResponse.getOrigin_addresses().size() > 0) {
                        for (int i = 0; i < locationResponse.getOrigin_addresses().size(); i++) {
                            originAddresses.add(locationResponse.getOrigin_addresses().get(i));
                        }
                        // Addresses are appended in reply order, and the adapter receives the
                        // whole accumulated list.
                        overSpeedAdapter.refreshlist(originAddresses);
                    } else {
                        linear_options.setVisibility(View.GONE);
                    }
                } else {
                    linear_options.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                linear_options.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_over_speed_details);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.over_speed_details));
        }

        // The MapView is driven by the activity lifecycle: this call is matched by the onResume,
        // onPause and onDestroy overrides below.
        mapView.onCreate(savedInstanceState);
        // The map arrives later through onMapReady; until then googleMap is null and no markers
        // can be placed.
        mapView.getMapAsync(this);

        recycleview_over_speed_details.setHasFixedSize(true);
        recycleview_over_speed_details.setLayoutManager(new LinearLayoutManager(this));

        overSpeedService = new GetOverSpeedDetailsService(this, this);
        // The progress dialog stays up until one of the two service callbacks dismisses it.
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
        overSpeedService.getResponse(getIntent().getStringExtra("orderId"));


        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details tab shows the list and hides the map, and the two underline views
                // mark which tab is active; the map tab below does the reverse.
                layout_map.setVisibility(View.GONE);
                recycleview_over_speed_details.setVisibility(View.VISIBLE);
                view_details.setVisibility(View.VISIBLE);
                view_map.setVisibility(View.INVISIBLE);
            }
        });


        linear_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_map.setVisibility(View.VISIBLE);
                recycleview_over_speed_details.setVisibility(View.GONE);
                view_details.setVisibility(View.INVISIBLE);
                view_map.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onGetOverSpeedDetailsFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onGetOverSpeedDetailsSuccess(GetOverSpeedDetailsResponse getOverSpeedDetailsResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (getOverSpeedDetailsResponse != null) {
            // An error code of 0 means success; any other code shows the server's error message
            // instead.
            if (getOverSpeedDetailsResponse.getErrorCode() == 0) {
                // Both lists are cleared together, so their indices stay aligned when another
                // response arrives.
                overSpeedDetailsList.clear();
                markersList.clear();
                if (getOverSpeedDetailsResponse.getOverSpeedDetailsData().getOverSpeedDetailsLists() != null) {
                    // An empty but non-null list does nothing further: no toast, no adapter and no
                    // address lookup.
                    if (getOverSpeedDetailsResponse.getOverSpeedDetailsData().getOverSpeedDetailsLists().size() > 0) {
                        for (OverSpeedDetailsList list : getOverSpeedDetailsResponse.getOverSpeedDetailsData().getOverSpeedDetailsLists()) {
                            overSpeedDetailsList.add(list);
                            locationsBuilder.append(list.getLatitude() + "," + list.getLongitude());
                            locationsBuilder.append("|");
                            // A marker is placed when both coordinates are non-null and either is non-zero.
                            // For example, latitude 0 with longitude 77.5 still gets one.
                            if (googleMap != null && list.getLatitude() != null && list.getLongitude() != null && (!(list.getLatitude() == 0) || !(list.getLongitude() == 0))) {
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(list.getLatitude(), list.getLongitude()))
                                        .title(list.getAlertValue() + " km/hr")
                                        .snippet(AppUtils.millisecToDateFormat(list.getAlertDateTime()));
                                Marker pinMarker = googleMap.addMarker(markerOptions);
                                markersList.add(pinMarker);

                                // The same gesture settings are applied again for every marker
                                // placed.
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                googleMap.getUiSettings().setZoomControlsEnabled(false);
                            } else { // no location for this entry: hide the options and keep marker positions aligned with the list
                                // A null marker keeps the slot for this alert, so positions in
                                // markersList still match the list; hiding the tab row leaves only
                                // the list view in use.
                                markersList.add(null);
                                linear_options.setVisibility(View.GONE);
                            }
                        }

                        // The camera goes to the first alert at zoom 8, checking only that its
                        // coordinates are non-null, not whether they are zero.
                        if (googleMap != null && overSpeedDetailsList.size() > 0 && overSpeedDetailsList.get(0).getLatitude() != null && overSpeedDetailsList.get(0).getLongitude() != null) {
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(overSpeedDetailsList.get(0).getLatitude(), overSpeedDetailsList.get(0).getLongitude()))
                                    .zoom(8).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }


                        // A new adapter is built for each response; the addresses it shows are
                        // filled in later by refreshlist.
                        overSpeedAdapter = new OverSpeedDetailsAdapter(this, overSpeedDetailsList, originAddresses);
                        recycleview_over_speed_details.setAdapter(overSpeedAdapter);
                        overSpeedAdapter.SetOnItemClickListener(new OverSpeedDetailsAdapter.OnClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A marker exists at this position only for a located alert added
                                // while the map was ready. This ensures the marker is non-null before
                                // showInfoWindow is called.
                                if (googleMap != null && getMarkersList(ActivityOverSpeedDetails.this).get(position) != null) {
                                    layout_map.setVisibility(View.VISIBLE);
                                    recycleview_over_speed_details.setVisibility(View.GONE);
                                    view_details.setVisibility(View.INVISIBLE);
                                    view_map.setVisibility(View.VISIBLE);
                                    getMarkersList(ActivityOverSpeedDetails.this).get(position).showInfoWindow();
                                    // The tapped alert's position is used for the camera, the same
                                    // position its marker was placed at.
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(new LatLng(overSpeedDetailsList.get(position).getLatitude(), overSpeedDetailsList.get(position).getLongitude()))
                                            .zoom(8).build();
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                }
                            }
                        });

                        // Runs after the adapter exists, because the address reply calls
                        // overSpeedAdapter.refreshlist.
                        getDistanceInfo(locationsBuilder.toString());
                    }
                } else {
                    // Shown only when the alert list itself is null.
                    AppUtils.showToast(getApplicationContext(), getString(R.string.no_data_found));
                }
            } else {
                AppUtils.showToast(getApplicationContext(), getOverSpeedDetailsResponse.getErrorMessage());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        // Every item is reported as handled; only the up arrow triggers an action.
        return true;
    }

    public static List<Marker> getMarkersList(ActivityOverSpeedDetails details) {
        // Static accessor that returns the activity's own list, not a copy, so callers read the
        // live marker slots.
        return details.markersList;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only responses handled after this point can place markers.
        this.googleMap = googleMap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, and on destroy it is released before
        // the activity is.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }

}
