package com.cylatec.onnpartner.Utils;

/**
 * Retrofit for the geocoding calls of RetrofitGetCallClient, on the same maps host as RestUtil.
 */
public class RestUtilLocation extends RestUtil {

    public static RestUtilLocation getInstance() {
        return new RestUtilLocation();
    }
}
