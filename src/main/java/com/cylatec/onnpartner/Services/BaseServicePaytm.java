/*
 * Builds the Retrofit instance for the Paytm POS endpoints, set up the same way as BaseService: a
 * fresh OkHttp client with 60-second connect and read timeouts and a Gson converter. The base URL
 * comes from the "BASE_URL_PAYTM" preference, or the built-in default when that is missing or
 * empty.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public abstract class BaseServicePaytm
{
    public Retrofit  retrofit ;

    public BaseServicePaytm(Context context)
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient();

        client.setReadTimeout(60L, TimeUnit.SECONDS);
        client.setConnectTimeout(60L, TimeUnit.SECONDS);

        try
        {
            String BASE_URL = ManageSharedPreferences.newInstance().getString(context,
                    "BASE_URL_PAYTM");

            if(BASE_URL==null || BASE_URL.isEmpty())
            BASE_URL = "https://api.rental.example/PaytmPOS/v1/rest/";

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Reached if the preference read or the Retrofit build throws, such as for a stored
            // URL the builder rejects. A bad setting then still yields a Retrofit instance on the
            // default URL.
            String defaultBaseURL = "https://api.rental.example/PaytmPOS/v1/rest/";
            retrofit = new Retrofit.Builder()
                    .baseUrl(defaultBaseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

    }

    abstract public void cancelRequest();
}
