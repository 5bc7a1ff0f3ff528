/*
 * Sets only the base fragment's activity on a WordSummaryFragment, through the base class's
 * injector, asking the single provider for a value each time injectMembers runs.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordSummaryFragmentMembersInjector implements MembersInjector<WordSummaryFragment> {
  private final Provider<Activity> activityProvider;

  public WordSummaryFragmentMembersInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<WordSummaryFragment> create(
      Provider<Activity> activityProvider) {
    return new WordSummaryFragmentMembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(WordSummaryFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
  }
}
