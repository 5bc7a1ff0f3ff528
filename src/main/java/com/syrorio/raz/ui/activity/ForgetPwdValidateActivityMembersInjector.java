/*
 * Places a ResetPasswordPresenter into a ForgetPwdValidateActivity's presenter field.
 * injectMembers obtains it from the Provider kept since construction.
 * setForgetPwdValidatePresenter instead assigns the caller's instance without calling the
 * provider.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdValidateActivityMembersInjector implements MembersInjector<ForgetPwdValidateActivity> {
  /**
   * Final and set once. The provider itself is never replaced; only the value it yields is copied
   * into the activity on each injection.
   */
  private final Provider<ResetPasswordPresenter> forgetPwdValidatePresenterProvider;

  public ForgetPwdValidateActivityMembersInjector(Provider<ResetPasswordPresenter> forgetPwdValidatePresenterProvider) {
    this.forgetPwdValidatePresenterProvider = forgetPwdValidatePresenterProvider;
  }

  public static MembersInjector<ForgetPwdValidateActivity> create(Provider<ResetPasswordPresenter> forgetPwdValidatePresenterProvider) {
    return new ForgetPwdValidateActivityMembersInjector(forgetPwdValidatePresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdValidateActivity instance) {
    instance.presenter = forgetPwdValidatePresenterProvider.get();
  }

  public static void setForgetPwdValidatePresenter(ForgetPwdValidateActivity instance, ResetPasswordPresenter forgetPwdValidatePresenter) {
    instance.presenter = forgetPwdValidatePresenter;
  }
}
