/*
 * Dagger factory for SmsCodePresenter. It constructs the presenter with its no-arg constructor and
 * then assigns its repository field through SmsCodePresenterMembersInjector, using a UserService
 * from the provider. Each get() yields a separate instance, and the static helpers build the
 * factory or a presenter without injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
  private final Provider<UserService> userServiceProvider;

  public SmsCodePresenterFactory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SmsCodePresenter get() {
    SmsCodePresenter instance = newInstance();
    SmsCodePresenterMembersInjector.injectRepository(instance, userServiceProvider.get());
    return instance;
  }

  public static SmsCodePresenterFactory create(Provider<UserService> userServiceProvider) {
    return new SmsCodePresenterFactory(userServiceProvider);
  }

  public static SmsCodePresenter newInstance() {
    return new SmsCodePresenter();
  }
}
