/*
 * Dagger factory for PayPresenter. It builds the presenter with the no-arg constructor and then
 * sets the repository field to an OrderApi from the provider through PayPresenterMembersInjector.
 * Each get() creates a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final Provider<OrderApi> repositoryProvider;

  public PayPresenterFactory(Provider<OrderApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter instance = newInstance();
    PayPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PayPresenterFactory create(Provider<OrderApi> repositoryProvider) {
    return new PayPresenterFactory(repositoryProvider);
  }

  public static PayPresenter newInstance() {
    return new PayPresenter();
  }
}
