/*
 * Dagger factory that constructs a new NotificationApi on each get(), passing it whatever Retrofit
 * its provider returns at that moment; create just wraps the constructor.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationApiFactory implements Factory<NotificationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return new NotificationApi(retrofitProvider.get());
  }

  public static NotificationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NotificationApiFactory(retrofitProvider);
  }
}
