/*
 * Injects an OrderApi into an existing ProfileHistoryPresenter: injectMembers asks the provider
 * for one on every call and delegates to the static injectRepository, which the factory also
 * calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileHistoryPresenterMembersInjector implements MembersInjector<ProfileHistoryPresenter> {
  private final Provider<OrderApi> repositoryProvider;

  public ProfileHistoryPresenterMembersInjector(Provider<OrderApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProfileHistoryPresenter> create(
      Provider<OrderApi> repositoryProvider) {
    return new ProfileHistoryPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProfileHistoryPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ProfileHistoryPresenter instance, OrderApi repository) {
    // Direct field assignment, so a null value is stored as given and replaces any earlier
    // repository.
    instance.repository = repository;
  }
}
