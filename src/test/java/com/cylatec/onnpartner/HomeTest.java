/*
 * Signs in a seeded user and sets a start position in shared preferences, opens HomeActivity and
 * waits for its bookings list to get an adapter. It then checks the station Home picked, the rows
 * it binds in order, and the station details it wrote back to preferences. rowText reads one bound
 * row, and NewBookingTest reuses it.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Home lists the day's bookings of the station nearest to where the device started. */
public class HomeTest extends AppTestBase {

    /**
     * Binds a fresh view holder instead of reading laid-out children, so any row can be read even
     * if the list never laid it out; position must be below getItemCount, and the view under
     * viewId must be a TextView.
     */
    static String rowText(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Asks the adapter for the position's view type so that an adapter with several row
        // layouts creates the matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsTheNearestStationsBookingsOfToday() {
        signedInAs("9000000100");
        // Where the start left the device: at the Koramangala station.
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        // Home compares these start coordinates with the stations, so the station expected below
        // follows from them.
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bookings = home.findViewById(R.id.rvBookings);
        // The adapter is set only once the bookings arrive, so reading the list earlier would
        // fail.
        waitUntil(() -> bookings.getAdapter() != null);

        assertEquals("Koramangala", ((TextView) home.findViewById(R.id.txt_select_station)).getText().toString());
        assertEquals(2, bookings.getAdapter().getItemCount());
        assertEquals("ORD5009/Manoj Reddy", rowText(bookings, 0, R.id.OrderId));
        assertEquals("ORD5008/Sneha Pillai", rowText(bookings, 1, R.id.OrderId));
        // Home saves the chosen station's id, position, address and hours, which the booking
        // screens later read from preferences.
        assertEquals("12", prefs.getString(app, ManageSharedPreferences.STATION_ID));
        assertEquals("12.9352", prefs.getString(app, ManageSharedPreferences.STATION_LATITUDE));
        assertEquals("5 Sample Street, Koramangala, Bengaluru", prefs.getString(app, ManageSharedPreferences.STATION_ADDRESS));
        // Koramangala's own shift, though Indiranagar comes first in the server's list.
        assertEquals("8:00", prefs.getString(app, ManageSharedPreferences.STATION_OPEN_TIME));
        assertEquals("22:00", prefs.getString(app, ManageSharedPreferences.STATION_CLOSE_TIME));
    }
}
