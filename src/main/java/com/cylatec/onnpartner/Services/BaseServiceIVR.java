package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same role as BaseService but on retrofit2 and okhttp3, with OkHttp's default timeouts. The
 * "BASE_URL_IVR" preference overrides the default base URL, as "BASE_URL" does for BaseService.
 */
public abstract class BaseServiceIVR
{
    private static final String DEFAULT_BASE_URL = "https://api.rental.example/IVRService/v1/rest/";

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

        // Replies reach the listeners on the main thread, which they update; said here rather than
        // left to retrofit2's guess of the platform.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Executor onMainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainThread.post(command);
            }
        };

        // retrofit2 rejects a base URL that does not end in "/". A base URL stored under
        // "BASE_URL_IVR" overrides the default one; a missing, empty or unusable one falls back to it.
        String BASE_URL = ManageSharedPreferences.newInstance().getString(context, ManageSharedPreferences.BASE_URL_IVR);
        if (BASE_URL == null || BASE_URL.isEmpty())
            BASE_URL = DEFAULT_BASE_URL;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .callbackExecutor(onMainThread)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            retrofit = new Retrofit.Builder()
                    .baseUrl(DEFAULT_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .callbackExecutor(onMainThread)
                    .build();
        }


    }

    abstract public void cancelRequest();
}
