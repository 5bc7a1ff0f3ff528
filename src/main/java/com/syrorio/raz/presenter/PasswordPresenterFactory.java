/*
 * Dagger factory for PasswordPresenter. get() passes one provider value to the constructor and
 * another to UserMembersInjector2.injectUserField, so every call gives a new presenter. Whether
 * the two values are the same object depends on how the provider is scoped.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final Provider<UserService> provider;

  public PasswordPresenterFactory(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static PasswordPresenterFactory create(Provider<UserService> provider) {
    return new PasswordPresenterFactory(provider);
  }

  public static PasswordPresenter newInstance(UserService accountRepository) {
    return new PasswordPresenter(accountRepository);
  }

  @Override
  public PasswordPresenter get() {
    PasswordPresenter instance = new PasswordPresenter(provider.get());
    UserMembersInjector2.injectUserField(instance, provider.get());
    return instance;
  }
}
