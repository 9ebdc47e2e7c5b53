/*
 * Turns the reminder values AlarmReceiver saved under the KEY_NOTIFY_* preferences into a system
 * notification that opens HomeActivity. Each start command reads the type, message and time from
 * preferences rather than from its start intent, so the receiver's writes must happen before the
 * service is started.
 */
package com.cylatec.onnpartner.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * Started-only service that posts the booking reminder AlarmReceiver stored in preferences, with
 * an icon picked from its type.
 */
public class AlarmService extends Service {
    private static final String CHANNEL_ID = "booking_reminders";
    /**
     * Fetched again on every start command and used only within it.
     */
    private NotificationManager mManager;
    /**
     * Kept across start commands. When the stored type matches none of the three names, the icon
     * decoded for an earlier reminder is reused. On the first start it stays null, which leaves
     * the notification without a large icon.
     */
    public Bitmap notificationIcon;

    @Override
    public IBinder onBind(Intent arg0) {

        // Returning null means no client can bind, so the service runs only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        super.onStartCommand(i, flags, startId);

        mManager = (NotificationManager) this.getApplicationContext().getSystemService(this.getApplicationContext().NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(this.getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and hands it the
        // intent instead of stacking a new copy.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The stored type is non-null only after AlarmReceiver has saved one of the three names at
        // least once; otherwise equalsIgnoreCase throws here.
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

        // Posts the reminder: the stored type and time as title, the booking line as text.
        ManageSharedPreferences prefs = ManageSharedPreferences.newInstance();
        String message = prefs.getString(this, ManageSharedPreferences.KEY_NOTIFY_MESSAGE);
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification appears only on a channel. Creating an existing channel
            // ID again does not change its importance, so running this on every start keeps the
            // first settings.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The ID is the message's hash code, so a reminder with the same text replaces the earlier
        // notification and different texts stack; a null message hashes the string "null". Request
        // code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent, and a
        // mutability flag such as FLAG_IMMUTABLE is required from API 31.
        mManager.notify(String.valueOf(message).hashCode(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.bike).setLargeIcon(notificationIcon).setSound(alarmSound).setAutoCancel(true)
                .setContentTitle(prefs.getString(this, ManageSharedPreferences.KEY_NOTIFY_TYPE) + " "
                        + prefs.getString(this, ManageSharedPreferences.KEY_NOTIFY_TIME_ORID))
                .setContentText(message)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());


        // The reminder is posted once; a killed service is not started again to repost it.
        return START_NOT_STICKY;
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
