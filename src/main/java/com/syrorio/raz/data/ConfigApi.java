/*
 * Wraps the Retrofit-created LogService so getConfigValue sends a key and value through logEvent,
 * runs the call on the IO scheduler and emits the String reply on the Android main thread.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import com.syrorio.raz.api.LogService;

import retrofit2.Retrofit;

public class ConfigApi {
    LogService service;
    @Inject
    public ConfigApi(Retrofit retrofit) {
        service = retrofit.create(LogService.class);
    }

    public io.reactivex.Observable<String> getConfigValue(String key,String value){
        return service.logEvent(key,value).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
