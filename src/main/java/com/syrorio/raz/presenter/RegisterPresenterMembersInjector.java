/*
 * Sets a RegisterPresenter's userRepository field to a UserService from a Dagger Provider.
 * injectMembers asks the provider for one value per call and delegates to the static
 * injectRepository. RegisterPresenterFactory also calls injectRepository directly right after
 * constructing the presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterMembersInjector implements dagger.MembersInjector<RegisterPresenter> {
  private final Provider<UserService> provider;

  public RegisterPresenterMembersInjector(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<RegisterPresenter> create(Provider<UserService> provider) {
    return new RegisterPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(RegisterPresenter instance,
      UserService repository) {
    instance.userRepository = repository;
  }
}
