/*
 * Sends one event as a GET to u.gif, with its name and value as query parameters.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LogService {
    @GET("u.gif")
    Observable<String> logEvent(@Query("ename") String type, @Query("evalue") String data);
}
