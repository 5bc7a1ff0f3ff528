/*
 * Supplies a ResetPasswordActivity with a RegisterPresenter2 in its presenter field. The value is
 * resolved from the constructor's provider each time injectMembers is invoked, or given directly
 * to injectPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.RegisterPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<RegisterPresenter2> presenterProvider;

  public ResetPasswordInjector(Provider<RegisterPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(Provider<RegisterPresenter2> presenterProvider) {
    return new ResetPasswordInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(ResetPasswordActivity instance) {
    // Injecting again replaces any presenter already assigned.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ResetPasswordActivity instance, RegisterPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
