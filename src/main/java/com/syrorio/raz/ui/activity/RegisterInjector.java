/*
 * Sets a RegisterPresenter and a UserPrefs onto a RegisterActivity through its presenter and
 * userInfoManager fields. The providers handed to create are kept as final fields and read on each
 * injectMembers call, while injectPresenter and injectUserInfoManager skip the providers entirely.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.RegisterPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;
  private final Provider<UserPrefs> userInfoManagerProvider;

  public RegisterInjector(Provider<RegisterPresenter> presenterProvider, Provider<UserPrefs> userInfoManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider, Provider<UserPrefs> userInfoManagerProvider) {
    return new RegisterInjector(presenterProvider, userInfoManagerProvider);
  }

  @Override 
  public void injectMembers(RegisterActivity instance) {
    instance.presenter = presenterProvider.get();
    // Assigned after the presenter, so it is left untouched when the presenter provider throws.
    instance.userInfoManager = userInfoManagerProvider.get();
  }

  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserInfoManager(RegisterActivity instance, UserPrefs userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }
}
