/*
 * Injects only the Activity into a TestTaskFragment by delegating to the base-class injector. The
 * fragment declares no injectable fields of its own, so nothing else is set.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTaskFragmentInjector implements MembersInjector<TestTaskFragment> {
  private final Provider<Activity> activityProvider;

  public TestTaskFragmentInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<TestTaskFragment> create(Provider<Activity> activityProvider) {
    return new TestTaskFragmentInjector(activityProvider);
  }

  @Override
  public void injectMembers(TestTaskFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
  }
}
