/*
 * Injects three dependencies into CompleteActivity through Dagger. injectMembers takes one value
 * from each provider, in the order session manager, user prefs, login presenter, and hands each to
 * a static setter. The setters write to fields whose names differ from the parameter types: the
 * SessionManager goes into userPrefs and the UserPrefs into loginCache.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.LoginPresenter;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteActivity_MembersInjector implements MembersInjector<CompleteActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public CompleteActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<LoginPresenter> loginPresenterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<CompleteActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new CompleteActivity_MembersInjector(sessionManagerProvider, userPrefsProvider,
        loginPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectSessionManager(CompleteActivity instance,
      SessionManager sessionManager) {
    // The SessionManager value lands in the activity's userPrefs field, so code in the activity
    // reads the session manager under that name.
    instance.userPrefs = sessionManager;
  }

  public static void injectUserPrefs(CompleteActivity instance, UserPrefs userPrefs) {
    // The UserPrefs value is stored in loginCache.
    instance.loginCache = userPrefs;
  }

  public static void injectLoginPresenter(CompleteActivity instance,
      LoginPresenter loginPresenter) {
    instance.presenter = loginPresenter;
  }
}
