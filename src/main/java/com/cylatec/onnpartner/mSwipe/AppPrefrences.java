/*
 * Keeps the app's feature flags and saved login fields as key-value pairs in the shared
 * preferences held by ApplicationClass, which must be set up before any method here runs. Each
 * getter reads one fixed key with a fallback default, and its paired setter writes that same key
 * and commits, so a later read returns the new value.
 */
package com.cylatec.onnpartner.mSwipe;

import android.content.SharedPreferences.Editor;

import com.cylatec.onnpartner.ApplicationClass;

public class AppPrefrences {
    public static boolean isProduction() {
        return ApplicationClass.appSharedPreferences.getBoolean("production", false);
    }

    public static boolean isRememberMe() {
        return ApplicationClass.appSharedPreferences.getBoolean("isRememberMe", false);
    }

    public static boolean isPrinterSupported() {
        return ApplicationClass.appSharedPreferences.getBoolean("printersupport", false);
    }

    public static boolean isPrintSignatureOnReceipt() {
        // The key string must stay identical to the one used in setPrintSignatureOnReceipt, or
        // saved values stop being read.
        return ApplicationClass.appSharedPreferences.getBoolean("printsignture", false);
    }

    public static boolean isSignatureRequired() {
        // Unlike the other flags, this one reads as true until it is explicitly set.
        return ApplicationClass.appSharedPreferences.getBoolean("signaturerequired", true);
    }

    public static void setProduction(boolean isProduction) {
        Editor editor = ApplicationClass.appSharedPreferences.edit();
        editor.putBoolean("production", isProduction);
        // commit() writes synchronously on the calling thread and returns whether it succeeded;
        // that result is discarded in every setter here.
        editor.commit();
    }

    public static void setRememberMe(boolean isRememberMe) {
        Editor editor = ApplicationClass.appSharedPreferences.edit();
        editor.putBoolean("isRememberMe", isRememberMe);
        editor.commit();
    }

    public static void setPrinterSupported(boolean isprinterSupported) {
        Editor editor = ApplicationClass.appSharedPreferences.edit();
        editor.putBoolean("printersupport", isprinterSupported);
        editor.commit();
    }

    public static void setPrintSignatureOnReceipt(boolean isrequired) {
        Editor editor = ApplicationClass.appSharedPreferences.edit();
        editor.putBoolean("printsignture", isrequired);
        editor.commit();
    }

    public static void setSignatureRequired(boolean isrequired) {
        Editor editor = ApplicationClass.appSharedPreferences.edit();
        editor.putBoolean("signaturerequired", isrequired);
        editor.commit();
    }

    public static String getPassword() {
        // Returns an empty string when no password has been saved; getUserId behaves the same way.
        return ApplicationClass.appSharedPreferences.getString("password", "");
    }

    public static void setPassword(String password) {
        Editor edit = ApplicationClass.appSharedPreferences.edit();
        edit.putString("password", password);
        edit.commit();
    }

    public static String getUserId() {
        return ApplicationClass.appSharedPreferences.getString("userId", "");
    }

    /**
     * The argument is stored under the "userId" key and is read back by getUserId.
     */
    public static void setUserId(String userName) {
        Editor edit = ApplicationClass.appSharedPreferences.edit();
        edit.putString("userId", userName);
        edit.commit();
    }
}
