package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same role as BaseService but on retrofit2 and okhttp3, with a fixed base URL and OkHttp's
 * default timeouts.
 */
public abstract class BaseServiceIVR
{
    public Retrofit  retrofit ;

    public BaseServiceIVR(final Context context)
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        String AUTH_TOKEN = ManageSharedPreferences.newInstance().getString(context,ManageSharedPreferences.KEY_AUTH_TOKEN);



        // The header interceptor is added only if a token existed when this object was built. A
        // token saved later needs a new instance.
        if(AUTH_TOKEN!=null)
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read again for each request, so a changed token is sent without
                    // rebuilding.
                    Request original = chain.request();

                    // Request customization: add the auth header
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Authorization", ManageSharedPreferences.newInstance().getString(context,ManageSharedPreferences.KEY_AUTH_TOKEN));

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

        // retrofit2 rejects a base URL that does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.rental.example/IVRService/v1/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();


    }

    abstract public void cancelRequest();
}
