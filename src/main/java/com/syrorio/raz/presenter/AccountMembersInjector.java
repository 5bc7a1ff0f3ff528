/*
 * Sets the OrderApi dependency on an OrderListPresenter. An injector instance pulls a fresh value
 * from its provider on each injectMembers call, while the static injectField writes a value the
 * caller already holds, with no instance needed.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<OrderApi> provider;

  public AccountMembersInjector(Provider<OrderApi> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<OrderApi> provider) {
    return new AccountMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(OrderListPresenter instance, OrderApi repository) {
    instance.repository = repository;
  }
}
