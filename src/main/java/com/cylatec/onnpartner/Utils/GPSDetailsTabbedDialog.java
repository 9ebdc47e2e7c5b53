/*
 * Dialog with a tab strip over a ViewPager that shows GPS details for one bike. onCreateView picks
 * the pages: the user level in shared preferences and whether the response carries non-zero
 * coordinates decide between a status page alone or a status page plus a location page. Each page
 * is a FragmentDeviceStatus built from the same response and bike id, with "status" or "location"
 * as its mode.
 */
package com.cylatec.onnpartner.Utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.Adapters.GPSDetailsCustomAdapter;
import com.cylatec.onnpartner.View.Fragments.FragmentDeviceStatus;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * Suppresses the lint check against fragments with a non-default constructor; onSaveInstanceState
 * stores nothing, so a dialog recreated through the no-argument constructor has null fields.
 */
@SuppressLint("ValidFragment")
public class GPSDetailsTabbedDialog extends DialogFragment {

    public GetGPSStatusForBikesResponse statusResponse;
    public String bikeId;


    public TabLayout tabLayout;
    public ViewPager viewPager;

    public GPSDetailsTabbedDialog(){

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Requesting the no-title feature before inflating keeps the dialog window free of a title
        // bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.dialog_gps_details, container, false);

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.masterViewPager);

        // Pages live inside the dialog, so they are managed by the child fragment manager.
        GPSDetailsCustomAdapter adapter = new GPSDetailsCustomAdapter(getChildFragmentManager());

        // With a level of 240 or more, a response holding both coordinates gets two tabs; with a
        // level of 100, only the status tab is added.
        if(ManageSharedPreferences.newInstance().getLong(getActivity(), ManageSharedPreferences.KEY_USER_LEVEL)
                >=  240L){

            if (statusResponse != null && statusResponse.getData() != null) {
                // Both coordinates must be non-zero, so a latitude of exactly 0 with any longitude
                // leaves only the status tab.
                if(statusResponse.getData().getLatitude() != 0D &&
                        statusResponse.getData().getLongitude() != 0D){
                    adapter.addFragment(
                            "Current Device Status",
                            FragmentDeviceStatus.createInstance(statusResponse, "status", bikeId)
                    );

                    adapter.addFragment(
                            "Current Location",
                            FragmentDeviceStatus.createInstance(statusResponse, "location", bikeId));

                }
                else{
                    adapter.addFragment(
                            "Current Device Status",
                            FragmentDeviceStatus.createInstance(statusResponse, "status", bikeId)
                    );
                }

            }


        } else {

            if (statusResponse != null && statusResponse.getData() != null) {
                adapter.addFragment(
                        "Current Device Status",
                        FragmentDeviceStatus.createInstance(statusResponse, "status", bikeId)
                );


            }
        }

        // The adapter is attached before the tab layout is linked, so the tabs are built from the
        // pages already added.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        return rootView;

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The only place the fields are set; onCreateView adds no tab when statusResponse is null.
     */
    public GPSDetailsTabbedDialog(GetGPSStatusForBikesResponse body, String bikeId) {
        this.statusResponse = body;
        this.bikeId = bikeId;

    }
}
