/*
 * Supplies a LoginActivity with a SessionManager, UserPrefs, a LoginPresenter2 and an
 * EventTracker. In injectMembers, each is drawn from its own Provider and written to tokenManager,
 * userManager, loginPresenter and analytics respectively. Construction, through the constructor or
 * create, only stores the providers, so no dependency is produced until injection. Each static
 * setter writes exactly one of the four fields and leaves the others as they are.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.LoginPresenter2;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Feeds tokenManager, not a field named after the provider, because the pairing is by type.
   */
  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<LoginPresenter2> loginPresenterProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public LoginActivityMembersInjector(Provider<SessionManager> accountManagerProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<LoginPresenter2> loginPresenterProvider, Provider<EventTracker> networkHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<SessionManager> accountManagerProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<LoginPresenter2> loginPresenterProvider, Provider<EventTracker> networkHelperProvider) {
    return new LoginActivityMembersInjector(accountManagerProvider, userInfoManagerProvider, loginPresenterProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are filled in this order. A get() that throws leaves the later ones unassigned.
    instance.tokenManager = accountManagerProvider.get();
    instance.userManager = userInfoManagerProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
    instance.analytics = networkHelperProvider.get();
  }

  public static void setAccountManager(LoginActivity instance, SessionManager accountManager) {
    instance.tokenManager = accountManager;
  }

  public static void setUserInfoManager(LoginActivity instance, UserPrefs userInfoManager) {
    instance.userManager = userInfoManager;
  }

  public static void setLoginPresenter(LoginActivity instance, LoginPresenter2 loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * Assigns analytics, the field that injectMembers fills from networkHelperProvider.
   */
  public static void setNetworkHelper(LoginActivity instance, EventTracker networkHelper) {
    instance.analytics = networkHelper;
  }
}
