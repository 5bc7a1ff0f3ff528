/*
 * Supplies TestHistoryPresenter objects: get() builds one with newInstance(), then passes a
 * TestService from the provider to TestHistoryPresenterMembersInjector.injectRepository, so each
 * call returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.TestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestHistoryPresenterFactory implements Factory<TestHistoryPresenter> {
  private final Provider<TestService> repositoryProvider;

  public TestHistoryPresenterFactory(Provider<TestService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TestHistoryPresenter get() {
    TestHistoryPresenter instance = newInstance();
    TestHistoryPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TestHistoryPresenterFactory create(Provider<TestService> repositoryProvider) {
    return new TestHistoryPresenterFactory(repositoryProvider);
  }

  /**
   * Builds the presenter with no injection, so a direct caller must set its repository itself.
   */
  public static TestHistoryPresenter newInstance() {
    return new TestHistoryPresenter();
  }
}
