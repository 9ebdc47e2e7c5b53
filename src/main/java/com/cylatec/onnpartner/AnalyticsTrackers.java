package com.cylatec.onnpartner;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it only logs the screen and event
 * names it is given.
 */
public class AnalyticsTrackers {

    private static final String TAG = "AnalyticsTrackers";

    public static AnalyticsTrackers newInstance(Context context) {
        return new AnalyticsTrackers();
    }

    public void sendAnalyticsScreenName(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    public void sendAnlyticsEventName(String eventName) {
        Log.i(TAG, "event " + eventName);
    }
}
