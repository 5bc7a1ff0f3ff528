/*
 * Dagger members injector for LoginPresenter2. injectMembers takes a UserService from the provider
 * and injectApi assigns it to the presenter's userRepository field. That field is set only after
 * the presenter object exists.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenterInjector implements MembersInjector<LoginPresenter2> {
  private final Provider<UserService> provider;

  public MainPresenterInjector(Provider<UserService> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<LoginPresenter2> create(Provider<UserService> provider) {
    return new MainPresenterInjector(provider);
  }

  @Override
  public void injectMembers(LoginPresenter2 instance) {
    injectApi(instance, provider.get());
  }

  public static void injectApi(LoginPresenter2 instance, UserService userRepository) {
    instance.userRepository = userRepository;
  }
}
