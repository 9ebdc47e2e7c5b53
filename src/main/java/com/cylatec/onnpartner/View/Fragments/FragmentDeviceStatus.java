/*
 * Shows the GPS status of one vehicle, as a panel of text details or as a map with a marker,
 * chosen by str_status_location. A response arrives through createInstance, which keeps it in a
 * field and also serializes it into the arguments, and onCreateView restores it from there when
 * the field is empty. onCreateView then binds the views and fills them through setData, and
 * onMapReady later centres the camera on the stored position and adds the marker. A tap on refresh
 * asks the service again; a good answer replaces gpsStatusResponse, refills the text and moves the
 * camera and marker once the map and marker exist.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.ui.IconGenerator;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetGPSStatusForBikesService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.CustomMapView;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class FragmentDeviceStatus extends Fragment implements OnMapReadyCallback, GetGPSStatusForBikesService.OnGetGPSStatusForBikesListener {
    //reg_no to get gps status
    public String param_reg_no;
    /**
     * Assigned in onCreateView. Its lifecycle is forwarded from onResume, onPause and
     * onDestroyView, each of which skips a null view.
     */
    private CustomMapView mapView;
    public View rootView;
    /**
     * Stays null until onMapReady runs, so a refresh answer that comes earlier updates only the
     * text.
     */
    public GoogleMap mGoogleMap = null;
    /**
     * Created once in onMapReady and afterwards only moved by a successful refresh.
     */
    public Marker marker;
    public GetGPSStatusForBikesService gpsStatusService;
    /**
     * Read by setData and onMapReady, so it must hold non-null data before either runs.
     */
    public GetGPSStatusForBikesResponse gpsStatusResponse;
    public TextView lastReportedOnText, addressText, vehicleNoText, internalBatteryText, externalBatteryText, batterySourceText,
            ignitionText, currentSpeedText, imeiText;
    public LinearLayout internalBatteryFlagLayout, externalBatteryFlagLayout, batterySourceFlagLayout, refreshLayout, lastReportedFlagLayout;
    public LinearLayout lastReportedOnLayout, lastKnownLocationLayout, gpsDetailsLayout;
    public RelativeLayout mapLayout;
    /**
     * "status", in any letter case, shows the details panel; any other value, null included, shows
     * the map.
     */
    public String str_status_location;


    /**
     * The values are stored straight into fields, and as arguments for an instance the system
     * recreates. gpsStatusResponse must carry data, since onCreateView and onMapReady both read it.
     */
    public static Fragment createInstance(GetGPSStatusForBikesResponse gpsStatusResponse, String str_status_location, String param_reg_no) {
        FragmentDeviceStatus fragmentDeviceStatus = new FragmentDeviceStatus();
        fragmentDeviceStatus.gpsStatusResponse = gpsStatusResponse;
        fragmentDeviceStatus.str_status_location = str_status_location;
        fragmentDeviceStatus.param_reg_no = param_reg_no;
        Bundle arguments = new Bundle();
        arguments.putString("gpsStatusResponse", AppUtils.convertObjectToJson(gpsStatusResponse));
        arguments.putString("str_status_location", str_status_location);
        arguments.putString("param_reg_no", param_reg_no);
        fragmentDeviceStatus.setArguments(arguments);
        return fragmentDeviceStatus;
    }

    /**
     * Every row falls back to "Not Available" when its value is null. getData() itself is
     * dereferenced without a check, so callers pass only responses that carry data.
     */
    private void setData(GetGPSStatusForBikesResponse gpsStatusResponse) {
        if (gpsStatusResponse.getData().getDataTimeStamp() != null) {
            String dateString = AppUtils.convertLongDate(gpsStatusResponse.getData().getDataTimeStamp());
            lastReportedOnText.setText(dateString);
            // 86400000 * 2 is 172800000, which fits in an int, so the product does not overflow. A
            // report three days old gives about 259200000 ms, which is at least 172800000, so the
            // row and its flag are shown. A report one day old hides them. When the timestamp is
            // null, their visibility stays as the layout left it.
            long diff = System.currentTimeMillis() - gpsStatusResponse.getData().getDataTimeStamp();
            // 1 Day = 86400000 Milliseconds
            if (diff >= 86400000 * 2) {
                lastReportedOnLayout.setVisibility(View.VISIBLE);
                lastReportedFlagLayout.setVisibility(View.VISIBLE);
            } else {
                lastReportedOnLayout.setVisibility(View.GONE);
                lastReportedFlagLayout.setVisibility(View.GONE);
            }
        } else {
            lastReportedOnText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getAddress() != null) {
            addressText.setText("" + gpsStatusResponse.getData().getAddress());
        } else {
            addressText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getRegNo() != null) {
            vehicleNoText.setText("" + gpsStatusResponse.getData().getRegNo());
        } else {
            vehicleNoText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getDeviceBatteryVoltage() != null) {
            // Below 10 V the flag is shown: 9.8 shows it, while 12.4 and exactly 10 hide it. The
            // value is printed with a " V" suffix either way.
            if (gpsStatusResponse.getData().getDeviceBatteryVoltage() < 10) {
                //show flag
                internalBatteryFlagLayout.setVisibility(View.VISIBLE);
            } else {
                //hide flag
                internalBatteryFlagLayout.setVisibility(View.GONE);
            }
            internalBatteryText.setText("" + gpsStatusResponse.getData().getDeviceBatteryVoltage() + " V");

        } else {
            internalBatteryText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getBikeBatteryVoltage() != null) {
            if (gpsStatusResponse.getData().getBikeBatteryVoltage() < 10) {
                //show flag
                externalBatteryFlagLayout.setVisibility(View.VISIBLE);
            } else {
                //hide flag
                externalBatteryFlagLayout.setVisibility(View.GONE);
            }

            externalBatteryText.setText("" + gpsStatusResponse.getData().getBikeBatteryVoltage() + " V");
        } else {
            externalBatteryText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getIgnStatus() != null) {
            // Only "IGN ON", ignoring case, reads as ON; any other non-null text reads as OFF.
            // onMapReady picks the marker icon by the same rule.
            if (gpsStatusResponse.getData().getIgnStatus().equalsIgnoreCase("IGN ON")) {
                ignitionText.setText("ON");
            } else {
                ignitionText.setText("OFF");
            }
        } else {
            ignitionText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getCurrentSpeed() != null) {
            currentSpeedText.setText("" + gpsStatusResponse.getData().getCurrentSpeed() + " km/hr");
        } else {
            currentSpeedText.setText("Not Available");
        }

        if (gpsStatusResponse.getData().getImei() != null) {
            imeiText.setText("" + gpsStatusResponse.getData().getImei());
        } else {
            imeiText.setText("Not Available");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gps_details, container, false);
        // A recreated instance has only its arguments.
        if (gpsStatusResponse == null && getArguments() != null) {
            // Parses the JSON that createInstance built with AppUtils.convertObjectToJson back
            // into a response object.
            gpsStatusResponse = new Gson().fromJson(getArguments().getString("gpsStatusResponse"), GetGPSStatusForBikesResponse.class);
            str_status_location = getArguments().getString("str_status_location");
            param_reg_no = getArguments().getString("param_reg_no");
        }

        // A failure while setting up the map is only printed, and the rest of the view is still
        // built. The null checks in the lifecycle methods cover a mapView that was never assigned.
        try {
            mapView = (CustomMapView) rootView.findViewById(R.id.mapView);
            // The map view is resumed in this fragment's onResume so it renders inside it.
            // onMapReady is called later, once getMapAsync delivers the map.
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Results of refresh requests come back to this fragment through
        // onGetGPSStatusForBikesSuccess and onGetGPSStatusForBikesFailure.
        gpsStatusService = new GetGPSStatusForBikesService(getActivity(), this);

        lastReportedOnText = (TextView) rootView.findViewById(R.id.txt_last_reported_on);
        addressText = (TextView) rootView.findViewById(R.id.txt_address);
        vehicleNoText = (TextView) rootView.findViewById(R.id.txt_vehicle_no);
        internalBatteryText = (TextView) rootView.findViewById(R.id.txt_internal_battery);
        externalBatteryText = (TextView) rootView.findViewById(R.id.txt_external_battery);
        batterySourceText = (TextView) rootView.findViewById(R.id.txt_battery_source);
        ignitionText = (TextView) rootView.findViewById(R.id.txt_ignition_on_off);
        currentSpeedText = (TextView) rootView.findViewById(R.id.txt_current_speed);
        imeiText = (TextView) rootView.findViewById(R.id.txt_imei_number);


        internalBatteryFlagLayout = (LinearLayout) rootView.findViewById(R.id.linear_flag_internal_battery);
        externalBatteryFlagLayout = (LinearLayout) rootView.findViewById(R.id.linear_flag_external_battery);
        batterySourceFlagLayout = (LinearLayout) rootView.findViewById(R.id.linear_flag_battery_source);
        refreshLayout = (LinearLayout) rootView.findViewById(R.id.linear_refresh);
        mapLayout = (RelativeLayout) rootView.findViewById(R.id.layout_map);
        gpsDetailsLayout = (LinearLayout) rootView.findViewById(R.id.linear_gps_details);
        lastReportedFlagLayout = (LinearLayout) rootView.findViewById(R.id.linear_flag_last_reported_on);
        lastReportedOnLayout = (LinearLayout) rootView.findViewById(R.id.linear_txt_last_reported_on);
        lastKnownLocationLayout = (LinearLayout) rootView.findViewById(R.id.linear_last_known_location);

        // A stored level of 240 or more shows the last-known-location row; a level of 200, for
        // example, hides it.
        long level = ManageSharedPreferences.newInstance().getLong(getActivity(), ManageSharedPreferences.KEY_USER_LEVEL);
        if (level >= 240L) {
            lastKnownLocationLayout.setVisibility(View.VISIBLE);
        } else {
            lastKnownLocationLayout.setVisibility(View.GONE);
        }

        if (str_status_location != null && str_status_location.equalsIgnoreCase("status")) {
            mapLayout.setVisibility(View.GONE);
            gpsDetailsLayout.setVisibility(View.VISIBLE);

        } else {
            mapLayout.setVisibility(View.VISIBLE);
            gpsDetailsLayout.setVisibility(View.GONE);
        }

        // This must follow the findViewById calls above, since setData writes into those views.
        setData(gpsStatusResponse);

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request uses param_reg_no, which comes from createInstance or from the
                // restored arguments.
                gpsStatusService.getResponse(param_reg_no);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause, the reverse of the order used in
        // onResume.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed together with the fragment's view, because onCreateView
        // creates a new one each time.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onGetGPSStatusForBikesSuccess(GetGPSStatusForBikesResponse getGPSStatusForBikesResponse) {
        // A null response is ignored. A non-zero error code shows the server's message as a toast
        // and keeps the old data. Error code 0 without data changes nothing.
        if (getGPSStatusForBikesResponse != null) {
            if (getGPSStatusForBikesResponse.getErrorCode() == 0) {
                if (getGPSStatusForBikesResponse.getData() != null) {
                    // The new response is stored so that later reads, such as a recreated map in
                    // onMapReady, use the newest position.
                    gpsStatusResponse = getGPSStatusForBikesResponse;
                    setData(getGPSStatusForBikesResponse);
                    LatLng latLng = new LatLng(getGPSStatusForBikesResponse.getData().getLatitude(), getGPSStatusForBikesResponse.getData().getLongitude());
                    // The refresh uses zoom 12, wider than the zoom 15 that onMapReady uses on
                    // first display.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(12)
                            .build();
                    // Before the map is ready only the text is updated, and the next onMapReady
                    // places the marker from the stored response.
                    if (mGoogleMap != null && marker != null) {
                        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        marker.setPosition(latLng);
                    }
                }

            } else {
                AppUtils.showToast(getActivity(), getGPSStatusForBikesResponse.getErrorMessage());
            }
        }
    }

    /**
     * A failed request leaves the shown data and the map unchanged.
     */
    @Override
    public void onGetGPSStatusForBikesFailure(Throwable error) {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e("map", "ready");
        mapView.init(googleMap);
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
        mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);


        // The camera is centred on the position of the response stored when the fragment was
        // created or last refreshed.
        LatLng latLng = new LatLng(gpsStatusResponse.getData().getLatitude(), gpsStatusResponse.getData().getLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(15)
                .build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        IconGenerator iconGenerator = new IconGenerator(getActivity());
        iconGenerator.setColor(Color.parseColor("#EF7F1B"));

        // The icon background follows the ignition state, and a null status gets the off icon.
        if (gpsStatusResponse.getData().getIgnStatus() != null) {
            if (gpsStatusResponse.getData().getIgnStatus().equalsIgnoreCase("IGN ON")) {
                iconGenerator.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_gpsiconon));
            } else {
                iconGenerator.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_gpsiconoff));
            }
        } else {
            iconGenerator.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_gpsiconoff));
        }
        iconGenerator.setTextAppearance(getActivity(), R.style.t4_common_txt_style_white);


        // The marker is kept in a field so that onGetGPSStatusForBikesSuccess can move it instead
        // of adding another one.
        marker = mGoogleMap.addMarker(new MarkerOptions().
                position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())));
    }
}
