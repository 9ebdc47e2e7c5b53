package com.cylatec.onnpartner.Utils;

import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Retrofit for Google's maps web services (distance matrix). The "BASE_URL_MAPS" preference
 * overrides the default host.
 */
public class RestUtil {

    public static final String BASE_URL_MAPS = "BASE_URL_MAPS";

    private final Retrofit mRetrofit;

    RestUtil() {
        String baseUrl = ManageSharedPreferences.newInstance().getString(ApplicationClass.getAppContext(), BASE_URL_MAPS);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = "https://maps.googleapis.com/";
        }
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
    }

    /** A new one each time, so a changed setting takes effect at once. */
    public static RestUtil getInstance() {
        return new RestUtil();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
