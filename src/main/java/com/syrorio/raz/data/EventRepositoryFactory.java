/*
 * Dagger provider for EventRepository that holds a Provider of Retrofit and builds a new
 * repository from it on each get; create only wraps the constructor, and no instance is cached
 * here.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventRepositoryFactory implements Factory<EventRepository> {
    private final Provider<Retrofit> retrofitProvider;

    public EventRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static EventRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new EventRepositoryFactory(retrofitProvider);
    }

    @Override
    public EventRepository get() {
        return new EventRepository(retrofitProvider.get());
    }
}
