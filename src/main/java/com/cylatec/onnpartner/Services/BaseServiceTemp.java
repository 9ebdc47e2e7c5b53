/*
 * Builds the Retrofit instance for the location endpoints in the same way as BaseService, with its
 * own OkHttp client, 60-second connect and read timeouts and a Gson converter. Subclasses reach
 * the server through the public retrofit field and must implement cancelRequest.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public abstract class BaseServiceTemp
{
    public Retrofit  retrofit ;

    public BaseServiceTemp(Context context)
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient();

        client.setReadTimeout(60L, TimeUnit.SECONDS);
        client.setConnectTimeout(60L, TimeUnit.SECONDS);

        try
        {
            String BASE_URL = ManageSharedPreferences.newInstance().getString(context,
                    "BASE_URL_TEMP");
            // The "BASE_URL_TEMP" preference wins when set; a null or empty value falls back to
            // the default.
            if(BASE_URL==null || BASE_URL.isEmpty())
                BASE_URL  = "https://api.rental.example/LocationService/v1/rest/";


            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        catch(Exception e)
        {
            // A throwing preference read or a URL the builder rejects ends up here, and the build
            // is retried with the default URL.
            e.printStackTrace();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.rental.example/LocationService/v1/rest/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

    }

    abstract public void cancelRequest();
}
