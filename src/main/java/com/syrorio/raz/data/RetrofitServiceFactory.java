/*
 * Dagger factory for ConfigApi: every get() call takes a Retrofit instance from the injected
 * provider and builds a new ConfigApi around it, so this factory caches nothing itself.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<ConfigApi> {
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ConfigApi get() {
        return new ConfigApi(retrofitProvider.get());
    }

    public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new RetrofitServiceFactory(retrofitProvider);
    }
}
