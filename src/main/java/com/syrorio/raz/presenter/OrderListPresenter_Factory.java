/*
 * Dagger factory for OrderListPresenter. get creates the presenter through its no-argument
 * constructor, passes it and an OrderApi taken from the provider to
 * AccountMembersInjector.injectField, and returns it. create and newInstance are static entry
 * points to the same steps.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<OrderApi> repositoryProvider;

  public OrderListPresenter_Factory(Provider<OrderApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    OrderListPresenter instance = newInstance();
    AccountMembersInjector.injectField(instance, repositoryProvider.get());
    return instance;
  }

  public static OrderListPresenter_Factory create(Provider<OrderApi> repositoryProvider) {
    return new OrderListPresenter_Factory(repositoryProvider);
  }

  public static OrderListPresenter newInstance() {
    return new OrderListPresenter();
  }
}
