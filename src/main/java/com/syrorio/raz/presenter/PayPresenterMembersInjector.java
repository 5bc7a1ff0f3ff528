/*
 * Dagger members injector that assigns an OrderApi to the repository field of an existing
 * PayPresenter. injectMembers fetches from the provider each time. The static injectRepository
 * holds the field assignment shared with the factory.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<OrderApi> repositoryProvider;

  public PayPresenterMembersInjector(Provider<OrderApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PayPresenter> create(Provider<OrderApi> repositoryProvider) {
    return new PayPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PayPresenter instance, OrderApi repository) {
    instance.repository = repository;
  }
}
