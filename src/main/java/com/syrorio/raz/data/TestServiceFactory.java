/*
 * Dagger factory for TestService: each get() call takes a Retrofit from the provider and
 * constructs a new TestService with it, so any sharing of instances depends on how this factory is
 * bound.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TestServiceFactory implements Factory<TestService> {
    private final Provider<Retrofit> retrofitProvider;

    public TestServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TestService get() {
        return new TestService(retrofitProvider.get());
    }

    public static TestServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new TestServiceFactory(retrofitProvider);
    }
}
