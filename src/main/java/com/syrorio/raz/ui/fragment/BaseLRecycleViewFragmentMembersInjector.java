/*
 * Dagger members injector that writes an Activity into a BaseLRecycleViewFragment's hostActivity
 * field, taking one value from the provider on each injectMembers call.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLRecycleViewFragmentMembersInjector implements MembersInjector<BaseLRecycleViewFragment> {
  private final Provider<Activity> activityProvider;

  public BaseLRecycleViewFragmentMembersInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<BaseLRecycleViewFragment> create(Provider<Activity> activityProvider) {
      return new BaseLRecycleViewFragmentMembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(BaseLRecycleViewFragment instance) {
    injectActivity(instance, activityProvider.get());
  }

  /**
   * Static so that injectors for subclasses, such as the collection, learned, learning and
   * notification fragments, can fill the inherited field before setting their own members.
   */
  public static void injectActivity(BaseLRecycleViewFragment instance, Activity hostActivity) {
    instance.hostActivity = hostActivity;
  }
}
