/*
 * Dagger factory for WordService: get() obtains a Retrofit from the provider and wraps it in a new
 * WordService each time it is called.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WordServiceFactory implements Factory<WordService> {
    private final Provider<Retrofit> retrofitProvider;

    public WordServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WordService get() {
        return new WordService(retrofitProvider.get());
    }

    public static WordServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new WordServiceFactory(retrofitProvider);
    }
}
