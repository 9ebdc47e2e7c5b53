/*
 * Retrofit interface for a GET to the distance-matrix JSON endpoint, with every query parameter
 * passed in one map.
 */
package com.cylatec.onnpartner.Utils;

import com.cylatec.onnpartner.Model.GetLocationResponse;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface DistanceApiClient {

	@GET("maps/api/distancematrix/json")
	Call<GetLocationResponse> getDistanceInfo(@QueryMap Map<String, String> params);

}
