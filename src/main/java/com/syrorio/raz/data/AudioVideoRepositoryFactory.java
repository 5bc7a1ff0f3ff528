/*
 * Dagger provider for AudioVideoRepository: it holds a Provider of Retrofit and, on each get,
 * builds a new repository from whatever Retrofit that provider returns, with no caching here.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AudioVideoRepositoryFactory implements Factory<AudioVideoRepository> {
    private final Provider<Retrofit> retrofitProvider;

    public AudioVideoRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AudioVideoRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new AudioVideoRepositoryFactory(retrofitProvider);
    }

    @Override
    public AudioVideoRepository get() {
        return new AudioVideoRepository(retrofitProvider.get());
    }
}
