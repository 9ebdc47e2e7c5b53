package com.cylatec.onnpartner.Utils;

import android.util.Log;

/**
 * Logs messages under the simple name of the class it was made for.
 */
public class AppLogger {

    private final String mTag;

    private AppLogger(String tag) {
        mTag = tag;
    }

    public static AppLogger getInstance(Class<?> forClass) {
        return new AppLogger(forClass.getSimpleName());
    }

    public void log(String message) {
        Log.d(mTag, String.valueOf(message));
    }
}
