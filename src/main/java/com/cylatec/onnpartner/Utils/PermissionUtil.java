/*
 * Groups permission request codes, the permission sets to request with them, and checks of whether
 * permissions are already granted. The class is abstract and every member is static, so it is used
 * without instances. Each is...Granted method asks ContextCompat.checkSelfPermission about every
 * permission in its group and returns true only when all of them are granted. verifyPermissions
 * applies the same all-granted rule to an array of grant results.
 */
package com.cylatec.onnpartner.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class PermissionUtil {

    /**
     * Request codes 100 to 106, one per permission set below, are distinct so that a result can be
     * matched to its request.
     */
    public static final int REQUEST_LOCATION = 100;
    public static final int REQUEST_SMS = 101;
    public static final int REQUEST_CAMERA = 102;
    public static final int REQUEST_CALL = 103;
    public static final int REQUEST_STORAGE = 104;
    public static final int REQUEST_PHONESTATE = 105;
    public static final int REQUEST_STORAGE_LOCATION = 106;
    private static String TAG = "PermissionUtil";

    // Here you can add more permissions by defining in the string array
    public static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Like the other arrays, this is public and not final, so callers can reassign it. It holds
     * read and receive SMS, the pair isSMSPermissionGranted checks.
     */
    public static String[] PERMISSIONS_SMS = {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };

    public static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };


    public static String[] PERMISSIONS_CALL = {
            Manifest.permission.CALL_PHONE
    };


    /**
     * Holds both storage permissions and both location permissions, while
     * PERMISSIONS_ACCESS_STORAGE_LOCATION holds only the two storage ones.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    public static String[] PERMISSIONS_READ_PHONESTATE = {
            Manifest.permission.READ_PHONE_STATE
    };

    public static String[] PERMISSIONS_ACCESS_STORAGE_LOCATION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Needs both fine and coarse location; fine alone returns false.
     */
    public static boolean isLocationPermissionGranted(final Context context) {
        int permisionLocationAccessFine = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permisionLocationAccessCoarse = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);


        return (permisionLocationAccessFine == PackageManager.PERMISSION_GRANTED &&
                permisionLocationAccessCoarse == PackageManager.PERMISSION_GRANTED);

    }

    public static boolean isSMSPermissionGranted(final Context context) {
        int permissionReadSMS = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_SMS);
        int permissionReceiveSMS = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECEIVE_SMS);

        return (permissionReadSMS == PackageManager.PERMISSION_GRANTED &&
                permissionReceiveSMS == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Checks only the two storage permissions, not the location ones listed in
     * PERMISSIONS_STORAGE.
     */
    public static boolean isStoragePermissionGranted(final Context context) {
        int permissionExternalStrorageRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionExternalStrorageWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (permissionExternalStrorageRead == PackageManager.PERMISSION_GRANTED &&
                permissionExternalStrorageWrite == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * An empty array returns false rather than true. Otherwise the first non-granted entry ends
     * the check, so {GRANTED, DENIED} returns false after looking at the second value.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCallPermissionGranted(final Context context) {

        int permissionCAll = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);

        return (permissionCAll == PackageManager.PERMISSION_GRANTED);

    }

    public static boolean isCameraPermissionGranted(final Context context) {

        int permissionCamera = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);

        return (permissionCamera == PackageManager.PERMISSION_GRANTED);

    }

    public static boolean isPhoneStatePermissionGranted(final Context context) {

        int permissionPhoneState = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);

        return (permissionPhoneState == PackageManager.PERMISSION_GRANTED);

    }

}
