/*
 * Supplies a SnowBeanActivity with a TaskListPresenter, UserPrefs and an EventTracker.
 * injectMembers reads them from three Providers and stores them in presenter, routeNavigator and
 * trackHelper. The providers are fixed at construction. The three static setters each write one
 * field without calling the providers.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.TaskListPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnowBeanActivityMembersInjector implements MembersInjector<SnowBeanActivity> {
  private final Provider<TaskListPresenter> snowBeanPresenterProvider;

  /**
   * Its UserPrefs value lands in routeNavigator, matched by type rather than by the provider's
   * name.
   */
  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public SnowBeanActivityMembersInjector(Provider<TaskListPresenter> snowBeanPresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    this.snowBeanPresenterProvider = snowBeanPresenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<SnowBeanActivity> create(Provider<TaskListPresenter> snowBeanPresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    return new SnowBeanActivityMembersInjector(snowBeanPresenterProvider, userInfoManagerProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(SnowBeanActivity instance) {
    // The assignment order is presenter, routeNavigator, trackHelper. If a get() throws, the rest
    // are not assigned.
    instance.presenter = snowBeanPresenterProvider.get();
    instance.routeNavigator = userInfoManagerProvider.get();
    instance.trackHelper = networkHelperProvider.get();
  }

  public static void setSnowBeanPresenter(SnowBeanActivity instance, TaskListPresenter snowBeanPresenter) {
    instance.presenter = snowBeanPresenter;
  }

  /**
   * Changes routeNavigator alone. An injectMembers run afterward puts the provider's value back.
   */
  public static void setUserInfoManager(SnowBeanActivity instance, UserPrefs userInfoManager) {
    instance.routeNavigator = userInfoManager;
  }

  public static void setNetworkHelper(SnowBeanActivity instance, EventTracker networkHelper) {
    instance.trackHelper = networkHelper;
  }
}
