/*
 * Creates LoginPresenter objects: get() builds one with newInstance() and gives it, along with a
 * UserService from the provider, to ContentMembersInjector.injectRepository before returning it.
 * create() wraps a provider in a new factory.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<UserService> repositoryProvider;

  public LoginPresenterFactory(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    ContentMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LoginPresenterFactory create(Provider<UserService> repositoryProvider) {
    return new LoginPresenterFactory(repositoryProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
