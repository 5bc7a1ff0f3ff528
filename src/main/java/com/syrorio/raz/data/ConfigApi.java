package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;

import javax.inject.Inject;

import com.syrorio.raz.api.LogService;

import retrofit2.Retrofit;

public class ConfigApi {
    LogService service;
    @Inject
    public ConfigApi(Retrofit retrofit) {
        service = retrofit.create(LogService.class);
    }

    public io.reactivex.z<String> getConfigValue(String key,String value){
        return service.logEvent(key,value).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
}
