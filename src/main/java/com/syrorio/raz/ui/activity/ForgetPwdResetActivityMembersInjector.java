/*
 * Provides a ForgetPwdResetActivity with a PasswordPresenter. injectMembers reads the Provider
 * given to the constructor or create and stores its result in the presenter field.
 * setForgetPwdResetPresenter stores a supplied presenter directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdResetActivityMembersInjector implements MembersInjector<ForgetPwdResetActivity> {
  private final Provider<PasswordPresenter> forgetPwdResetPresenterProvider;

  public ForgetPwdResetActivityMembersInjector(Provider<PasswordPresenter> forgetPwdResetPresenterProvider) {
    this.forgetPwdResetPresenterProvider = forgetPwdResetPresenterProvider;
  }

  public static MembersInjector<ForgetPwdResetActivity> create(Provider<PasswordPresenter> forgetPwdResetPresenterProvider) {
    return new ForgetPwdResetActivityMembersInjector(forgetPwdResetPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdResetActivity instance) {
    // Calls get() once per call, so injecting twice replaces the presenter with the provider's
    // second result.
    instance.presenter = forgetPwdResetPresenterProvider.get();
  }

  public static void setForgetPwdResetPresenter(ForgetPwdResetActivity instance, PasswordPresenter forgetPwdResetPresenter) {
    instance.presenter = forgetPwdResetPresenter;
  }
}
