/*
 * Fills a WakeEarsPunchFragment's only injected field, eventTracker, by asking the single provider
 * for a value each time injectMembers runs. No activity or base-class injection happens here.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WakeEarsPunchFragmentMembersInjector implements MembersInjector<WakeEarsPunchFragment> {
  private final Provider<EventTracker> trackerProvider;

  public WakeEarsPunchFragmentMembersInjector(Provider<EventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<WakeEarsPunchFragment> create(Provider<EventTracker> trackerProvider) {
    return new WakeEarsPunchFragmentMembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(WakeEarsPunchFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static setter that writes the package-private eventTracker field directly.
   */
  public static void injectTracker(WakeEarsPunchFragment instance, EventTracker tracker) {
    instance.eventTracker = tracker;
  }
}
