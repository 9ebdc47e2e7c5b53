/*
 * Static wrappers around android.util.Log, all gated by the public LOGGING_ENABLED switch. Debug
 * and verbose calls are also gated by Log.isLoggable for the tag, while info, warn and error calls
 * are not. makeLogTag builds tags from a fixed prefix, and LOGJSON logs an object serialized with
 * Gson.
 */
package com.cylatec.onnpartner.Utils;

import android.util.Log;

import com.google.gson.Gson;

public class LogUtils {

    /**
     * Public and mutable; setting it to false silences every method here.
     */
    public static boolean LOGGING_ENABLED = true;



    private static final String LOG_PREFIX = "ONN Partner";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    /**
     * LOG_PREFIX is 11 characters, so the name part is cut once the whole tag would exceed 23
     * characters, the tag length limit of Log.isLoggable before Android 8.0.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogUtils() {
    }

    public static String makeLogTag(String str) {
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            // Names longer than 12 characters keep their first 11, so "ImagesBeforeUploadService"
            // becomes "ONN PartnerImagesBefor", 22 characters. A 12-character name is kept whole
            // and gives 23. No separator is inserted after the prefix.
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }

    /**
     * Don't use this when obfuscating class names!
     */
    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void LOGD(final String tag, String message) {
        if (LOGGING_ENABLED) {
            // Log.isLoggable returns false for DEBUG and VERBOSE unless the tag's level has been
            // lowered through a system property, so these calls are usually silent.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, message);
            }
        }
    }

    public static void LOGE(final String tag, String message) {
        if (LOGGING_ENABLED) {

                Log.e(tag, message);
        }
    }

    public static void LOGI(final String tag, String message) {
        if (LOGGING_ENABLED) {

                Log.i(tag, message);
        }
    }

    public static void LOGJSON(final String tag, Object object) {
        // Serialization runs even when logging is disabled, and the JSON is written at error
        // level.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        if (LOGGING_ENABLED) {

            Log.e(tag, json);
        }
    }

    public static void LOGV(final String tag, String message) {
        if (LOGGING_ENABLED) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message);
            }
        }
    }

    public static void LOGW(final String tag, String message) {
        if (LOGGING_ENABLED) {


                Log.w(tag, message);
        }
    }


    public static void LOGE(final String tag, String message, Throwable cause) {
        if (LOGGING_ENABLED) {


                Log.e(tag, message, cause);
        }
    }

    public static void LOGI(final String tag, String message, Throwable cause) {
        if (LOGGING_ENABLED) {


                Log.i(tag, message, cause);
        }
    }

    public static void LOGW(final String tag, String message, Throwable cause) {
        if (LOGGING_ENABLED) {


                Log.w(tag, message, cause);
        }
    }

    public static void LOGD(final String tag, String message, Throwable cause) {
        if (LOGGING_ENABLED ) {
            if  (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, message, cause);
            }
        }
    }

    public static void LOGV(final String tag, String message, Throwable cause) {
        if (LOGGING_ENABLED) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message, cause);
            }
        }
    }

}
