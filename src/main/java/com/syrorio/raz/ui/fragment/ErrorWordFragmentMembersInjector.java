/*
 * Fills an ErrorWordFragment's injected fields from three providers. injectMembers sets the
 * activity through the base fragment's injector, then the presenter and the preferences, asking
 * each provider for a value on every call. The setters' parameter names do not match the fields:
 * the presenter goes to errorWordPresenter and the UserPrefs to preferenceHelper.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.ListPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorWordFragmentMembersInjector implements MembersInjector<ErrorWordFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<ListPresenter> presenterProvider;

  private final Provider<UserPrefs> cacheProvider;

  public ErrorWordFragmentMembersInjector(
      Provider<Activity> activityProvider,
      Provider<ListPresenter> presenterProvider,
      Provider<UserPrefs> cacheProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ErrorWordFragment> create(
      Provider<Activity> activityProvider,
      Provider<ListPresenter> presenterProvider,
      Provider<UserPrefs> cacheProvider) {
    return new ErrorWordFragmentMembersInjector(activityProvider, presenterProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ErrorWordFragment instance) {
    // The activity lives on the base fragment, so the base injector sets it before this fragment's
    // own fields.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCacheManager(instance, cacheProvider.get());
  }

  /**
   * Stores the ListPresenter in the errorWordPresenter field.
   */
  public static void injectPresenter(ErrorWordFragment instance, ListPresenter presenter) {
    instance.errorWordPresenter = presenter;
  }

  /**
   * Stores the UserPrefs in the preferenceHelper field.
   */
  public static void injectCacheManager(ErrorWordFragment instance, UserPrefs cacheManager) {
    instance.preferenceHelper = cacheManager;
  }
}
