/*
 * Builds ProfileHistoryPresenter objects: get() creates one through newInstance(), then sets its
 * repository by handing an OrderApi from the provider to
 * ProfileHistoryPresenterMembersInjector.injectRepository before returning it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileHistoryPresenterFactory implements Factory<ProfileHistoryPresenter> {
  private final Provider<OrderApi> repositoryProvider;

  public ProfileHistoryPresenterFactory(Provider<OrderApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileHistoryPresenter get() {
    ProfileHistoryPresenter instance = newInstance();
    // The repository is assigned after construction, so it is unset while the constructor runs.
    ProfileHistoryPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ProfileHistoryPresenterFactory create(Provider<OrderApi> repositoryProvider) {
    return new ProfileHistoryPresenterFactory(repositoryProvider);
  }

  public static ProfileHistoryPresenter newInstance() {
    return new ProfileHistoryPresenter();
  }
}
