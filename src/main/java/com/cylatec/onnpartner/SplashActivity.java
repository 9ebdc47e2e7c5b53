/*
 * Startup runs in a fixed order: the location permission, then one location fix saved to
 * preferences as text, then, for a signed-in user, a server session check. The callbacks of that
 * check pick the next screen. Every exit goes through open, which finishes this activity.
 */
package com.cylatec.onnpartner;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;

import com.cylatec.onnpartner.Model.VerifySessionResponse;
import com.cylatec.onnpartner.Services.VerifySessionService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.PermissionUtil;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.LoginActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * The launcher: stores where the device starts from (Home looks for the nearest station with it),
 * then opens Home for a signed-in user whose session the server still accepts, else Login.
 */
public class SplashActivity extends BaseActivity implements VerifySessionService.OnVerifyAuthListener,
        LocationListener {

    private LocationManager mLocationManager;
    /**
     * This is created only on the signed-in path in onLocationChanged, so it stays null for users
     * who are not signed in.
     */
    private VerifySessionService mVerifySessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Without the permission, the flow continues in onRequestPermissionsResult once the user
        // answers the system prompt.
        if (PermissionUtil.isLocationPermissionGranted(this)) {
            readStartLocation();
        } else {
            ActivityCompat.requestPermissions(this, PermissionUtil.PERMISSIONS_LOCATION, PermissionUtil.REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super and ignored here.
        if (requestCode == PermissionUtil.REQUEST_LOCATION) {
            if (PermissionUtil.isLocationPermissionGranted(this)) {
                readStartLocation();
            } else {
                // When the user refuses, the activity finishes without opening another screen, so
                // the app closes.
                AppUtils.showToast(this, getString(R.string.location_permission_needed));
                finish();
            }
        }
    }

    /**
     * The last known fix is taken at once; without one, the first fix that arrives. Every provider
     * is asked, so with location off the fix comes once the user turns it on.
     */
    @SuppressWarnings("MissingPermission")
    private void readStartLocation() {
        // getProviders(true) lists only the enabled providers. The first one in that list with a
        // cached fix is used, even when a later provider's fix is newer.
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                // A cached fix goes through the same path as a live one. The return skips
                // registering listeners.
                onLocationChanged(location);
                return;
            }
        }
        if (!LocationManagerCompat.isLocationEnabled(mLocationManager)) {
            AppUtils.showToast(this, getString(R.string.turn_on_location));
        }
        // getProviders(false) also includes disabled providers. Registering on them means a fix
        // still arrives if the user turns location on later. With 0 ms and 0 m, the first update
        // from any of them is delivered.
        for (String provider : mLocationManager.getProviders(false)) {
            mLocationManager.requestLocationUpdates(provider, 0L, 0f, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // All updates are removed first, so a fix from a second provider does not save the
        // position again or start a second screen.
        mLocationManager.removeUpdates(this);
        // The coordinates are stored as text: String.valueOf(1.3521) saves "1.3521", and readers
        // must parse it back.
        ManageSharedPreferences.newInstance().saveString(this, String.valueOf(location.getLatitude()),
                ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        ManageSharedPreferences.newInstance().saveString(this, String.valueOf(location.getLongitude()),
                ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);

        // Only a user flagged as signed in needs the server check. Everyone else goes straight to
        // Login.
        if (ManageSharedPreferences.newInstance().getBoolean(this, ManageSharedPreferences.KEY_SIGNED_IN)) {
            mVerifySessionService = new VerifySessionService(this, this);
            mVerifySessionService.getAuthService();
        } else {
            open(LoginActivity.class);
        }
    }

    @Override
    public void onVerifyAuthSuccess(VerifySessionResponse response) {
        // A null reply, a missing code or any nonzero code counts as rejected. The null check on
        // the code comes first because the == 0 test unboxes it.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 0) {
            open(HomeActivity.class);
        } else {
            // Clearing the flag means the next launch skips the server call and opens Login at
            // once.
            ManageSharedPreferences.newInstance().saveBoolean(this, false, ManageSharedPreferences.KEY_SIGNED_IN);
            open(LoginActivity.class);
        }
    }

    /**
     * Unreachable server: the stored session is kept and Home handles being offline.
     */
    @Override
    public void onVerifyAuthFailure(Throwable error) {
        // On a network failure the stored session stays in place.
        open(HomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        // This covers leaving the screen while still waiting for a fix, so the listeners do not
        // keep calling back into a finished activity.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    private void open(Class<?> screen) {
        // finish follows startActivity, so Back from the next screen does not return here.
        startActivity(new Intent(this, screen));
        finish();
    }

}
