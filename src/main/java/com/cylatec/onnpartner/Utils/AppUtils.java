/*
 * Gathers static helpers that the rest of the app calls directly: date and time conversion,
 * distance math, Gson-based JSON mapping, device and network queries, intents for dialing, maps,
 * mail, sharing and settings, and a family of dialogs, toasts and snackbars. The static
 * initializer fills shared lookup tables (hour-to-12-hour map, month names, two parallel slot
 * lists) and puts the shared formatters in UTC before any method of the class can run. The
 * cash-entry, payment and cancelable OK dialogs are stored in public static fields, so their
 * dismiss helpers only work after the matching show call and act on the most recent instance. Most
 * date helpers build a fresh SimpleDateFormat per call in the device default zone, while
 * convertUtcList parses with the shared UTC formatter and reads hours in a fixed +05:30 zone.
 */
package com.cylatec.onnpartner.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.SignInResponseData;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * AppUtils class contains static global methods used
 */
public class AppUtils {

    /**
     * Type codes read by getOutputMediaFile: 1 yields an IMG_ file name, 2 the other name form,
     * and any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static final String NAV_KEY = "NAV_KEY";

    /**
     * These patterns are public and not final, but the shared formatters below read them once when
     * the class loads, so reassigning a pattern later changes no formatter.
     */
    public static String UTC_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
    public static String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS zzz";
    public static String IST_FORMAT = "EEE MMM dd hh:mm:ss Z yyyy";

    private static final String IST = "IST";
    private static final String GMT = "GMT+5:30";

    private static final TimeZone utc = TimeZone.getTimeZone("UTC");
    /**
     * Locale.US keeps the EEE and MMM fields reading English day and month names whatever the
     * device language; convertUtcList parses every slot string through this one shared instance.
     */
    private static final SimpleDateFormat utcFormatter = new SimpleDateFormat(UTC_FORMAT, Locale.US);
    /**
     * These two use the device default locale; the static block gives isoFormatter the UTC zone,
     * while istFormatter stays in the device default zone.
     */
    private static final SimpleDateFormat isoFormatter = new SimpleDateFormat(ISO_FORMAT);
    private static final SimpleDateFormat istFormatter = new SimpleDateFormat(IST_FORMAT);

    /**
     * Keyed 1 to 12 with full English month names; getMonthOfYear cuts each to its first three
     * letters.
     */
    private static Map<Integer,String> mMonthOfYear;
    // Maps the hour of day (0-24) to the 12-hour clock hour
    public static Map<Integer,Integer> mHour;
    /**
     * Display labels for bookable hours; index i here matches index i of
     * mListAvailableSlots24Format, so index 5 is "1:00 PM" here and 13 there.
     */
    public static ArrayList<String> mListToSlots;

    /**
     * The same 15 hours, 8 through 22, as 24-hour integers.
     */
    public static ArrayList<Integer> mListAvailableSlots24Format;

    /**
     * Z prints the zone as a signed four-digit offset such as +0530; convertServerFormatDateTime
     * formats with this pattern.
     */
    private static String SERVER_DATE_FORMAT = "yyyy-MM-dd' 'HH:mm:ss Z";


    /**
     * Cached by getCustomFont so each asset font is created at most once per process unless two
     * threads race on the first request.
     */
    private static Typeface mFontNormal = null;
    private static Typeface mFontBold = null;

    static{
        // The static final formatters are initialised before this block runs, so they exist here.
        // In UTC, formatting through them prints UTC times; when parsing, zone text inside the
        // input still decides the instant.
        utcFormatter.setTimeZone(utc);
        isoFormatter.setTimeZone(utc);

        mMonthOfYear = new HashMap<>();
        mHour = new HashMap<>();

        mListToSlots = new ArrayList<>(Arrays.asList("8:00 AM","9:00 AM","10:00 AM","11:00 AM","12:00 PM","1:00 PM",
                "2:00 PM","3:00 PM","4:00 PM","5:00 PM","6:00 PM","7:00 PM","8:00 PM","9:00 PM","10:00 PM"));

        mListAvailableSlots24Format = new ArrayList<>(Arrays.asList(8,9,10,11,12,13,14,15,16,17,18,19,20,21,22));
        // Both 0 and 24 map to 12, so midnight reads as 12 at either end of the day; hours 13 to
        // 23 subtract 12, e.g. 15 becomes 3, while 12 stays 12.
        mHour.put(0,12);
        mHour.put(1,1);
        mHour.put(2,2);
        mHour.put(3,3);
        mHour.put(4,4);
        mHour.put(5,5);
        mHour.put(6,6);
        mHour.put(7,7);
        mHour.put(8,8);
        mHour.put(9,9);
        mHour.put(10,10);
        mHour.put(11,11);
        mHour.put(12,12);
        mHour.put(13,1);
        mHour.put(14,2);
        mHour.put(15,3);
        mHour.put(16,4);
        mHour.put(17,5);
        mHour.put(18,6);
        mHour.put(19,7);
        mHour.put(20,8);
        mHour.put(21,9);
        mHour.put(22,10);
        mHour.put(23,11);
        mHour.put(24,12);

        mMonthOfYear.put(1, "January");
        mMonthOfYear.put(2, "February");
        mMonthOfYear.put(3, "March");
        mMonthOfYear.put(4, "April");
        mMonthOfYear.put(5, "May");
        mMonthOfYear.put(6, "June");
        mMonthOfYear.put(7, "July");
        mMonthOfYear.put(8, "August");
        mMonthOfYear.put(9, "September");
        mMonthOfYear.put(10, "October");
        mMonthOfYear.put(11, "November");
        mMonthOfYear.put(12, "December");
    }


    /**
     * Builds two Location objects only to call distanceTo, which returns the distance in meters as
     * a float; pointerMoved performs the same computation.
     */
    public static float calculateGeoDifference(double lat1,double lng1,double lat2,double lng2){
        Location locationA = new Location("point A");

        locationA.setLatitude(lat1);
        locationA.setLongitude(lng1);

        Location locationB = new Location("point B");

        locationB.setLatitude(lat2);
        locationB.setLongitude(lng2);

        return locationA.distanceTo(locationB);
    }

    /**
     * Converts first letter of String to CAPS
     * @param s
     * @return
     */
    private static String capitalize(String s){
        // Null or empty input gives an empty string, so getDeviceName never concatenates the text
        // "null" from a missing manufacturer.
        if(s == null || s.length() == 0)
            return "";
        String first = s.substring(0,1);
        // Input that already starts upper-case comes back as the same String; otherwise only the
        // first character changes, e.g. "maker" becomes "Maker".
        if(Character.isUpperCase(first.charAt(0)))
            return s;
        return Character.toUpperCase(first.charAt(0)) + s.substring(1);
    }

    /**
     * Converts 24hour time format to 12 hour format
     * @param _24HourTime
     * @return
     */
    public static String convert24hourTo12hour(String _24HourTime)
    {
        // H accepts 0 to 23 with or without a leading zero, so "9:05" and "09:05" both parse to
        // the same time.
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("H:mm");
        // h is the 1-12 hour, so "12:30" becomes "12:30 PM" and "0:15" becomes "12:15 AM". Both
        // formatters use the default zone, so the hour is not shifted. The AM/PM text follows the
        // device language.
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm a");
        Date _24HourDt = null;
        try {
            _24HourDt = _24HourSDF.parse(_24HourTime);
            System.out.println(_24HourDt);
            System.out.println(_12HourSDF.format(_24HourDt));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable input comes back unchanged rather than null, so callers can still
            // display whatever they passed in.
            return _24HourTime;
        }
        return _12HourSDF.format(_24HourDt);
    }

    /**
     * Convert Dp to Pixel
     *
     * @param dp
     * @param context
     * @return
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale against the 160 dpi baseline; on a 320 dpi screen the
        // factor is 2, so 10 dp becomes 20 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Converts a JSON String to an Object
     * @param source
     * @return
     */
    public static AssignedBookingsModel convertJsonToAssignedBookingsModel(final String source) {
        // A null source returns null without touching Gson; malformed JSON makes fromJson throw
        // JsonSyntaxException out to the caller.
        if (source == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(source, AssignedBookingsModel.class);
    }

    /**
     * Converts JSON String to {@see SignInResponseData} Object
     * @param source
     * @return
     */
    public static SignInResponseData convertJsonToSignInResponseDataObject(final String source) {
        // Same contract as convertJsonToAssignedBookingsModel, targeting SignInResponseData.
        if (source == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(source, SignInResponseData.class);
    }


    @SuppressLint("SimpleDateFormat")
    public static String convertLongDate(long timeInMillisec) {
        // Formatted in the device default zone, so the same millisecond value can print a
        // different day on devices set to different zones.
        Date date = new Date(timeInMillisec);
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("dd/MM/yyyy");
        String webMillisec = _24HourSDF.format(date);
        return webMillisec;
    }

    /**
     * Converting an Object to JSON
     * @param object
     * @return
     */
    public static String convertObjectToJson(Object object) {
        // Gson writes a null object as the text "null" rather than returning null.
        Gson googleGson = new Gson();
        return googleGson.toJson(object);
    }

    /**
     * Convert pixels to DP
     * @param px
     * @param context
     * @return
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Convert the Date Time to Server Date Time
     * @param year
     * @param month
     * @param day
     * @param hours
     * @param minutes
     * @return
     */
    public static String convertServerFormatDateTime(int year, int month,
                                                     int day, int hours, int minutes) {

        // A new formatter per call in the device default zone, so Z prints that zone's current
        // offset next to the time.
        SimpleDateFormat ser = new SimpleDateFormat(SERVER_DATE_FORMAT);

        // getInstance starts from the current moment, so milliseconds keep their current value;
        // SERVER_DATE_FORMAT has no millisecond field, so they never appear in the output.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        // month is Calendar's zero-based month, 0 for January to 11 for December; hours is 0 to
        // 23. Calendar is lenient, so out-of-range values roll over, e.g. month 12 lands in
        // January of the next year. For hours 14 and minutes 5 the time part reads 14:05:00
        // followed by the offset.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.HOUR_OF_DAY, hours);

        return ser.format(calendar.getTime());
    }

    /**
     * Returns DateString(dd/MM/yyyy) as java.util.Date fromat
     * @param stringDate
     * @return
     * @throws ParseException
     */
    public static Date convertStringDDMMYYYY(String stringDate) throws ParseException {

        // Parses in the device default zone; text that doesn't fit the pattern throws
        // ParseException to the caller instead of returning null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date parsedDate = dateFormat.parse(stringDate);
        return parsedDate;
    }

    /**
     * Returns DateString(yyyy-mm-dd HH:mm:ss) as java.util.Date fromat
     * @param stringDate
     * @return
     * @throws ParseException
     */
    public static Date convertStringDate(String stringDate) throws ParseException {

        // Expects a single space between date and time; parsing uses the device default zone and
        // ParseException propagates.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = dateFormat.parse(stringDate);
        return parsedDate;
    }

    /**
     * Turns server slot timestamps into 12-hour labels in +05:30 time: each string is parsed as a
     * full date with zone text, its hour in +05:30 is looked up in mHour, and the label is
     * zero-padded with minutes fixed at :00. A slot time of 03:30:00 UTC becomes 09:00 in +05:30
     * and the label "09:00 AM"; 10:30:00 UTC becomes 16:00 and "04:00 PM". Strings that fail to
     * parse are printed and skipped, so the result can be shorter than the input.
     */
    public static ArrayList<String> convertUtcList(List<String> mListAvailableSlots){
        ArrayList<String> utcTime = new ArrayList<>();
        for (String slot : mListAvailableSlots) {
            try {

                // The IST abbreviation is rewritten to an explicit GMT offset before parsing, so
                // the zzz field reads a fixed +05:30 offset from the text.
                if(slot.contains("IST")){
                    slot = slot.replace("IST","GMT+5:30");
                }

                Date date = utcFormatter.parse(slot);
                Calendar calendar = Calendar.getInstance();
                // Reading HOUR_OF_DAY through this zone shifts the parsed instant to +05:30 local
                // time whatever the device zone is.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                calendar.setTime(date);

                // HOUR_OF_DAY is always 0 to 23, so the lookup finds a key; hour_24 actually holds
                // the 12-hour value, e.g. 16 gives 4. Minutes are dropped, so 09:45 also gives a 9
                // label.
                int hour_24 = mHour.get(calendar.get(Calendar.HOUR_OF_DAY));
                String hour;

                // One-digit hours get a leading zero so every label has the same width: 4 gives
                // "04:00", 11 gives "11:00".
                if(String.valueOf(hour_24).length() > 1){
                    hour = hour_24 + ":00" + " ";
                    // AM/PM is decided from the 24-hour value, not hour_24: hour 12 maps to 12 and
                    // is PM, hour 0 maps to 12 and is AM.
                    hour = hour + (calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? "PM" : "AM");
                    utcTime.add(hour);
                }else{
                    hour = "0" + hour_24 + ":00" + " ";
                    hour = hour + (calendar.get(Calendar.HOUR_OF_DAY) >= 12 ? "PM" : "AM");
                    utcTime.add(hour);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return utcTime;
    }

    /**
     * The input must carry zone text in the z position, such as "UTC" or "GMT+05:30", which fixes
     * the absolute instant; day and month names are read in the device default locale, and the
     * returned Calendar holds that instant in the device default zone. Text that doesn't match
     * throws ParseException.
     */
    public static Calendar convertUtcToIstTypeTwo(String format) throws ParseException {
        Calendar calendar;

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        Date date = dateFormat.parse(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Get the Device Height
     * @param mContext
     * @return
     */
    public static int deviceHeight(Activity mContext) {
        // Pixel height from the Activity's resource display metrics; deviceWidth reads width from
        // the same source.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Get the Device Width
     * @param mContext
     * @return
     */
    public static int deviceWidth(Activity mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Dismiss the custom progress dialog
     *
     * @param pd
     */
    public static void dismissCustomProgress(CustomProgressDialog pd) {
        // Skips a null dialog and one with no context; dissMissDialog is called without first
        // checking whether the dialog is showing.
        if (pd != null) {
            if (pd.getContext() != null) {
                pd.dissMissDialog();
            }
        }
    }

    /**
     * Dismiss the simple dialog
     *
     * @param progressDialog
     */
    public static void dismissProgress(ProgressDialog progressDialog) {
        // Acts only on a dialog that is currently showing, and a failing dismiss is printed rather
        // than thrown to the caller.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            if (progressDialog.getContext() != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calculate the distance between two locations (points)
     * @param lat1
     * @param lon1
     * @param lat2
     * @param lon2
     * @return
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        // Spherical law of cosines on degree inputs: the cosine of the central angle is built from
        // sines and cosines of both latitudes and the longitude gap, turned back into degrees of
        // arc, then scaled by 60 * 1.1515. Two points on one meridian one degree apart give an arc
        // of 1 degree and a result of 60 * 1.1515 = 69.09.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine a little past 1 for identical or very close points, and
        // Math.acos outside [-1, 1] is NaN; clamping makes such points return 0 instead.
        dist = Math.max(-1.0, Math.min(1.0, dist));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        return dist;
    }

    /**
     * Dismiss the Cash Entry Dialog
     *
     * @param context
     */
    public static void dismissCustomDialogforCashPayment(Context context) {
        // Reads the shared field set by showCustomDialogforCashPayment, so it must run after that
        // call and closes only the most recently shown cash dialog.
        dialog_cash_pay_enter.dismiss();
    }

    /**
     * Dismiss the Payment Dialogue Box
     * @param context
     */
    public static void dismissCustomPaymentAlertDialog(Context context) {
        // Same contract as dismissCustomDialogforCashPayment, for the dialog stored by
        // showCustomPaymentAlertDialog.
        dialog_pay.dismiss();
    }

    /**
     * Retuens the AM/PM based on the Hour of Day
     *
     * @param hourOfDay
     * @return
     */
    public static String getAmPmOnHourOfDay(int hourOfDay) {
        // Values below 12 give AM and 12 upward give PM, so 0 is AM and 12 is PM; there is no
        // range check, so 25 also gives PM.
        return hourOfDay < 12 ? "AM" : "PM";
    }

    /**
     * Returns the App Version
     *
     * @param mActivity
     * @return
     */
    public static String getAppVersion(Context mActivity) {
        // Stays null if the package lookup throws, so callers must handle a null version.
        String versionName = null;
        try {
            versionName = mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Returns the Custom Fonts
     *
     * @param context
     * @param type
     * @return
     */
    public static Typeface getCustomFont(Context context, int type) {
        // Type 1 loads and caches the regular font, type 2 the bold one; any other type returns
        // the cached regular face, which is still null if type 1 was never requested.
        if(type == 1) {
            if (mFontNormal == null)
                mFontNormal = Typeface.createFromAsset(context.getAssets(), "fonts/DroidSans.ttf");
            return mFontNormal;
        } else if(type == 2) {
            if(mFontBold == null)
                mFontBold = Typeface.createFromAsset(context.getAssets(), "fonts/DroidSans-Bold.ttf");
            return mFontBold;
        } else return mFontNormal;
    }

    /**
     * Returns the DeviceId
     * @param mContext
     * @return
     */
    public static String getDeviceId(Context mContext) {
        return Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the DeviceName
     * @return
     */
    public static String getDeviceName() {

        // When the model string already begins with the manufacturer, only the model is shown:
        // manufacturer "maker" with model "maker X1" gives "Maker X1", and with model "X1" also
        // gives "Maker X1". The prefix test is case-sensitive, so "Maker X1" with "maker" gives
        // "Maker Maker X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the DeviceModel
     * @return
     */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        return model;
    }


    /**
     * Get the REAL first INTEGER part from a string.
     *
     * @param str
     * @return -> Int
     */
    public static int getFirstIntegerValue(String str) {
        // Return default invalid value as '0'
        int result = 0;

        // Compile regular expression
        final Pattern pattern = Pattern.compile("[^0-9]*([0-9]+).*");
        // matches() must cover the whole input: leading non-digits, then the first digit run
        // captured as group 1, then anything else. "abc123def45" gives 123; a minus sign counts as
        // a non-digit, so "-7" gives 7; text without digits gives 0. Because . does not match a
        // line break, a line break after the digits makes the match fail and the result 0.
        final Matcher matcher = pattern.matcher(str);

        // Find matches
        if (matcher.matches()) {
            try {
                // A digit run too large for int, such as "99999999999", makes parseInt throw, and
                // the method returns 0.
                result = Integer.parseInt(matcher.group(1));
            } catch (Exception e) {
                result = 0;
                return result;
            }
        }
        return result;
    }

    /**
     * Returns Internal Available Space
     *
     * @return
     */
    public static long getInternalAvailableSpace() {
        // -1 marks a failed lookup, distinct from a real 0 bytes free.
        long availableSpace = -1L;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            stat.restat(Environment.getDataDirectory().getPath());
            // Both counts are widened to long before multiplying; as ints, 1,000,000 blocks of
            // 4096 bytes would give 4,096,000,000, past Integer.MAX_VALUE.
            availableSpace = (long) stat.getAvailableBlocks()
                    * (long) stat.getBlockSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSpace;

    }

    /**
     * Returns monthly index for monthshort name
     *
     * @param month
     * @return
     */
    public static String getMonthIndexNumber(String month) {

        // Returns the zero-based month index as text, matching Calendar.MONTH, so "Sep" gives "8".
        // Matching is case-insensitive but exact on three-letter names, so "September" falls
        // through; any unmatched name returns "0", the same as "Jan", and a null month throws.
        String version = "0";
        if (month.equalsIgnoreCase("Jan")) {
            version = "0";
        } else if (month.equalsIgnoreCase("Feb")) {
            version = "1";
        } else if (month.equalsIgnoreCase("Mar")) {
            version = "2";
        } else if (month.equalsIgnoreCase("Apr")) {
            version = "3";
        } else if (month.equalsIgnoreCase("May")) {
            version = "4";
        } else if (month.equalsIgnoreCase("Jun")) {
            version = "5";
        } else if (month.equalsIgnoreCase("Jul")) {
            version = "6";
        } else if (month.equalsIgnoreCase("Aug")) {
            version = "7";
        } else if (month.equalsIgnoreCase("Sep")) {
            version = "8";
        } else if (month.equalsIgnoreCase("Oct")) {
            version = "9";
        } else if (month.equalsIgnoreCase("Nov")) {
            version = "10";
        } else if (month.equalsIgnoreCase("Dec")) {
            version = "11";
        }

        return version;
    }

    /**
     * Returns the three-letter month name for a month number (1-12)
     *
     * @param month
     * @return
     */
    public static String getMonthOfYear(int month) {
        // Outside 1 to 12 returns null rather than throwing; inside, the full name is cut to three
        // letters, e.g. 9 gives "Sep".
        if (month < 1 || month > 12) {
            return null;
        }
        return mMonthOfYear.get(month).substring(0, 3);
    }

    /**
     * Returns the DayOfWeek from year, month and date of the month.
     *
     * @param year
     * @param month
     * @param day
     * @return day.
     */
    public static String getDayOfWeek(int year, int month, int day) {
        // month is 1-based here and shifted to Calendar's zero-based month; the time fields keep
        // the current time, which does not change the weekday. Locale.US makes EEEE English, and
        // the cut keeps three letters, e.g. "Wed".
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);
        return format.format(calendar.getTime()).substring(0, 3);
    }

    /**
     * Returns the DayOfWeek from year, month and date of the month.
     *
     * @param year
     * @param month
     * @param day
     * @return day.
     */
    public static String getDayOfWeekFullName(int year, int month, int day) {
        // Same as getDayOfWeek without the cut, e.g. "Wednesday".
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.US);
        return format.format(calendar.getTime());
    }

    public static String getDefaultDate() {
        DateTime dateTime = DateTime.now();
        LocalDate currentTime = dateTime.toLocalDate();
        Log.i("mCurrentTime", currentTime.toString());

        return null;
    }

    public static String getDefaultTime() {
        // One hour after now; Joda's toString prints ISO 8601 with milliseconds and the default
        // zone offset.
        DateTime dateTime = DateTime.now();
        dateTime = dateTime.plusHours(1);
        DateTime currentTime = dateTime.toDateTime();
        Log.i("mCurrentTime", currentTime.toString());


        return currentTime.toString();
    }

    /**
     * Returns the OperatingSystem as 'ANDROID'
     *
     * @return
     */
    public static String getOperatingSystem() {
        return "Android";
    }

    /**
     * Returns the OperatingSystem Version
     *
     * @return
     */
    public static String getOperatingSystemVersion() {

        // SDK_INT is widened to float, so API level 30 comes back as "30.0", not "30".
        float osVersion = Build.VERSION.SDK_INT;

        if (osVersion == 0.0f) {
            return "" + osVersion;
        }
        return "" + osVersion;
    }

    /** Create a File for saving an image or video */
    @SuppressLint("SimpleDateFormat")
    private static File getOutputMediaFile(int type){
        // Files go in a MyCameraApp folder under the shared Pictures directory; null comes back
        // when that folder can't be created or the type is neither image nor video.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCameraApp");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d("Apputils", "Failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // The name carries the time only to the second, so two calls within one second return the
        // same path; neither name form has a file extension.
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_"+ timeStamp + "MyCameraApp");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "MyCameraApp"+ timeStamp + "MyCameraApp");
        } else {
            return null;
        }

        return mediaFile;
    }

    /** Create a file Uri for saving an image or video */
    private static Uri getOutputMediaFileUri(int type){
        // Passes on whatever getOutputMediaFile returns, including null.
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Returns the VendorName from Build.MANUFACTURER
     * @return
     */
    public static String getVendorName() {
        // Blank when the manufacturer is missing or reported as "unknown" in any letter case.
        String version = Build.MANUFACTURER;
        if ((version == null) || (version == null)
                || (version.equalsIgnoreCase("unknown"))) {
            version = "";
        }
        return version;
    }

    /**
     * Returns the first six-digit code found in the message
     * @param message
     * @return
     */
    public static String getVerificationCode(String message) {
        // find() takes the first run of six digits anywhere in the text, so inside a longer number
        // "12345678" it returns "123456"; with no six digits in a row it returns null.
        Matcher matcher = Pattern.compile("(\\d{6})").matcher(message);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    /**
     * Returns the MACAddress of WiFi
     * @param mContext
     * @return
     */
    public static String getWiFiMacAddress(Context mContext) {
        // The result is an empty string rather than null when the Wi-Fi service is missing or
        // reports no address.
        WifiManager wifiMan = (WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE);
        String macAddress = "";
        if (wifiMan != null) {
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            macAddress = wifiInf.getMacAddress();
        }
        if (macAddress == null)
            macAddress = "";
        return macAddress;
    }

    public static void hideKeyboard(Context mContext, EditText view) {
        // Hides using the given field's window token, where hideSoftKeyboard uses the currently
        // focused view; a null field does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides Soft keyboard
     * @param mContext
     */
    public static void hideSoftKeyboard(Activity mContext) {
        // Nothing happens when no view in the Activity has focus, since there is no window token
        // to hide from.
        View view = mContext.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Initiates Customer Call
     * @param context
     * @param stringUri
     */
    public static void initiateCall(Context context, String stringUri) {
        // ACTION_DIAL only opens a dialer with the number filled in and places no call;
        // resolveActivity checks that some app handles it, so a device without a dialer gets a
        // toast instead of ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + stringUri));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            AppUtils.showToast(context,context.getString(R.string.no_call_supported_msg));
        }
    }

    /**
     * Returns true if the client has network connectivity through WiFi or
     * Cellular
     *
     * @param mContext
     * @return
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked; with no active network the result is false.
        NetworkInfo netInf = cm.getActiveNetworkInfo();
        if (netInf != null) {
            return netInf.isConnected();
        }
        return false;
    }

    /**
     * Returns true if the current device is a Tablet.
     *
     * @param context
     * @return true if tablet else false.
     */
    public static boolean isTabletDevice(Context context) {
        // 0x0f keeps only the size bits of screenLayout. Only LARGE and XLARGE count as a tablet,
        // so small, normal and medium screens all return false whatever the variable name
        // suggests.
        final int SCREEN_LAYOUT_SIZE_MASK = 0x0f;
        int screenSize = context.getResources().getConfiguration().screenLayout
                & SCREEN_LAYOUT_SIZE_MASK;
        boolean isScreenMediumOrLarge = (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE);
        isScreenMediumOrLarge = isScreenMediumOrLarge
                || (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        return isScreenMediumOrLarge;
    }

    /**
     * Opens the given URL
     * @param context
     * @param url
     */
    public static void launchBrowser(Context context, String url) {
        // startActivity runs without a resolve check, so a URL that no installed app can open
        // throws ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Launches the Calender
     *
     * @param context
     * @param title
     * @param mNotes
     * @param stdTime
     * @param endTime
     */
    public static void launchCalendar(Context context, String title,
                                      String mNotes, long stdTime, long endTime) {
        // Opens an event editor prefilled through extras; beginTime and endTime take the
        // epoch-millisecond values passed as stdTime and endTime.
        Intent calIntent = new Intent(Intent.ACTION_EDIT);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra("title", title);
        calIntent.putExtra("description", mNotes);
        calIntent.putExtra("beginTime", stdTime);
        calIntent.putExtra("endTime", endTime);
        context.startActivity(calIntent);
    }

    /**
     * Launches the Map for location point
     *
     * @param context
     * @param mLatitude
     * @param mLongitude
     * @param address
     */
    public static void launchMap(Context context, double mLatitude,
                                 double mLongitude, String address) {
        // Locale.ENGLISH keeps a dot as the decimal separator in %f, so a comma locale can't split
        // the coordinates; %f prints six decimals, e.g. 12.9716 becomes 12.971600, and the address
        // follows in parentheses.
        String locationAddress = String.format(Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=%f,%f (%s)", mLatitude,
                mLongitude, address);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(locationAddress));
        // Pins the intent to one maps activity; when that app is not installed, startActivity
        // throws ActivityNotFoundException, which is turned into a long toast.
        intent.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.map_app_msg),
                    Toast.LENGTH_LONG).show();
        }
    }

    public static String loadJSONFromAsset(Context context, String filename) {
        String json = null;
        try {
            // Sizes the buffer from available(), reads once and decodes the bytes as UTF-8; any
            // IOException, including a missing asset, returns null.
            InputStream is = context.getAssets().open(filename);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static String millisecToDateFormat(long duration) {
        // Prints day, short month, short weekday, then 12-hour time with AM/PM, in the device
        // default zone and language.
        SimpleDateFormat dt1 = new SimpleDateFormat(
                "dd MMM EEE hh:mm a");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(duration);
        String date = dt1.format(calendar.getTime());
        return date;
    }

    public static String millisecToDateFormatTrans(long duration) {
        SimpleDateFormat dt1 = new SimpleDateFormat(
                "yyyy-MM-dd' 'HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(duration);
        // The offset text +0530 is appended literally while the fields use the device default
        // zone, giving the same shape as SERVER_DATE_FORMAT.
        String date = dt1.format(calendar.getTime())+" +0530";
        return date;
    }

    public static String millisecToDateFormatWithoutTime(long duration) {
        SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM EEE yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(duration);
        String date = dt1.format(calendar.getTime());
        return date;
    }

    public static String millisecondsToDate(long milliSeconds) {
        Date date = new Date(milliSeconds);
        // Date only, in the device default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String millisecondsToTime(long milliSeconds) {
        Date date = new Date(milliSeconds);
        // HH is the 24-hour clock, in the device default zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    public static String modifyUrlOnFolder(String url, String folder) {
        if (url != null) {
            try {
                int index = url.lastIndexOf(".");
                if (index != -1) {
                    String preString = url.substring(0, index);
                    String postString = url.substring(index);
                    return preString + folder + postString;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Same meter distance as calculateGeoDifference, through Location.distanceTo.
     */
    public static float pointerMoved(double lat1,double lon1,double lat2,double lon2) {
        Location locationA = new Location("point A");

        locationA.setLatitude(lat1);
        locationA.setLongitude(lon1);

        Location locationB = new Location("point B");

        locationB.setLatitude(lat2);
        locationB.setLongitude(lon2);

        float mDistance = locationA.distanceTo(locationB);
        return mDistance;
    }

    public static void sendEmail(Context context, String[] to, String subject,
                                 String message, Uri attach, String type) {
        final Intent email = new Intent(android.content.Intent.ACTION_SEND);
        email.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        email.putExtra(android.content.Intent.EXTRA_TEXT, message);
        // The MIME type is set only together with an attachment; without one the intent carries no
        // type.
        if (attach != null) {
            email.putExtra(Intent.EXTRA_STREAM, attach);
            email.setType(type);
        }
        final Intent emailIntent = Intent.createChooser(email,
                context.getString(R.string.send_mail));
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // chooser.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(emailIntent);
    }

    public static void sendSMS(Context context, String message, String number) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // The sms: URI carries the number and sms_body prefills the text for the messaging app
        // that opens.
        smsIntent.setData(Uri.parse("sms:" + number));
        smsIntent.putExtra("sms_body", message);
        context.startActivity(smsIntent);
    }

    public static void setFocusEditText(EditText editText, Activity activity) {
        // Enabling and focusing come first because the input method shows only for a view that
        // holds focus.
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void shareAction(Context context, String title, String data) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, data);
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public static void showAppSettingsScreen(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void showConfirmOkAlert(Context mContext, String title,
                                          String message) {
        // Shows only on a live Activity: a dialog needs an Activity window, and a finishing one
        // can no longer host it, so other contexts and finishing Activities are ignored without
        // error.
        if ((mContext != null) && (mContext instanceof Activity)
                && (!((Activity) mContext).isFinishing())) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    mContext);

            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(
                    mContext.getString(R.string.ok_button),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
    }

    /**
     * Null labels fall back to the ok and cancel strings and a null listener to a plain dismiss.
     * The cancel flag only decides whether a negative button exists; the dialog itself can't be
     * cancelled by back or outside touch, so one of its buttons must close it.
     */
    public static void showConfirmOkCancelAlert(Context mContext, String title,
                                                String message, DialogInterface.OnClickListener listener,
                                                DialogInterface.OnClickListener listener1, String postive,
                                                String negative, boolean cancel) {
        if ((mContext != null) && (mContext instanceof Activity)
                && (!((Activity) mContext).isFinishing())) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    mContext);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(false);
            if (postive == null) {
                postive = mContext.getString(R.string.ok_button);
            }
            if (negative == null) {
                negative = mContext.getString(R.string.cancel);
            }

            if (listener != null) {
                alertDialogBuilder.setPositiveButton(postive, listener);
            } else {
                alertDialogBuilder.setPositiveButton(postive,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
            }

            if (cancel) {
                if (listener1 != null) {
                    alertDialogBuilder.setNegativeButton(negative, listener1);
                } else {
                    alertDialogBuilder.setNegativeButton(negative,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });
                }
            }

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Shows the Custom Dialog For Accepting Cash
     *
     * @param context
     * @param title       - Title
     * @param postive     - positive button text
     * @param negative    - negative button text
     * @param postiveMsg  - send
     * @param negativeMsg - cancel
     * @return
     */
    public static Dialog showCustomAcceptCashDialog(final Context context,
                                                    String title, String postive, String negative,
                                                    final View.OnClickListener postiveMsg, final View.OnClickListener negativeMsg) {
        // Content comes from the accept-cash layout; the keyboard stays hidden when the dialog
        // opens and the window background is transparent.
        final Dialog dialog = new Dialog(context,R.style.custompopup_style);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_custom_accept_cash_layout);
        TextView mTitle = (TextView) dialog.findViewById(R.id.tv_custompopup_title);
        final EditText mMessage = (EditText) dialog.findViewById(R.id.edt_cash_accepted);
        TextView mPostive = (TextView) dialog.findViewById(R.id.txt_custompopup_postive);
        TextView mNegative = (TextView) dialog.findViewById(R.id.txt_custompopup_negative);

        mTitle.setText(title);
        mPostive.setText(postive);
        mNegative.setText(negative);

        mPostive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount is refused with a toast and the dialog stays open; any other
                // text, even spaces, passes. On success the dialog closes first and the caller's
                // listener then runs with the clicked button, not with the amount.
                if(mMessage.getText().toString().equalsIgnoreCase("")) {
                    AppUtils.showToast(context, "Enter the amount to be collected");
                }else {
                    dialog.dismiss();
                    if (postiveMsg != null) {
                        OnClickListener listener = postiveMsg;
                        listener.onClick(v);
                    }
                }
            }
        });

        mNegative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before calling its listener, so the listener runs after
                // dismissal.
                dialog.dismiss();
                if (negativeMsg != null) {
                    View.OnClickListener listener = negativeMsg;
                    listener.onClick(v);
                }
            }
        });

        dialog.show();
        return null;
    }


    /**
     * Shows the Custom Dialog For Cash Payment
     *
     * @param context
     * @param title       - Title
     * @param message     - Amouont
     * @param postiveMsg  - send
     * @param negativeMsg - cancel
     * @param enable      - whether the amount can be edited
     * @param cancel      - True or False
     * @return
     */
    public static Dialog dialog_cash_pay_enter;
    public static Dialog showCustomDialogforCashPayment(Context context,
                                                        String title, String message, View.OnClickListener postiveMsg, View.OnClickListener negativeMsg,boolean enable, boolean cancel) {

        // Each call replaces the shared field, so dismissCustomDialogforCashPayment reaches only
        // the latest dialog.
        dialog_cash_pay_enter = new Dialog(context,R.style.custompopup_style);
        dialog_cash_pay_enter.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog_cash_pay_enter.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_cash_pay_enter.setContentView(R.layout.dialog_custom_accept_cash_layout);
        TextView mTitle = (TextView) dialog_cash_pay_enter.findViewById(R.id.tv_custompopup_title);
        final EditText mMessage = (EditText) dialog_cash_pay_enter.findViewById(R.id.edt_cash_accepted);

        mTitle.setText(title);
        // message prefills the amount field; enable false makes the field non-editable.
        mMessage.setText(message);
        mMessage.setEnabled(enable);

        TextView mPostive = (TextView) dialog_cash_pay_enter.findViewById(R.id.txt_custompopup_postive);
        TextView mNegative = (TextView) dialog_cash_pay_enter.findViewById(R.id.txt_custompopup_negative);

        // Neither button closes the dialog here; closing is left to the listeners, e.g. through
        // dismissCustomDialogforCashPayment. Button labels come from the layout since none are
        // set.
        mPostive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postiveMsg != null) {
                    View.OnClickListener listener = postiveMsg;
                    listener.onClick(v);
                }
            }
        });

        mNegative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeMsg != null) {
                    View.OnClickListener listener = negativeMsg;
                    listener.onClick(v);
                }
            }
        });

        // cancel decides whether the back button can close the dialog.
        dialog_cash_pay_enter.setCancelable(cancel);
        dialog_cash_pay_enter.show();
        return null;
    }


    /**
     * Both buttons close the dialog before calling their listener. Outside touches don't close it,
     * while back still can since setCancelable isn't called.
     */
    public static Dialog showCustomOkCancelDialog(Context mContext,
                                                  String title, String message, String okButton,
                                                  String cancelButton, final View.OnClickListener okMsg, final View.OnClickListener cancelMsg) {

        final Dialog dialog = new Dialog(mContext,
                R.style.custompopup_style);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.custom_ok_cancel_layout);
        dialog.setCanceledOnTouchOutside(false);
        TextView mTitle = (TextView) dialog
                .findViewById(R.id.tv_custompopup_title);
        TextView mMessage = (TextView) dialog
                .findViewById(R.id.tv_custompopup_msg);
        // Lets a long message scroll inside its TextView.
        mMessage.setMovementMethod(new ScrollingMovementMethod());

        TextView mPostive = (TextView) dialog
                .findViewById(R.id.txt_custompopup_postive);
        TextView mNegative = (TextView) dialog
                .findViewById(R.id.txt_custompopup_negative);
        mTitle.setText(title);
        mMessage.setText(message);
        mPostive.setText(okButton);
        mNegative.setText(cancelButton);

        mPostive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (okMsg != null) {
                    OnClickListener listener = okMsg;
                    listener.onClick(v);
                }
            }
        });

        mNegative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (cancelMsg != null) {
                    OnClickListener listener = cancelMsg;
                    listener.onClick(v);
                }
            }
        });

        dialog.show();
        return null;
    }

    /**
     * Not cancelable by back or outside touch, so the OK button is the only way to close it; it
     * dismisses before running okMsg.
     */
    public static Dialog showCustomOkDialog(Context mContext, String title,
                                            String message, String okButton, final View.OnClickListener okMsg) {

        final Dialog dialog = new Dialog(mContext,
                R.style.custompopup_style);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.custom_ok_layout);

        TextView mTitle = (TextView) dialog
                .findViewById(R.id.tv_custompopup_title);
        TextView mMessage = (TextView) dialog
                .findViewById(R.id.tv_custompopup_msg);
        mMessage.setMovementMethod(new ScrollingMovementMethod());

        TextView mPostive = (TextView) dialog
                .findViewById(R.id.txt_custompopup_postive);

        mTitle.setText(title);
        mMessage.setText(message);
        mPostive.setText(okButton);

        mPostive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (okMsg != null) {
                    OnClickListener listener = okMsg;
                    listener.onClick(v);
                }
            }
        });

        dialog.show();
        return null;
    }

    public static Dialog dialog_ok_dialog;
    /**
     * Stored in a shared field and cancelable by back. The OK handler reads the field when
     * clicked, so if another call has replaced it in the meantime, the click dismisses the newer
     * dialog.
     */
    public static Dialog showCustomOkDialogCancelable(Context mContext, String title, String message, String okButton, final View.OnClickListener okMsg) {

        dialog_ok_dialog = new Dialog(mContext,
                R.style.custompopup_style);
        dialog_ok_dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog_ok_dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog_ok_dialog.setContentView(R.layout.custom_ok_layout);
        dialog_ok_dialog.setCancelable(true);

        TextView mTitle = (TextView) dialog_ok_dialog
                .findViewById(R.id.tv_custompopup_title);
        TextView mMessage = (TextView) dialog_ok_dialog
                .findViewById(R.id.tv_custompopup_msg);
        mMessage.setMovementMethod(new ScrollingMovementMethod());

        TextView mPostive = (TextView) dialog_ok_dialog
                .findViewById(R.id.txt_custompopup_postive);

        mTitle.setText(title);
        mMessage.setText(message);
        mPostive.setText(okButton);

        mPostive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog_ok_dialog.dismiss();
                if (okMsg != null) {
                    OnClickListener listener = okMsg;
                    listener.onClick(v);
                }
            }
        });

        dialog_ok_dialog.show();


        return null;
    }

    /**
     * Same flow as showCustomOkDialog with its own layout, taking a Spanned message so styled text
     * keeps its spans.
     */
    public static Dialog showCustomOkDialogSpanned(Context mContext, String title, Spanned message, String okButton, final View.OnClickListener okMsg) {

            final Dialog dialog = new Dialog(mContext,
                    R.style.custompopup_style);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.custom_spanned_ok_layout);
            dialog.setCancelable(false);

            TextView mTitle = (TextView) dialog
                    .findViewById(R.id.tv_custompopup_title);
            TextView mMessage = (TextView) dialog
                    .findViewById(R.id.tv_custompopup_msg);
            mMessage.setMovementMethod(new ScrollingMovementMethod());

            TextView mPostive = (TextView) dialog
                    .findViewById(R.id.txt_custompopup_postive);

            mTitle.setText(title);
            mMessage.setText(message);
            mPostive.setText(okButton);

            mPostive.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    if (okMsg != null) {
                        OnClickListener listener = okMsg;
                        listener.onClick(v);
                    }
                }
            });

            dialog.show();
            return null;

    }

    public static Dialog dialog_pay;
    /**
     * Four buttons route to four listeners: cash to listener, card to listener0, collect-amount to
     * listener1 and the third payment button to listener2. None of them closes the dialog; only
     * the close icon, back when cancel is true, or dismissCustomPaymentAlertDialog does. The
     * instance replaces any earlier one in dialog_pay.
     */
    public static Dialog  showCustomPaymentAlertDialog(Context context,
                                                       String title, String message, String cash, View.OnClickListener listener,
                                                       View.OnClickListener listener0,View.OnClickListener listener1 ,View.OnClickListener listener2 , boolean cancel) {
        dialog_pay = new Dialog(context,R.style.delivery_style_popup);
        dialog_pay.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog_pay.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_pay.setContentView(R.layout.amount_collect_dialog);
        dialog_pay.setCanceledOnTouchOutside(false);
        TextView mTitle = (TextView) dialog_pay.findViewById(R.id.title);
        LinearLayout layout = (LinearLayout) dialog_pay.findViewById(R.id.linear_delivery_payments);
        TextView status_messages = (TextView) dialog_pay.findViewById(R.id.txt_amount_paid_status);
        ImageView cancelDialog = (ImageView) dialog_pay.findViewById(R.id.img_cancel_dialog);
        Button mPostive = (Button) dialog_pay.findViewById(R.id.txt_delivery_pay_cash);
        Button  cardPostive = (Button) dialog_pay.findViewById(R.id.txt_delivery_pay_with_card);
        Button paytm = (Button) dialog_pay.findViewById(R.id.button_amount_pay_as_paytm);
        TextView rupees = (TextView)dialog_pay.findViewById(R.id.collect_rupees);
        Button collect_amount = (Button) dialog_pay.findViewById(R.id.button_collect_amount);

        mTitle.setText(title);
        status_messages.setText(message);
        // Concatenating with an empty string turns a null cash into the text "null".
        rupees.setText(""+cash);

        mPostive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        cardPostive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener0 != null) {
                    listener0.onClick(v);
                }
            }
        });

        paytm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onClick(v);
                }
            }
        });

        collect_amount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onClick(v);
                }
            }
        });

        cancelDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_pay.dismiss();
            }
        });

        dialog_pay.setCancelable(cancel);
        dialog_pay.show();

        return null;
    }

    /**
     * Displays Custom Dialog
     *
     * @param mContext
     * @param progress
     */
    public static void showCustomProgressDialog(CustomProgressDialog mContext,
                                                String progress) {
        try {
            // Exceptions from show are printed and swallowed, so a failed show leaves no dialog
            // and no error for the caller.
            mContext.show(progress, true, false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorDialog(Context mContext, String title,
                                       String message) {
        if ((mContext != null) && (mContext instanceof Activity)
                && (!((Activity) mContext).isFinishing())) {
            // The only button is added as the negative button, and setCancelable(false) makes it
            // the sole way to close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(mContext.getString(R.string.ok_button),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alerDialog = builder.create();
            alerDialog.show();
        }
    }

    public static void showInfoDialog(Context mContext, String message) {
        // getString runs before showErrorDialog's context check, so a null context throws here
        // instead of being ignored.
        AppUtils.showErrorDialog(mContext,
                mContext.getString(R.string.dlg_hdg_info), message);
    }

    public static void showWarningDialog(Context mContext, String message) {
        AppUtils.showErrorDialog(mContext,
                mContext.getString(R.string.dlg_hdg_warning), message);
    }

    public static void showInformationSnackBar(View parentView, String message){

        if(parentView != null) {
            // A null parent shows nothing; background and action colours are read through the
            // application context.
            Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ApplicationClass.getAppContext().getResources().getColor(R.color.color_app_blue));
            snackbar.setActionTextColor(ApplicationClass.getAppContext().getResources().getColor(R.color.color_white));
            snackbar.show();
        }
    }

    public static void showKeyBoard(Context context, EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Used to show Permission Snack bar
     * @param activity
     * @param parentView
     * @param message
     */
    public static Snackbar showPermissionSnackBar(final Activity activity,View parentView, String message){

        if(parentView != null) {
            // The Settings action opens this app's details page with the same intent as
            // showAppSettingsScreen. The shown snackbar is returned, or null when parentView is
            // null.
            Snackbar snackbar =  Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).setAction(ApplicationClass.getAppContext().getString(R.string.settings), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
            });
            snackbar.getView().setBackgroundColor(ApplicationClass.getAppContext().getResources().getColor(R.color.color_app_blue));
            snackbar.setActionTextColor(ApplicationClass.getAppContext().getResources().getColor(R.color.color_white));
            snackbar.show();
            return snackbar;
        }
        return null;
    }

    /**
     * Non-cancelable and indeterminate; an exception from show is printed and swallowed.
     */
    public static void showProgressDialog(ProgressDialog mContext,
                                          String progress) {
        mContext.setMessage(progress);
        mContext.setCancelable(false);
        mContext.setCanceledOnTouchOutside(false);
        mContext.setIndeterminate(true);
        mContext.setProgressStyle(android.R.attr.progressBarStyleSmall);
        try {
            mContext.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Show the Toast message
     *
     * @param mContext
     * @param mMessage
     */
    public static void showToast(Context mContext, String mMessage) {
        // A null context is ignored; the short toast appears centred on screen.
        if (mContext != null) {
            Toast toast = Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    public static void showToastLong(Context mContext, String mMessage) {
        if (mContext != null) {
            Toast toast = Toast.makeText(mContext, mMessage, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    public static Date stringToDate(String dateString, String format) {
        // Locale.US makes English day and month names parse; a pattern SimpleDateFormat rejects
        // throws IllegalArgumentException from the constructor, while text that doesn't parse
        // returns null.
        SimpleDateFormat FORMATTER = new SimpleDateFormat(format, Locale.US);
        try {
            return FORMATTER.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    public void parseSampleIstDate(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date myDate = sdf.parse("2013-01-09T19:32:49.103+05:30");

        sdf.setTimeZone(TimeZone.getTimeZone("IST"));

    }

    /**
     * Unlike dismissProgress, there is no isShowing check and no catch, so an exception from
     * dismiss reaches the caller.
     */
    public static void dismissCustomProgress(ProgressDialog progressDialog) {
        if ((progressDialog != null)) {
            if (progressDialog.getContext() != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sets the message and disables cancel, then shows; other settings stay as the caller left
     * them, and exceptions are printed.
     */
    public static void showCustomProgressDialog(ProgressDialog mContext,
                                                String progress) {
        try {
            mContext.setMessage(progress);
            mContext.setCancelable(false);
            mContext.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * converts {@code degrees} and returns a double
     *
     * @param deg
     * @return double
     */
    public static double deg2rad(double deg) {
        // 180 degrees gives π; distance passes both latitudes and the longitude gap through here.
        return (deg * Math.PI / 180.0);
    }

    /**
     * converts {@code radius} and returns a double
     *
     * @param rad
     * @return double
     */
    public static double rad2deg(double rad) {
        // Inverse of deg2rad: π gives 180.
        return (rad * 180.0 / Math.PI);
    }


}
