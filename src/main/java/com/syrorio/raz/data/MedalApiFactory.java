/*
 * Dagger factory that builds a new MedalApi on each get() from the Retrofit its provider returns;
 * create just wraps the constructor.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MedalApiFactory implements Factory<MedalApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MedalApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MedalApi get() {
    return new MedalApi(retrofitProvider.get());
  }

  public static MedalApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MedalApiFactory(retrofitProvider);
  }
}
