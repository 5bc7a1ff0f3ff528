/*
 * Dagger factory for RegisterPresenter. get() constructs a presenter and sets its userRepository
 * through RegisterPresenterMembersInjector.injectRepository with one provider value, giving a new
 * instance per call. newInstance returns one without that injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<UserService> provider;

  public RegisterPresenterFactory(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static RegisterPresenterFactory create(Provider<UserService> provider) {
    return new RegisterPresenterFactory(provider);
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter();
    RegisterPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
