/*
 * Common base for services that talk to the bikes REST API. Each constructor call builds its own
 * OkHttp client with 60-second connect and read timeouts, plus a Retrofit instance with a Gson
 * converter. Subclasses use the retrofit field to create their API calls and implement
 * cancelRequest to detach their listener.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public abstract class BaseService {
    public Context mContext;
    public Retrofit retrofit;

    public BaseService(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient();

        Log.e("show_logs", "true");

        client.setReadTimeout(60L, TimeUnit.SECONDS);
        client.setConnectTimeout(60L, TimeUnit.SECONDS);

        try
        {
            // A base URL stored in preferences overrides the default one
            String BASE_URL = ManageSharedPreferences.newInstance().getString(context,
                    "BASE_URL");
            if(BASE_URL==null || BASE_URL.isEmpty())
                BASE_URL  = "https://api.rental.example/BikesService/v1/rest/";


            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Reached if reading the preference or building Retrofit throws, for example on a
            // stored URL the builder rejects. The default URL is then used so that retrofit is
            // still set.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.rental.example/BikesService/v1/rest/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

    }

    abstract public void cancelRequest();
}
