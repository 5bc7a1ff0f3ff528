/*
 * Fills a TaskHomeFragment's injected fields from four providers: tracker, message-status
 * presenter, preferences and session. injectMembers asks each provider for a value on every call
 * and assigns them in that order. No activity is injected here, unlike the injectors for the list
 * fragments, so no base-class injector is called. Each static setter writes one field, and two of
 * them write fields whose names differ from their parameters: the UserPrefs goes to dataManager
 * and the SessionManager to userInfoManager.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.MessageStatusPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The four providers are kept as given and queried only when injectMembers runs.
 */
public final class TaskHomeFragmentMembersInjector implements MembersInjector<TaskHomeFragment> {
  private final Provider<EventTracker> trackerProvider;

  private final Provider<MessageStatusPresenter> presenterProvider;

  private final Provider<UserPrefs> cacheProvider;

  /**
   * Supplies the SessionManager that ends up in the fragment's userInfoManager field.
   */
  private final Provider<SessionManager> configProvider;

  public TaskHomeFragmentMembersInjector(
      Provider<EventTracker> trackerProvider,
      Provider<MessageStatusPresenter> presenterProvider,
      Provider<UserPrefs> cacheProvider,
      Provider<SessionManager> configProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<TaskHomeFragment> create(
      Provider<EventTracker> trackerProvider,
      Provider<MessageStatusPresenter> presenterProvider,
      Provider<UserPrefs> cacheProvider,
      Provider<SessionManager> configProvider) {
    return new TaskHomeFragmentMembersInjector(
        trackerProvider, presenterProvider, cacheProvider, configProvider);
  }

  @Override
  public void injectMembers(TaskHomeFragment instance) {
    // Assignment order follows the constructor order; no field here depends on another.
    injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCacheManager(instance, cacheProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectTracker(TaskHomeFragment instance, EventTracker tracker) {
    instance.eventTracker = tracker;
  }

  public static void injectPresenter(
      TaskHomeFragment instance, MessageStatusPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The UserPrefs is stored in dataManager, not in a field named after the parameter.
   */
  public static void injectCacheManager(TaskHomeFragment instance, UserPrefs cacheManager) {
    instance.dataManager = cacheManager;
  }

  /**
   * The SessionManager is stored in userInfoManager.
   */
  public static void injectConfig(TaskHomeFragment instance, SessionManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }
}
