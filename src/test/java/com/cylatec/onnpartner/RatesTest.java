/*
 * Opens the rates screen from Home's menu as a signed-in user with a saved start location. It
 * checks the rate card of the first bike model in the pager, then picks another city in the
 * spinner and waits for the pager to reload with that city's models.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cylatec.onnpartner.View.BikeModelFragment;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.RatesActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rate cards of a city's bike models. */
public class RatesTest extends AppTestBase {

    /**
     * getView is null until the fragment has created its view, so this is called only after the
     * fragments have appeared.
     */
    private static String text(Fragment page, int viewId) {
        return ((TextView) page.getView().findViewById(viewId)).getText().toString();
    }

    @Test
    public void showsTheRateCardsOfEachCitysModels() {
        signedInAs("9000000100");
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.pricing_models);
        // The menu click's start intent is read from the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RatesActivity.class.getName(), next.getComponent().getClassName());
        // resolveActivity returns null if RatesActivity is not declared in the manifest; building
        // the activity directly would not catch that.
        assertNotNull("not in the manifest", app.getPackageManager().resolveActivity(next, 0));
        RatesActivity rates = Robolectric.buildActivity(RatesActivity.class, next).setup().get();

        ViewPager pager = rates.findViewById(R.id.viewpager);
        // Waits for both the adapter and at least one added fragment before reading from either.
        waitUntil(() -> pager.getAdapter() != null && rates.getSupportFragmentManager().getFragments().size() > 0);
        assertEquals(4, pager.getAdapter().getCount()); // Bengaluru: Activa, Classic, Jupiter, Pulsar
        BikeModelFragment first = (BikeModelFragment) rates.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Honda Activa 6G", text(first, R.id.txt_name));
        // The day rent is shown as the currency symbol, a space and the value formatted as a
        // double.
        assertEquals(rates.getString(R.string.currencey_symbol) + " 400.0", text(first, R.id.rent2)); // a day
        assertEquals("120.0 kms", text(first, R.id.freeKms2));

        Spinner cities = rates.findViewById(R.id.spinner_nav);
        cities.setSelection(1); // Mysuru, whose only active station has a Dio
        // The pager reloads for the chosen city; the wait ends when it holds that city's single
        // model.
        waitUntil(() -> pager.getAdapter().getCount() == 1);
    }
}
