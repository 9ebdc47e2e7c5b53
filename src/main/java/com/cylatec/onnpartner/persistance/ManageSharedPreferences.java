/*
 * Wraps Android SharedPreferences behind a lazily created singleton, with typed save and get pairs
 * for strings, floats, longs, booleans, date strings and Gson-encoded lists, price data and
 * calendars. Every method opens a preferences file named after the key itself and stores the
 * single value under that same key. Each key therefore owns its own private file, and a save and a
 * get agree only when called with the same key constant. Writes use commit, which blocks until the
 * value is on disk, and getters return a fixed default when nothing was stored.
 */
package com.cylatec.onnpartner.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylatec.onnpartner.Model.GetPriceData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class ManageSharedPreferences {
    /*All SharedPreference keys are declared, Never use the string directly*/
    public static String KEY_SIGNED_IN = "is_signin";
    public static String KEY_USER_TYPE = "user_type";
    public static String KEY_USERID = "user_id";
    public static String KEY_REGISTERED = "is_registered";
    public static String KEY_AUTH_TOKEN = "auth_token";
    public static String KEY_USER_LEVEL = "user_level";
    public static String KEY_PREVIOUS_LATITUDE = "latitude";
    public static String KEY_PREVIOUS_LONGITUDE = "longitude";
    public static String KEY_GCM_TOKEN = "gcm_token";
    public static String KEY_CURRENT_DATE_LOAD = "key_current_date";
    public static String KEY_MSWIPE_AMOUNT = "mSwipe_amount";
    public static String KEY_MSWIPE_PHONE = "mSwipe_phone";
    public static String KEY_MSWIPE_PAYMENT_TYPE = "mSwipe_payment_type";
    public static String KEY_EXTRA_CHARGE_STATUS = "extra_charges_status";
    public static String KEY_MSWIPE_PAYMENT_MADE_AMOUNT = "mswipe_payment_made_amount";
    public static String KEY_CASH_AMOUNT = "cash_amount";
    public static String KEY_SWAP_BIKE = "swap_bike";
    public static String KEY_PAYMENT_TYPE_PENALTY = "payment_type_penalty";
    public static String KEY_UPDATE_PENALTY = "update_penalty";
    /**
     * From here the keys mix final and non-final constants. A non-final key reassigned at runtime
     * changes both the file name and the entry that every later call uses, and the values saved
     * under the old string stay there unread.
     */
    public static final String KEY_EXPENSE_IMAGES = "KEY_EXPENSE_IMAGES";
    /**
     * These BASE_URL names are preference keys; what is stored under them is whatever a caller
     * passes to saveString.
     */
    public static final String BASE_URL = "BASE_URL";
    public static final String BASE_URL_TEMP = "BASE_URL_TEMP";
    public static final String BASE_URL_PAYTM = "BASE_URL_PAYTM";
    public static final String BASE_URL_IVR = "BASE_URL_IVR";


    public static String KEY_SIGNATURE_URL = "signature_url";
    public static String KEY_SIGNATURE_STATUS = "signature_status";
    public static final String CHECK_APP_CONSTANTS = "check_app_constants";

    public static String KEY_USER_INFO = "user_info";

    public static final String SWAP_BIKE_REASONS = "SWAP_BIKE_REASONS";
    public static final String ACCESSORY_DECRYPT_KEY = "accessory_decrypt_key";
    public static final String IMAGES_BEFORE_OBJECT_ARRAY = "IMAGES_BEFORE_OBJECT_ARRAY";
    public static final String IMAGES_AFTER_OBJECT_ARRAY = "IMAGES_AFTER_OBJECT_ARRAY";
    public static final String EXPENSE_RECIEPT_OBJECT_ARRAY = "EXPENSE_RECIEPT_OBJECT_ARRAY";
    public static final String SIGNATURE_TC_OBJECT = "SIGNATURE_TC_OBJECT";
    public static final String IMAGES_BEFORE_PATH_ARRAY = "IMAGES_BEFORE_PATH_ARRAY";
    public static final String IMAGES_AFTER_PATH_ARRAY = "IMAGES_AFTER_PATH_ARRAY";
    public static final String EXPENSE_RECIEPT_PATH_ARRAY = "EXPENSE_RECIEPT_PATH_ARRAY";
    public static final String FILE_PATH_ID = "FILE_PATH_ID";
    public static final String FILE_PATH_SIGNATURE_TC = "FILE_PATH_SIGNATURE_TC";
    public static final String LICENCE_OBJECT = "LICENCE_OBJECT";
    public static final String ID_OBJECT = "ID_OBJECT";
    public static final String FILE_PATH_LICENCE = "FILE_PATH_LICENCE";

    public static String CITY_STATION_NAME_LIST = "city_station_name_list";
    public static String STATION_ID_LIST = "station_id_list";
    public static String STATION_ADDRESS_LIST = "station_address_list";
    public static String STATION_NAME = "station_name";
    public static String STATION_LATITUDE = "station_latitude";
    public static String STATION_LONGITUDE = "station_longitude";

    public static String CURRENT_USER_LATITUDE_START = "current_user_latitude_start";
    public static String CURRENT_USER_LONGITUDE_START = "current_user_longitude_start";
    public static String CURRENT_USER_LATITUDE_NOW = "current_user_latitude_now";
    public static String CURRENT_USER_LONGITUDE_NOW = "current_user_longitude_now";
    public static String CURRENT_USER_NEAREST_STATION_ID = "current_user_nearest_station_id";
    public static String CURRENT_USER_NEAREST_STATION_NAME = "current_user_nearest_station_name";


    public static String ADMIN_CITY_NAME_SEARCH = "admin_city_name_search";
    public static String ADMIN_STATION_NAME_SEARCH = "admin_station_name_search";
    public static String ADMIN_STATION_ID_SEARCH = "admin_station_id_search";


    public static String STATION_OPEN_TIME = "STATION_OPEN_TIME";
    public static String STATION_CLOSE_TIME = "STATION_CLOSE_TIME";

    public static String STATION_LATITUDE_LIST = "station_latitude_list";
    public static String STATION_LONGITUDE_LIST = "station_longitude_list";

    public static String DATE_DIFFERENCE = "date_difference";

    public static String CITY_NAME = "city_name";
    public static String STATION_STATUS_LIST = "station_status_list";
    public static String STATION_STATUS = "station_status";
    public static String STATION_ID = "station_id";
    public static String STATION_ADDRESS = "station_address";

    public static String USER_ADDRESS_SELECTED_ADDRESS = "USER_ADDRESS_SELECTED_ADDRESS";
    public static String USER_ADDRESS_SELECTED_CITY = "USER_ADDRESS_SELECTED_CITY";
    public static String USER_ADDRESS_SELECTED_STATE = "USER_ADDRESS_SELECTED_STATE";
    public static String USER_ADDRESS_SELECTED_POSTAL_CODE = "USER_ADDRESS_SELECTED_POSTAL_CODE";

    public static final String LAST_TAKEN_IMAGE = "last_teken_image";

    /**
     * Written by AlarmReceiver and read by AlarmService. KEY_NOTIFY_TIME_ORID holds only the first
     * eight characters of the broadcast extra, and KEY_NOTIFY_TYPE holds one of Delivery, Pickup
     * or Return.
     */
    public static String KEY_NOTIFY_TYPE= "key_notify_type";
    public static String KEY_NOTIFY_MESSAGE= "key_notify_message";
    public static String KEY_NOTIFY_TIME_ORID= "key_notify_time_orid";

    public static String KEY_SECURITY_DEPOSIT_STATUS = "security_deposit_status";
    public static String KEY_SECURITY_DEPOSIT_AMOUNT_TO_BE_PAID = "security_deposit_to_be_paid";
    public static String KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE = "security_deposit_transaction_type";


    public static String GET_PRICE_DATA = "get_price_data";
    public static final String ID_PROOF_TYPE = "id_proof_type";
    public static String PAYMENT_MODE_LIST = "payment_mode_list";

    public static final String ENABLE_ODO_METER_CHECK = "ENABLE_ODO_METER_CHECK";


    public static String CASH_COLLECTED = "cash_collected";



    public static String FROM_MONTH_OF_YEAR = "from_month_of_year";
    public static String FROM_DAY_OF_WEEK = "from_day_of_week";
    public static String FROM_DATE_DAY = "from_date_day";
    public static String FROM_DATE_TIME = "from_date_time";
    public static String FROM_TIME = "from_time";
    public static String FROM_DATE = "from_date";
    public static String FROM_DATE_CALENDER = "from_date_calender";
    public static String TO_DATE_CALENDER = "to_date_calender";


    public static String TO_MONTH_OF_YEAR = "to_month_of_year";
    public static String TO_DAY_OF_WEEK = "to_day_of_week";
    public static String TO_DATE_DAY = "to_date_day";
    public static String TO_DATE_TIME = "to_date_time";
    public static String TO_TIME = "to_time";
    public static String TO_DATE = "to_date";

    public static final String CUSTOMER_AADHARCARD_ADDRESS = "CUSTOMER_AADHARCARD_ADDRESS";
    public static final String CUSTOMER_AADHARCARD_ADDRESS_UID = "CUSTOMER_AADHARCARD_ADDRESS_UID";
    public static String CUSTOMER_SELECTED_ADDRESS_STATUS = "CUSTOMER_SELECTED_ADDRESS_STATUS";


    public static final String ASSIGNED_BOOKING_MODEL = "assigned_booking_model";
    /**
     * The instance has no fields of its own, so all state lives in the preference files.
     */
    private static ManageSharedPreferences mManageSharedPreferences;

    /**
     * Private, so instances come only from newInstance.
     */
    private ManageSharedPreferences() {

    }

    /**
     * Synchronized so two threads making the first call at the same time cannot create two
     * instances. Every call after the first returns the same object.
     */
    public static synchronized ManageSharedPreferences newInstance() {
        if (mManageSharedPreferences == null) {
            mManageSharedPreferences = new ManageSharedPreferences();
        }
        return mManageSharedPreferences;
    }

    public void saveString(Context context, String value, String key) {

        // The key serves as both the file name and the entry name. commit writes synchronously,
        // and its success result is dropped.
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(Context context, String key) {
        // Returns null when the key was never saved, so callers that compare the result must check
        // for null first.
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getString(key, null);
    }



    /**
     * The double is narrowed to float, which keeps about seven significant digits: 12.3456789
     * reads back as roughly 12.345679.
     */
    public void saveFloat(Context context, double value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putFloat(key, (float) value);
        editor.commit();
    }

    public float getFloat(Context context, String key) {
        // Returns 0 when nothing was saved, which cannot be told apart from a saved zero.
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getFloat(key, 0);
    }

    public void saveLong(Context context, long value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The return type is boxed but never null, because an absent key autoboxes the default 0.
     */
    public Long getLong(Context context, String key) {
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getLong(key, 0);
    }

    public void saveBoolean(Context context, boolean value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getBoolean(key, false);
    }


    /**
     * Reads the same file and entry as getString, so a value saved with saveDate or saveString
     * under one key can be read by either.
     */
    public String getSavedDate(Context context, String key) {

        return context.getSharedPreferences(key, context.MODE_PRIVATE).getString(key, null);

    }

    /**
     * Stores exactly as saveString does.
     */
    public void saveDate(Context context, String current_date, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putString(key, current_date);
        editor.commit();

    }

    /**
     * Returns the stored text unchanged, or null. That text is the toString form written by
     * saveFromDateCalendar, not a Calendar.
     */
    public String getFromDateCalendar(Context context, String key) {
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getString(key, null);

    }
    /**
     * Same as getFromDateCalendar; the two differ only in the key a caller passes.
     */
    public String getToDateCalendar(Context context, String key) {
        return context.getSharedPreferences(key, context.MODE_PRIVATE).getString(key, null);


    }

    public void saveFromDateCalendar(Context context, Calendar calendar, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        // String.valueOf writes the Calendar's toString text, and nothing in this class parses it
        // back. saveCalendarData stores a form that getCalendarData turns back into a Calendar.
        editor.putString(key, String.valueOf(calendar));
        editor.commit();
    }
    public void saveToDateCalendar(Context context, Calendar calendar, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        editor.putString(key, String.valueOf(calendar));
        editor.commit();
    }






    /**
     * Stores the list as a JSON array string; a null list is written as the text null.
     */
    public void saveListData(Context context, ArrayList<String> obj, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        Gson gson = new Gson();

        editor.putString(key, gson.toJson(obj));
        editor.commit();

    }

    public ArrayList<String> getListData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // The anonymous TypeToken subclass keeps the ArrayList<String> type at runtime, which Gson
        // needs to build a typed list.
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Gson returns null for a null string, so an absent key yields null rather than an empty
        // list.
        ArrayList<String> obj = gson.fromJson(json, type);
        return obj;

    }
    public void saveGetPriceData(Context context, GetPriceData getPriceData, String key) {

        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Gson serializes the GetPriceData fields by reflection. getPriceData rebuilds a new
        // object from them, or returns null when the key is absent.
        String json = gson.toJson(getPriceData);
        editor.putString(key, json);
        editor.commit();
    }
    public GetPriceData getPriceData(Context context, String key) {

        SharedPreferences prefs = context.getSharedPreferences(key, context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        GetPriceData getPriceData = gson.fromJson(json, GetPriceData.class);
        return getPriceData;
    }


    public void saveCalendarData(Context context, Calendar obj, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, context.MODE_PRIVATE).edit();
        Gson gson = new Gson();

        // Gson's built-in Calendar adapter writes the year, month, day, hour, minute and second,
        // so milliseconds and the time zone are not kept.
        String myCustomArray = gson.toJson(obj);
        editor.putString(key, myCustomArray);
        editor.commit();

    }

    public Calendar getCalendarData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // Reading back builds a new GregorianCalendar from those fields in the default time zone;
        // an absent key gives null.
        Calendar obj = gson.fromJson(json, Calendar.class);
        return obj;

    }
}
