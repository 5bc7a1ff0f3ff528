/*
 * Fills a TaskAllFragment with its Activity and five services drawn from separate providers.
 * injectMembers passes the Activity to the base-class injector, then runs the setters for the task
 * presenter, UserPrefs, CacheManager, LocalStore and EventTracker in that order. Several setters
 * write fields whose names differ from their types, so check the setter rather than the type to
 * find where a value ends up. Every provider is read at injection time, once per fragment.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.PageListPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

public final class TaskAllFragmentInjector implements MembersInjector<TaskAllFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<PageListPresenter> taskProvider;

  private final Provider<UserPrefs> utilProvider;

  private final Provider<CacheManager> routerProvider;

  private final Provider<LocalStore> userProvider;

  private final Provider<EventTracker> prefsProvider;

  /**
   * The constructor only stores the six providers and calls none of them.
   */
  public TaskAllFragmentInjector(Provider<Activity> activityProvider,
      Provider<PageListPresenter> taskProvider, Provider<UserPrefs> utilProvider,
      Provider<CacheManager> routerProvider, Provider<LocalStore> userProvider,
      Provider<EventTracker> prefsProvider) {
    this.activityProvider = activityProvider;
    this.taskProvider = taskProvider;
    this.utilProvider = utilProvider;
    this.routerProvider = routerProvider;
    this.userProvider = userProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TaskAllFragment> create(Provider<Activity> activityProvider,
      Provider<PageListPresenter> taskProvider, Provider<UserPrefs> utilProvider,
      Provider<CacheManager> routerProvider, Provider<LocalStore> userProvider,
      Provider<EventTracker> prefsProvider) {
    return new TaskAllFragmentInjector(activityProvider, taskProvider, utilProvider, routerProvider, userProvider, prefsProvider);
  }

  @Override
  public void injectMembers(TaskAllFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setTask(instance, taskProvider.get());
    setUtil(instance, utilProvider.get());
    setRouter(instance, routerProvider.get());
    setUser(instance, userProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes taskPresenter.
   */
  public static void setTask(TaskAllFragment instance, PageListPresenter task) {
    instance.taskPresenter = task;
  }

  /**
   * The UserPrefs value is stored as resourceHelper.
   */
  public static void setUtil(TaskAllFragment instance, UserPrefs util) {
    instance.resourceHelper = util;
  }

  /**
   * The CacheManager value is stored in the field named eventBus.
   */
  public static void setRouter(TaskAllFragment instance, CacheManager router) {
    instance.eventBus = router;
  }

  /**
   * The LocalStore value is stored in the field named downloadDao.
   */
  public static void setUser(TaskAllFragment instance, LocalStore user) {
    instance.downloadDao = user;
  }

  /**
   * The EventTracker value is stored as trackLogger.
   */
  public static void setPrefs(TaskAllFragment instance, EventTracker prefs) {
    instance.trackLogger = prefs;
  }
}
