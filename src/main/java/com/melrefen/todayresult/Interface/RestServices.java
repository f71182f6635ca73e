/*
 * Declares two Retrofit GET endpoints; each @Query value is appended to its path, so signup gets
 * "&mobile=" after its fixed query, and each call returns a raw Gson JsonObject.
 */
package com.melrefen.todayresult.Interface;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RestServices {

    @GET("/webservices/api.php?api=signup")
    Call<JsonObject> signUpLogin(@Query("mobile")String mobile);

    @GET("/webservices_test/APIResult.php")
    Call<JsonObject> getResult(@Query("id")String id, @Query("num")String num);


}
