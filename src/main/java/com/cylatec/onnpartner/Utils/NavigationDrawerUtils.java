/*
 * Builds the list of navigation drawer entries. getDrawerUtils fills an insertion-ordered map from
 * section id to localized label. getDrawerListModel walks that map, pairs each id with an icon and
 * returns the entries in the same order. It then clears and nulls the map through cleanUp, so each
 * instance supports one call: a second call reaches getDrawerUtils with a null map and throws
 * NullPointerException.
 */
package com.cylatec.onnpartner.Utils;

import android.content.Context;

import com.cylatec.onnpartner.Model.DrawerListModel;
import com.cylatec.onnpartner.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NavigationDrawerUtils {

    /**
     * Section ids. getDrawerUtils writes the same values as literals 0 to 6, and an id with no
     * matching case in the switch is dropped from the drawer.
     */
    public static final int NAVI_CASH_UPDATE = 0;
    public static final int NAVI_CASH_EXPENSE = 1;
    public static final int NAVI_SEARCH_ORDER = 2;
    public static final int NAVI_PRICING_AND_MODELS = 3;
    public static final int NAVI_NEW_BOOKING = 4;
    public static final int NAVI_FLEET_CALENDAR = 5;
    public static final int NAVI_LOGOUT = 6;

    private Context mContext = null;
    /**
     * LinkedHashMap keeps insertion order, which becomes the drawer order.
     */
    private Map<Integer, String> mMapItems = new LinkedHashMap<Integer, String>();

    public NavigationDrawerUtils(Context context) {
        this.mContext = context;
    }


    /**
     * Frees up the resources (memory) held by the menu items.
     */
    public void cleanUp() {

        // The null check lets cleanUp be called more than once.
        if (null != mMapItems) {
            mMapItems.clear();

            //Null the reference
            mMapItems = null;
        }

    }


    public List<DrawerListModel> getDrawerListModel() {

        List<DrawerListModel> userDrawerItems = new ArrayList<>();

        String strValue = "";
        int int_section = -1;


        // getDrawerUtils returns a raw map, so entries are cast back to Integer keys and String
        // values.
        for (Map.Entry entry : (Set<Map.Entry>) getDrawerUtils().entrySet()) {
            DrawerListModel drawerListModel = null;
            strValue = (String) entry.getValue();
            int_section = (Integer) entry.getKey();
            switch (int_section) {


                case NAVI_CASH_UPDATE:
                    drawerListModel = new DrawerListModel(R.drawable.navi_cash_expense, strValue);
                    break;

                case NAVI_CASH_EXPENSE:
                    drawerListModel = new DrawerListModel(R.drawable.navi_cash_updates, strValue);
                    break;

                case NAVI_SEARCH_ORDER:
                    drawerListModel = new DrawerListModel(R.drawable.navi_search, strValue);
                    break;

                case NAVI_PRICING_AND_MODELS:
                    drawerListModel = new DrawerListModel(R.drawable.navi_pricing_models, strValue);
                    break;

                case NAVI_NEW_BOOKING:
                    drawerListModel = new DrawerListModel(R.drawable.navi_new_bookings, strValue);
                    break;

                case NAVI_FLEET_CALENDAR:
                    drawerListModel = new DrawerListModel(R.drawable.navi_fleet_calendar, strValue);
                    break;

                case NAVI_LOGOUT:
                    drawerListModel = new DrawerListModel(R.drawable.navi_logout, strValue);
                    break;

            }


            // drawerListModel stays null when the id matched no case.
            if (null != drawerListModel) {
                userDrawerItems.add(drawerListModel);
            }
        }

        //Call this method to free up the resource (memory)
        cleanUp();

        return userDrawerItems;


    }


    /**
     * Constructs the navigation menu items.
     */

    public Map getDrawerUtils() {


        // put replaces any earlier label for the same key, so refilling the map before cleanUp
        // does not duplicate entries.
        mMapItems.put(0, mContext.getString(R.string.cash_update));

        mMapItems.put(1, mContext.getString(R.string.cash_expense));

        mMapItems.put(2, mContext.getString(R.string.search_order));

        mMapItems.put(3, mContext.getString(R.string.pricing_models));

        mMapItems.put(4, mContext.getString(R.string.new_booking));

        mMapItems.put(5, mContext.getString(R.string.fleet_calendar));

        mMapItems.put(6, mContext.getString(R.string.logout));


        return mMapItems;
    }

}
