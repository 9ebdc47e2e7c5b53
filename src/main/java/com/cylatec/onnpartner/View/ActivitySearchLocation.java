/*
 * Lets the user pick an address by panning a map: each time the camera stops, its center is
 * reverse-geocoded. Two lookups run on that point: an on-device service answering through
 * AddressResultReceiver, and a web geocoding call whose answer is shown in adressText and saved to
 * shared preferences. Fused location updates, started by Splashtask once the device's location
 * settings pass, move the camera to the first fix after location_flag is cleared. The address card
 * opens Places autocomplete, and the chosen place is geocoded and the camera moved to it. The
 * fields location, mLastLocation, center and location_flag are shared across these callbacks.
 * mGoogleMap stays null until onMapReady runs.
 */
package com.cylatec.onnpartner.View;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.GetLocationResponseList;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.FetchAddressIntentService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CustomMapView;
import com.cylatec.onnpartner.Utils.RestUtilLocation;
import com.cylatec.onnpartner.Utils.RetrofitGetCallClient;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Implements many listener interfaces, but the map's idle handling is the anonymous listener
 * installed in stupMap, not this class's own onCameraIdle, which has no body.
 */
public class ActivitySearchLocation extends BaseActivity  implements
        View.OnClickListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.mapView)
    public CustomMapView mapView;
    @Bind(R.id.adressText)
    public TextView adressText;
    @Bind(R.id.my_location)
    public LinearLayout my_location;
    @Bind(R.id.linear_done)
    public LinearLayout linear_done;
    @Bind(R.id.cardview_address)
    public CardView cardview_address;
    /**
     * The point being looked up: the camera-idle listener overwrites its latitude and longitude
     * with center, and it is then handed to FetchAddressIntentService and to the web lookup.
     */
    private Location mLastLocation;

    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));
    /**
     * Null until onMapReady. stupMap, onLocationChanged and AddressResultReceiver call methods on
     * it directly.
     */
    public GoogleMap mGoogleMap = null;
    /**
     * While false, the next fix delivered to onLocationChanged moves the camera, and the flag is
     * then set true. getmylocation and the settings-dialog result reset it to false so the camera
     * follows the next fix again.
     */
    public boolean location_flag;
    /**
     * Read once in onCreate and consulted only when the settings dialog returns, to choose between
     * restarting updates and asking for a Play services update.
     */
    public int playServicesStatus;
    public Intent storeIntent;
    private Location location = null;
    private GoogleApiClient googleApiClient = null;

    /**
     * Camera target saved at the last idle. It is null until the idle listener first runs, and the
     * lookups read it right after it is set.
     */
    private LatLng center;
    private LocationRequest locationRequest = null;
    /**
     * One request code shared by the requests in onMapReady, the idle listener and getmylocation.
     * onRequestPermissionsResult treats them all the same way.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 200;

    /**
     * Keeps the autocomplete result apart from the settings-resolution result, which uses request
     * code 1000.
     */
    private static final int REQUEST_SELECT_PLACE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        // Binding must come before setSupportActionBar, since mToolbar and toolbar_title are null
        // until bound.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.search_location));
        }
        // Both start with latitude and longitude 0.0. onLocationChanged copies each fix into the
        // location field. stupMap and the permission-grant path
        // aim the camera at whatever it holds.
        location = new Location(LocationManager.GPS_PROVIDER);
        mLastLocation = new Location(LocationManager.GPS_PROVIDER);

        String apiKey = "YOUR_GOOGLE_API_KEY";

        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }
        try {
            // The MapView has to receive savedInstanceState in onCreate before getMapAsync. It is
            // resumed in this activity's onResume.
            mapView = (CustomMapView) findViewById(R.id.mapView);
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The status is kept for onActivityResult.
        playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());

        // The client carries the LocationServices API. Splashtask's settings check and the request
        // for updates both go through it, and onDestroy disconnects it.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();

        locationRequest = LocationRequest.create();
        // High accuracy with a 30 000 ms interval. The fastest interval of 5 000 ms lets fixes
        // come sooner when other clients are already receiving them.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        // Runs the settings check at startup, so updates begin without waiting for a button press.
        Splashtask();

        // All three views send their clicks to onClick, which tells them apart by view id.
        cardview_address.setOnClickListener(this);
        linear_done.setOnClickListener(this);
        my_location.setOnClickListener(this);
    }

    /**
     * Interface stubs with no body. The only reaction to camera movement in this class is the idle
     * listener set in stupMap.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
    }

    @Override
    public void onCameraMove() {
    }

    @Override
    public void onCameraMoveCanceled() {
    }


    /**
     * Checks the device's location settings against locationRequest. On SUCCESS it starts fused
     * updates delivered to onLocationChanged. On RESOLUTION_REQUIRED it shows the system dialog
     * with request code 1000, whose answer comes back in onActivityResult.
     * SETTINGS_CHANGE_UNAVAILABLE leaves things as they are.
     */
    private void Splashtask() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Asks the settings dialog to be shown without an option for the user to stop it appearing
        // in future.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        // On Android 6.0 and later, updates are requested only when both coarse
                        // and fine permissions are held. Below that, runtime permissions do not
                        // exist and the request goes straight through. On 6.0 and later, if either
                        // permission is missing, no updates start.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        {
                            LocationServices.FusedLocationApi.requestLocationUpdates(getGoogleApiClient(ActivitySearchLocation.this),
                                    getLocationRequest(ActivitySearchLocation.this), ActivitySearchLocation.this);
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            LocationServices.FusedLocationApi.requestLocationUpdates(getGoogleApiClient(ActivitySearchLocation.this),
                                    getLocationRequest(ActivitySearchLocation.this), ActivitySearchLocation.this);
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(ActivitySearchLocation.this, 1000);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets each lifecycle call from its activity: resume after super here, pause
        // before super, and destroy before super.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while the client is connected, then the client is disconnected
        // before the map view is torn down.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is stored, but the camera moves only once per reset of location_flag. For
        // example, with the flag false, a fix at 12.9, 77.6 animates the camera there at zoom 12
        // and sets the flag. Later fixes only replace location.
        this.location = location;
        if (!location_flag) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            location_flag = true;
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The permission request is asynchronous. If neither location permission is held yet, the
        // stupMap call below returns at once, and the grant path calls it again.
        if (ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivitySearchLocation.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }

        mapView.init(googleMap);
        mGoogleMap = googleMap;
        // Applies the JSON style stored in the raw resource style_map.
        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_map));
        // stupMap is called here and again when a location permission is granted, so the
        // camera-idle listener is installed once a permission is held.
        stupMap(location.getLatitude(),location.getLongitude());
        // Returning true consumes marker taps, which suppresses the map's default tap behavior of
        // centering the camera and opening an info window.
        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // Only the first result is read. An empty array, as when the request is cancelled,
            // falls through to the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The camera can only be set up once onMapReady has stored the map.
                if (mGoogleMap != null) {
                    stupMap(location.getLatitude(), location.getLongitude());
                }
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With GPS on, the camera goes to the latest fix, which is still 0.0, 0.0 if none
                // has arrived. With GPS off, Splashtask runs again so the settings dialog can ask
                // the user to turn it on.
                boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps_enabled) {
                    try {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
                        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                   Splashtask();
                }
            } else {
                Toast.makeText(getApplicationContext(),getString(R.string.allow_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Needs fine or coarse permission; with neither, it returns before moving the camera or
     * installing the idle listener. It turns on the my-location layer but hides its built-in
     * button, and moves the camera to lat, lng at zoom 12.
     */
    public void stupMap(Double lat,Double lng) {
        if (ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        }else{
            return;
        }
        LatLng latLng = new LatLng(lat, lng);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Setting the listener replaces any earlier one, so calling stupMap more than once does
        // not stack listeners.
        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // center is saved first because every branch below reads it back through
                // getCenter.
                setCenter(ActivitySearchLocation.this, mGoogleMap.getCameraPosition().target);
                // On 6.0 and later without coarse permission, it asks for it and skips the lookup.
                // On 6.0 and later with permission, it looks up the address if online. Below 6.0,
                // the GPS provider must also be on, or Splashtask runs instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&& ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(ActivitySearchLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);


                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        adressText.setText(getString(R.string.fetching_location));
                        // The center is copied into the shared mLastLocation. Both the web lookup
                        // and the intent service then use it, and each may write adressText, so
                        // whichever answers last is what the user sees.
                        getLastLocation(ActivitySearchLocation.this).setLatitude(getCenter(ActivitySearchLocation.this).latitude);
                        getLastLocation(ActivitySearchLocation.this).setLongitude(getCenter(ActivitySearchLocation.this).longitude);

                        fetchCityNameUsingGoogleMap(getLastLocation(ActivitySearchLocation.this).getLatitude(), getLastLocation(ActivitySearchLocation.this).getLongitude());
                        startIntentService();

                    } else {
                        // Offline, the progress dialog is dismissed, gestures are turned back on
                        // and the user is asked to enter a location.
                        AppUtils.dismissCustomProgress(mCustomProgressDialog);
                        mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                        mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                        mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

                        adressText.setText(getString(R.string.enter_location));
                    }
                } else{
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gps_enabled) {
                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            adressText.setText(getString(R.string.fetching_location));
                            getLastLocation(ActivitySearchLocation.this).setLatitude(getCenter(ActivitySearchLocation.this).latitude);
                            getLastLocation(ActivitySearchLocation.this).setLongitude(getCenter(ActivitySearchLocation.this).longitude);

                            fetchCityNameUsingGoogleMap(getLastLocation(ActivitySearchLocation.this).getLatitude(), getLastLocation(ActivitySearchLocation.this).getLongitude());
                            startIntentService();
                        } else {
                            AppUtils.dismissCustomProgress(mCustomProgressDialog);
                            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

                            adressText.setText(getString(R.string.enter_location));
                        }
                    }else {
                    runSplashtask(ActivitySearchLocation.this);
                    }
                }



            }


        });


    }

    /**
     * Handles the my-location button. With permission and network, it reruns the settings check
     * and clears location_flag so the next fix recenters the camera. Offline, it only dismisses
     * the progress dialog. Without coarse permission on 6.0 and later, it asks for it.
     */
    private void getmylocation() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);


            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (AppUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        Splashtask();
                        // The flag is cleared after Splashtask returns; updates arrive later, so
                        // it is already false by the next fix.
                        location_flag = false;
                    }
                    else {
                        AppUtils.dismissCustomProgress(mCustomProgressDialog);
                    }
            }else {
                if (AppUtils.isNetworkAvailable(getApplicationContext()))
                {
                Splashtask();
                    location_flag = false;
            }else {
                    AppUtils.dismissCustomProgress(mCustomProgressDialog);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCameraIdle() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed above already saves false under this key, so navigating up saves it twice.
        ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.CUSTOMER_SELECTED_ADDRESS_STATUS);

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back marks the selection as not made. Leaving through the done button calls
        // only finish, so whatever the last lookup saved is kept.
        ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), false, ManageSharedPreferences.CUSTOMER_SELECTED_ADDRESS_STATUS);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardview_address:
                // Autocomplete needs the network, so offline taps only show a toast.
                if (AppUtils.isNetworkAvailable(this)) {
                    getPlacesAutoComplete();
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.internet_connectivity));
                }
                break;
            case R.id.linear_done:
                finish();
                break;
            case R.id.my_location:
                getmylocation();
                break;

        }

    }

    private void getPlacesAutoComplete() {
        // LAT_LNG must be among the fields, because onActivityResult reads the place's
        // coordinates.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("IN")
                .build(getApplicationContext());
        startActivityForResult(intent, REQUEST_SELECT_PLACE);

    }

    /**
     * Builds the geocoding query and enqueues it asynchronously. In the callback, it shows and
     * saves a formatted address, and saves city, state and postal code when a result's first type
     * is postal_code. Any exception, while building the call or in the callback, is only logged.
     */
    public void fetchCityNameUsingGoogleMap(double lati, double longi) {
        try {
            Map<String, String> data = new HashMap<>();
            // Doubles are joined with a comma, for example 12.97 and 77.59 become "12.97,77.59".
            data.put("latlng", lati + "," + longi);
            data.put("sensor", "true");
            data.put("key", "YOUR_GOOGLE_API_KEY");
            RetrofitGetCallClient retrofitGetCallClient = RestUtilLocation.getInstance().getRetrofit().create(RetrofitGetCallClient.class);
            retrofitGetCallClient.getLocationInfo(data).enqueue(new Callback<GetLocationResponseList>() {
                @Override
                public void onResponse(Response<GetLocationResponseList> response, Retrofit retrofit) {
                    try {
                        // A null body throws inside the try and is only logged; nothing is shown.
                        if (response != null && (response.body().getLocationResultsList() != null) && (response.body().getLocationResultsList()).size() > 0) {
                            // Each result is visited. Those whose first type is postal_code set
                            // the address status to true and save their locality, state and postal
                            // code. Later matching results overwrite the same keys.
                            for (int i = 0; i < response.body().getLocationResultsList().size(); i++) {
                                // Only the first entry of each result's types list is compared.
                                String str_types = response.body().getLocationResultsList().get(i).getTypes().get(0);

                                if (str_types.equalsIgnoreCase("postal_code")) {
                                    ManageSharedPreferences.newInstance().saveBoolean(ActivitySearchLocation.this, true, ManageSharedPreferences.CUSTOMER_SELECTED_ADDRESS_STATUS);

                                    for (int j = 0; j < response.body().getLocationResultsList().get(i).getLocationAddressComponentList().size(); j++) {
                                        String str_localtype = response.body().getLocationResultsList().get(i).getLocationAddressComponentList().get(j).getTypes().get(0);
                                        if (str_localtype.equalsIgnoreCase("locality")) {
                                            ManageSharedPreferences.newInstance().saveString(ActivitySearchLocation.this.getApplicationContext(), response.body().getLocationResultsList().get(i).getLocationAddressComponentList().get(j).getLong_name(), ManageSharedPreferences.USER_ADDRESS_SELECTED_CITY);
                                        }
                                        if (str_localtype.equalsIgnoreCase("administrative_area_level_1")) {
                                            ManageSharedPreferences.newInstance().saveString(ActivitySearchLocation.this.getApplicationContext(), response.body().getLocationResultsList().get(i).getLocationAddressComponentList().get(j).getLong_name(), ManageSharedPreferences.USER_ADDRESS_SELECTED_STATE);
                                        }
                                        if (str_localtype.equalsIgnoreCase("postal_code")) {
                                            ManageSharedPreferences.newInstance().saveString(ActivitySearchLocation.this.getApplicationContext(), response.body().getLocationResultsList().get(i).getLocationAddressComponentList().get(j).getLong_name(), ManageSharedPreferences.USER_ADDRESS_SELECTED_POSTAL_CODE);
                                        }
                                    }
                                }
                                // The text and saved address always come from the first result,
                                // whatever result the loop is on, so they are written once per
                                // result with the same value.
                                adressText.setText(response.body().getLocationResultsList().get(0).getFormatted_address());
                                ManageSharedPreferences.newInstance().saveString(ActivitySearchLocation.this.getApplicationContext(), response.body().getLocationResultsList().get(0).getFormatted_address(), ManageSharedPreferences.USER_ADDRESS_SELECTED_ADDRESS);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On failure nothing changes, so adressText keeps the text it last showed.
                @Override
                public void onFailure(Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Has FetchAddressIntentService reverse-geocode the picked point (mLastLocation) on the device;
     * AddressResultReceiver shows the answer, and falls back to the web lookup on a geocoder error.
     */
    private void startIntentService() {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // The Handler is created on the thread that calls startIntentService, which is where
        // onReceiveResult will then run. The two extra keys are the names the service is handed.
        intent.putExtra("moblie.bikerenterz.RECEIVER", new AddressResultReceiver(new Handler()));
        intent.putExtra("moblie.bikerenterz.LOCATION_DATA_EXTRA", mLastLocation);
        startService(intent);
    }

    /**
     * Receives address lookup results, shows the address and re-enables map gestures.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            // Result code 0 shows the address string. Code 1 only dismisses progress and
            // re-enables gestures. Code 2 first retries with the web lookup on mLastLocation, then
            // does the same. Any other code also re-enables gestures.
            if (resultCode == 0) {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                String mAddressoutput = resultData.getString("moblie.bikerenterz.RESULT_DATA_KEY");
                adressText.setText(mAddressoutput);
            } else if (resultCode == 1) {
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

            } else if (resultCode == 2) {
                // mLastLocation still holds the map center copied in just before the service was
                // started.
                fetchCityNameUsingGoogleMap(getLastLocation(ActivitySearchLocation.this).getLatitude(), getLastLocation(ActivitySearchLocation.this).getLongitude());

                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            }
            else if (resultCode == 2) {
                fetchCityNameUsingGoogleMap(getLastLocation(ActivitySearchLocation.this).getLatitude(), getLastLocation(ActivitySearchLocation.this).getLongitude());

                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            } else{
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
                mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            }
        }
    }


    /**
     * Static accessors that take the activity as their argument. The anonymous callbacks use them
     * to reach its private state.
     */
    public static LocationRequest getLocationRequest(ActivitySearchLocation aThis) {
        return aThis.locationRequest;
    }

    public static Location getLastLocation(ActivitySearchLocation aThis) {
        return aThis.mLastLocation;
    }

    public static LatLng getCenter(ActivitySearchLocation aThis) {
        return aThis.center;
    }


    /**
     * Stores center and returns the same value unchanged.
     */
    public static LatLng setCenter(ActivitySearchLocation aThis, LatLng center) {
        aThis.center = center;
        return center;
    }


    public static void runSplashtask(ActivitySearchLocation activitySearchLocation) {
        activitySearchLocation.Splashtask();
    }

    public static GoogleApiClient getGoogleApiClient(ActivitySearchLocation aThis) {

        return aThis.googleApiClient;
    }


    /**
     * Code 1000 is the location-settings dialog. If the user accepts and Play services are usable,
     * Splashtask runs again, now expecting SUCCESS so updates start, and the camera is set to
     * follow the next fix. If Play services need an update, a dialog that cannot be cancelled
     * offers the store and then closes this screen. If the user declines, nothing happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (playServicesStatus == ConnectionResult.SUCCESS) {
                    try {
                        Splashtask();
                        location_flag = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (playServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    Dialog dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.update_play_service)).setCancelable(false)
                            .setPositiveButton(getString(R.string.update_play_service_title), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en"));
                                    startActivity(storeIntent);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                    dialog.show();
                }

            }
        } else if (requestCode == REQUEST_SELECT_PLACE && resultCode == Activity.RESULT_OK) {
            // The place's coordinates feed the web lookup, which fills adressText and the saved
            // city, state, postal code and address.
            Place place = Autocomplete.getPlaceFromIntent(intent);
            fetchCityNameUsingGoogleMap(place.getLatLng().latitude,place.getLatLng().longitude);
            // Only a map that is ready (onMapReady) has a camera to move.
            if (mGoogleMap != null) {
            // If stupMap has installed the idle listener, the camera stopping here runs both
            // center lookups again on the same point.
            LatLng latLng = new LatLng(place.getLatLng().latitude,place.getLatLng().longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
           mGoogleMap .animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }


}
