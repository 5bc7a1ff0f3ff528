/*
 * Fills four dependency fields of a MainActivity, each from a provider of the matching type.
 * userSession takes a SessionManager, studyTimeManager takes UserPrefs, mainPresenter takes a
 * MainPresenter and eventTracker takes an EventTracker. The constructor or create captures the
 * providers, and injectMembers reads them with one get() per field per call. The static setters
 * each assign one field directly and are overridden by any later injectMembers.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.MainPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> accountManagerProvider;

  /**
   * Its UserPrefs result goes to studyTimeManager. Type, not name, decides which field each
   * provider fills.
   */
  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public MainActivityMembersInjector(Provider<SessionManager> accountManagerProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<MainPresenter> mainPresenterProvider, Provider<EventTracker> networkHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SessionManager> accountManagerProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<MainPresenter> mainPresenterProvider, Provider<EventTracker> networkHelperProvider) {
    return new MainActivityMembersInjector(accountManagerProvider, userInfoManagerProvider, mainPresenterProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Running injectMembers again re-reads every provider and overwrites all four fields,
    // including values placed by the setters.
    instance.userSession = accountManagerProvider.get();
    instance.studyTimeManager = userInfoManagerProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
    instance.eventTracker = networkHelperProvider.get();
  }

  public static void setAccountManager(MainActivity instance, SessionManager accountManager) {
    instance.userSession = accountManager;
  }

  /**
   * Writes studyTimeManager only and leaves the other three fields unchanged.
   */
  public static void setUserInfoManager(MainActivity instance, UserPrefs userInfoManager) {
    instance.studyTimeManager = userInfoManager;
  }

  public static void setMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void setNetworkHelper(MainActivity instance, EventTracker networkHelper) {
    instance.eventTracker = networkHelper;
  }
}
