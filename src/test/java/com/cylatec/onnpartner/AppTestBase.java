package com.cylatec.onnpartner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * Runs the app in Robolectric against the backend stand-in, started in-process on a free port
 * with fresh seed data for each test; the app reaches it through its BASE_URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    protected Application app;
    protected final ManageSharedPreferences prefs = ManageSharedPreferences.newInstance();

    @Before
    public void startBackend() {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        prefs.saveString(app, backend.baseUrl(), ManageSharedPreferences.BASE_URL);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device allows location and has a fix at the given place. */
    protected void deviceAt(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    /** What a sign-in leaves behind, for a session the backend opened for the user. */
    protected Store.User signedInAs(String phoneNumber) {
        Store.User user = backend.store.userByPhone(phoneNumber);
        prefs.saveString(app, backend.store.openSession(user), ManageSharedPreferences.KEY_AUTH_TOKEN);
        prefs.saveString(app, String.valueOf(user.userId), ManageSharedPreferences.KEY_USERID);
        prefs.saveLong(app, user.userLevel, ManageSharedPreferences.KEY_USER_LEVEL);
        prefs.saveString(app, "{\"firstName\":\"" + user.firstName + "\",\"phoneNumber\":\"" + user.phoneNumber + "\"}",
                ManageSharedPreferences.KEY_USER_INFO);
        prefs.saveBoolean(app, true, ManageSharedPreferences.KEY_SIGNED_IN);
        return user;
    }

    protected String text(int id) {
        return app.getString(id);
    }
}
