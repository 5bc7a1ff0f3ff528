/*
 * Builds LoginPresenter2 instances: get creates one through newInstance, then passes it, with a
 * UserService taken from the provider, to MainPresenterInjector.injectApi.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter2Factory implements Factory<LoginPresenter2> {
  private final Provider<UserService> userRepositoryProvider;

  public LoginPresenter2Factory(Provider<UserService> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter2 get() {
    LoginPresenter2 instance = newInstance();
    MainPresenterInjector.injectApi(instance, userRepositoryProvider.get());
    return instance;
  }

  public static LoginPresenter2Factory create(Provider<UserService> userRepositoryProvider) {
    return new LoginPresenter2Factory(userRepositoryProvider);
  }

  /**
   * No fields are set here; the injection call is made only in get.
   */
  public static LoginPresenter2 newInstance() {
    return new LoginPresenter2();
  }
}
