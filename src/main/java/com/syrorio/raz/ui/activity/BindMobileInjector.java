/*
 * Sets the presenter and userManager fields of a BindMobileActivity, the first to an
 * SmsCodePresenter and the second to a SessionManager, each taken from a provider passed in at
 * construction. injectMembers makes both assignments in a row, and each static helper makes one
 * from a supplied value.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.SmsCodePresenter;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMobileInjector implements MembersInjector<BindMobileActivity> {
  private final Provider<SmsCodePresenter> presenterProvider;
  private final Provider<SessionManager> userManagerProvider;

  public BindMobileInjector(Provider<SmsCodePresenter> presenterProvider, Provider<SessionManager> userManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BindMobileActivity> create(Provider<SmsCodePresenter> presenterProvider, Provider<SessionManager> userManagerProvider) {
    return new BindMobileInjector(presenterProvider, userManagerProvider);
  }

  @Override 
  public void injectMembers(BindMobileActivity instance) {
    instance.presenter = presenterProvider.get();
    // Runs only after the presenter assignment has succeeded, so an exception from the presenter
    // provider leaves userManager unchanged.
    instance.userManager = userManagerProvider.get();
  }

  public static void injectPresenter(BindMobileActivity instance, SmsCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserManager(BindMobileActivity instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
