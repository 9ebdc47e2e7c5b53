/*
 * Receives a reminder broadcast and saves its type, its message and the first eight characters of
 * its time extra in shared preferences. It then starts AlarmService, which reads those values back
 * to post the notification. Each write commits synchronously before the service is started, so the
 * service sees the new values.
 */
package com.cylatec.onnpartner.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "ALARM_Receiver";

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {

        if(arg1.getStringExtra("notify_type").equalsIgnoreCase("Delivery")){

            ManageSharedPreferences.newInstance().saveString(arg0, "Delivery",
                    ManageSharedPreferences.KEY_NOTIFY_TYPE);
        }else if(arg1.getStringExtra("notify_type").equalsIgnoreCase("Pickup")){
            ManageSharedPreferences.newInstance().saveString(arg0, "Pickup",
                    ManageSharedPreferences.KEY_NOTIFY_TYPE);
        }else if(arg1.getStringExtra("notify_type").equalsIgnoreCase("Return")){
            ManageSharedPreferences.newInstance().saveString(arg0, "Return",
                    ManageSharedPreferences.KEY_NOTIFY_TYPE);
        }
        ManageSharedPreferences.newInstance().saveString(arg0, arg1.getStringExtra("notify_message"),
                ManageSharedPreferences.KEY_NOTIFY_MESSAGE);
        ManageSharedPreferences.newInstance().saveString(arg0, arg1.getStringExtra("notify_time_orid").substring(0,8),
                ManageSharedPreferences.KEY_NOTIFY_TIME_ORID);

        Intent i = new Intent(arg0, AlarmService.class);

        arg0.startService(i);
    }
}
