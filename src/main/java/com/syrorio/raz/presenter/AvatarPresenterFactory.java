/*
 * Builds AvatarPresenter objects: get() creates a bare presenter through newInstance(), then
 * passes it and a UserService taken from the provider to
 * AvatarPresenterMembersInjector.injectRepository, so every call returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarPresenterFactory implements Factory<AvatarPresenter> {
  private final Provider<UserService> repositoryProvider;

  public AvatarPresenterFactory(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AvatarPresenter get() {
    AvatarPresenter instance = newInstance();
    // The repository is set only after construction, so it is still unset while AvatarPresenter's
    // constructor runs.
    AvatarPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AvatarPresenterFactory create(Provider<UserService> repositoryProvider) {
    return new AvatarPresenterFactory(repositoryProvider);
  }

  public static AvatarPresenter newInstance() {
    return new AvatarPresenter();
  }
}
