package com.cylatec.onnpartner;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: keeps the application context and the preferences that mSwipe.AppPrefrences
 * reads and writes.
 */
public class ApplicationClass extends Application {

    private static Context appContext;
    public static SharedPreferences appSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        appSharedPreferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
