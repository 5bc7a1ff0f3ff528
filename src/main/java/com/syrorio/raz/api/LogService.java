package com.syrorio.raz.api;

import io.reactivex.z;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LogService {
    @GET("u.gif")
    z<String> logEvent(@Query("ename") String type, @Query("evalue") String data);
}
