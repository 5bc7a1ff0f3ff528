/*
 * Dagger factory that builds a new OrderApi on each get() from the Retrofit its provider returns;
 * create just wraps the constructor.
 */
package com.syrorio.raz.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderApiFactory implements Factory<OrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public OrderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    return new OrderApi(retrofitProvider.get());
  }

  public static OrderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new OrderApiFactory(retrofitProvider);
  }
}
