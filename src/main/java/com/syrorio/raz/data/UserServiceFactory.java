/*
 * Dagger factory for UserService that builds a fresh UserService on every get() call from whatever
 * Retrofit the injected provider returns at that moment.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Factory<UserService> {
    private final Provider<Retrofit> retrofitProvider;

    public UserServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserService get() {
        return new UserService(retrofitProvider.get());
    }

    public static UserServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UserServiceFactory(retrofitProvider);
    }
}
