/*
 * Dagger factory that builds a new NoteApi on each get() from the Retrofit its provider returns;
 * create just wraps the constructor.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoteApiFactory implements Factory<NoteApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NoteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoteApi get() {
    return new NoteApi(retrofitProvider.get());
  }

  public static NoteApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NoteApiFactory(retrofitProvider);
  }
}
