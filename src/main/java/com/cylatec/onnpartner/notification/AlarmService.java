package com.cylatec.onnpartner.notification;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * Started-only service that picks a notification icon from the type AlarmReceiver stored in
 * preferences.
 */
public class AlarmService extends Service {
    private NotificationManager mManager;
    public Bitmap notificationIcon;

    /**
     * Binding is not supported; returning null tells the system no client can bind.
     */
    @Override
    public IBinder onBind(Intent arg0) {

        return null;
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        super.onStartCommand(i, flags, startId);

        mManager = (NotificationManager) this.getApplicationContext().getSystemService(this.getApplicationContext().NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(this.getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity and finishes the
        // activities above it, instead of stacking a new instance.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A type must already be stored, because getString returns null when unset and the
        // comparison would then throw. An unrecognized type keeps the icon from the previous
        // start.
        if(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                ManageSharedPreferences.KEY_NOTIFY_TYPE).equalsIgnoreCase("Delivery")){

            notificationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.delivery_notification);
        }
        else if(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                ManageSharedPreferences.KEY_NOTIFY_TYPE).equalsIgnoreCase("Pickup")){

            notificationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pickup_notification);
        }
        else if(ManageSharedPreferences.newInstance().getString(getApplicationContext(),
                ManageSharedPreferences.KEY_NOTIFY_TYPE).equalsIgnoreCase("Return")){

            notificationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.return_notification);
        }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        return flags;
    }

    @Override
    public void onCreate() {


        super.onCreate();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
