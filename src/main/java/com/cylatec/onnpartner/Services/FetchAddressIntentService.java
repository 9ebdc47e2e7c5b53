/*
 * Turns a Location into a street address on the IntentService worker thread and reports it to a
 * ResultReceiver passed in the start intent. onHandleIntent reads the receiver and location extras
 * and asks the platform Geocoder for one address. Every outcome goes through
 * deliverResultToReceiver with a result code: 0 when an address is found, 1 for a missing location
 * or no match, 2 when the geocoder throws. The receiver must be set before any delivery, so
 * onHandleIntent reads it first and returns early when it is absent.
 */
package com.cylatec.onnpartner.Services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.cylatec.onnpartner.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    private static final String TAG = "FetchAddressIS";
    /**
     * Set from each incoming intent before any delivery, so deliverResultToReceiver always sends
     * to the receiver of the intent being handled.
     */
    private ResultReceiver mReceiver;

    public FetchAddressIntentService() {
        super(TAG);
    }

    /**
     * The three bundle keys are the contract with the receiver, which must read the same string
     * keys. City and country are empty strings on every error path.
     */
    private void deliverResultToReceiver(int resultCode, String message, String city, String country) {
        Bundle bundle = new Bundle();
        bundle.putString("moblie.bikerenterz.RESULT_DATA_KEY", message);
        bundle.putString("moblie.bikerenterz.RESULT_DATA_CITY", city);
        bundle.putString("moblie.bikerenterz.RESULT_DATA_COUNTRY", country);
        mReceiver.send(resultCode, bundle);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onHandleIntent(Intent intent) {
        try {
            String errorMessage = "";
            // Without a receiver nothing can be reported, so the intent is only logged and
            // ignored.
            mReceiver = intent.getParcelableExtra("moblie.bikerenterz.RECEIVER");
 
            if (mReceiver == null) {
                Log.e(TAG, "No receiver received. There is nowhere to send the results.");
                return;
            }
 
            Location location = intent.getParcelableExtra("moblie.bikerenterz.LOCATION_DATA_EXTRA");
 
            if (location == null) {
                errorMessage = getString(R.string.no_location_data_provided);
                Log.e(TAG, errorMessage);
                deliverResultToReceiver(1, errorMessage, "", "");
                return;
            }

            // With the default locale, the returned address lines follow the device's language
            // settings.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            List<Address> addresses = null;
 
            try {
                Log.e(TAG+"tag", ". Latitude = " +
                    location.getLatitude() + ", Longitude = " +
                    location.getLongitude());
                // maxResults of 1 limits the lookup to at most one address, so only
                // addresses.get(0) is ever read below.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException ioException) {
                errorMessage = getString(R.string.service_not_available);
                Log.e(TAG, errorMessage, ioException);
                deliverResultToReceiver(2, errorMessage, "", "");
                return;
            } catch (IllegalArgumentException illegalArgumentException) {
                errorMessage = getString(R.string.invalid_lat_long_used);
                Log.e(TAG, errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
                deliverResultToReceiver(2, errorMessage, "", "");
                return;
            }
 
            if (addresses == null || addresses.size() == 0) {
                // A geocoder exception has already returned with its own result, so the message
                // here is the no-address one.
                if (errorMessage.isEmpty()) {
                    errorMessage = getString(R.string.no_address_found);
                    Log.e(TAG, errorMessage);
                }
                deliverResultToReceiver(1, errorMessage, "", "");
            } else {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();

                for (int i = 0; i <  address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                Log.i(TAG, getString(R.string.address_found));
                // The message is the first two address lines joined by a comma, or the first line
                // alone when there is no second. Locality and
                // country name come straight from the Address and can be null.
                deliverResultToReceiver(0,
                    address.getAddressLine(0) + (address.getAddressLine(1) != null ? "," + address.getAddressLine(1) : "") ,address.getLocality(),address.getCountryName());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
