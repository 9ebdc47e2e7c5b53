/*
 * Declares Retrofit GET endpoints: a geocoding lookup and two static JSON files, one for cities
 * and one for a base URL. Each map entry becomes a query parameter.
 */
package com.cylatec.onnpartner.Utils;

import com.cylatec.onnpartner.Model.GetBaseUrlResponse;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.Model.GetLocationResponseList;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface RetrofitGetCallClient {

    /**
     * Get Location data from current lat long
     */
    @GET("maps/api/geocode/json")
    Call<GetLocationResponseList> getLocationInfo(@QueryMap Map<String, String> requestMap);


    /**
     * Paths are relative to the base URL of the Retrofit instance that creates this client.
     */
    @GET("StaticAPIResponses/getcity.json")
    Call<GetCityResponse> getCityResponse(@QueryMap Map<String, String> requestMap);


    @GET("StaticAPIResponses/getBaseUrl.json")
    Call<GetBaseUrlResponse> getBaseUrlResponse(@QueryMap Map<String, String> requestMap);

}
