/*
 * Fills a WakeEarsRankFragment's presenter and eventTracker fields from two providers, asking each
 * for a value on every injectMembers call. The presenter is set first, then the tracker. No
 * activity or base-class injection is done.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.ReportPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WakeEarsRankFragmentMembersInjector implements MembersInjector<WakeEarsRankFragment> {
  private final Provider<ReportPresenter> presenterProvider;

  private final Provider<EventTracker> trackerProvider;

  public WakeEarsRankFragmentMembersInjector(
      Provider<ReportPresenter> presenterProvider, Provider<EventTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<WakeEarsRankFragment> create(
      Provider<ReportPresenter> presenterProvider, Provider<EventTracker> trackerProvider) {
    return new WakeEarsRankFragmentMembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(WakeEarsRankFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the ReportPresenter into the fragment's presenter field.
   */
  public static void injectPresenter(WakeEarsRankFragment instance, ReportPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(WakeEarsRankFragment instance, EventTracker tracker) {
    instance.eventTracker = tracker;
  }
}
