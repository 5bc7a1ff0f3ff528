/*
 * Dagger provider for BookRepository that keeps a Provider of Retrofit and creates a new
 * repository from it on every get; the static create method only wraps the constructor.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookRepositoryFactory implements Factory<BookRepository> {
    private final Provider<Retrofit> retrofitProvider;

    public BookRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BookRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new BookRepositoryFactory(retrofitProvider);
    }

    @Override
    public BookRepository get() {
        return new BookRepository(retrofitProvider.get());
    }
}
