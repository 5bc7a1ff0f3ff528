/*
 * Sets a TestHistoryPresenter's testRepository field to a TestService taken from a Dagger
 * Provider. injectMembers asks the provider once per call and delegates to the static
 * injectRepository, which can also be called directly with a ready repository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.TestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestHistoryPresenterMembersInjector implements dagger.MembersInjector<TestHistoryPresenter> {
  private final Provider<TestService> provider;

  public TestHistoryPresenterMembersInjector(Provider<TestService> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<TestHistoryPresenter> create(Provider<TestService> provider) {
    return new TestHistoryPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(TestHistoryPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(TestHistoryPresenter instance,
      TestService repository) {
    instance.testRepository = repository;
  }
}
