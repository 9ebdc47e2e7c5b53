/*
 * Checks that the splash screen records where the device is when the app starts and then opens
 * Login or Home, depending on the sign-in state and on whether the server still accepts the stored
 * token. Each test first sets location, permission and session state through AppTestBase helpers,
 * then builds SplashActivity. The splash acts during setup, so this order matters.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.LoginActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The launcher stores where the device starts and opens Login or Home. */
public class StartTest extends AppTestBase {

    /**
     * Builds and sets up the splash, waits until it has started the next activity, and returns
     * that intent.
     */
    private Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the intent queued, so the get below can still take it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void signedOutStartOpensLoginAndStoresTheStartLocation() {
        // Set before the splash is built, so its location read gets these coordinates.
        deviceAt(12.9352, 77.6245);

        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        // The coordinates are stored as text that matches the numbers given to deviceAt.
        assertEquals("12.9352", prefs.getString(app, ManageSharedPreferences.CURRENT_USER_LATITUDE_START));
        assertEquals("77.6245", prefs.getString(app, ManageSharedPreferences.CURRENT_USER_LONGITUDE_START));
    }

    @Test
    public void withLocationOffTheStartAsksForItAndGoesOnOnceItIsOn() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location off but permission granted, the splash shows a toast and starts nothing.
        // Turning location on and giving a fix lets the same activity go on.
        shadowOf(locationManager).setLocationEnabled(false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.turn_on_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(locationManager).setLocationEnabled(true);
        deviceAt(12.9352, 77.6245);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensHome() {
        deviceAt(12.9352, 77.6245);
        signedInAs("9000000100");

        assertEquals(HomeActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void sessionTheServerRefusesOpensLogin() {
        deviceAt(12.9352, 77.6245);
        signedInAs("9000000100");
        // Replacing the token makes the server refuse the session, so the splash clears the
        // signed-in flag and opens Login.
        prefs.saveString(app, "expired", ManageSharedPreferences.KEY_AUTH_TOKEN);

        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        assertEquals(false, prefs.getBoolean(app, ManageSharedPreferences.KEY_SIGNED_IN));
    }
}
