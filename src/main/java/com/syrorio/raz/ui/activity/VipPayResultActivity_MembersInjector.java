/*
 * Injects an EmptyReaderPresenter and an EventTracker into VipPayResultActivity through Dagger.
 * injectMembers gets one value from each provider, presenter first, and the static setters put
 * them into presenter and tracker.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.EmptyReaderPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipPayResultActivity_MembersInjector implements MembersInjector<VipPayResultActivity> {
  private final Provider<EmptyReaderPresenter> presenterProvider;

  private final Provider<EventTracker> trackerProvider;

  public VipPayResultActivity_MembersInjector(Provider<EmptyReaderPresenter> presenterProvider,
      Provider<EventTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VipPayResultActivity> create(
      Provider<EmptyReaderPresenter> presenterProvider,
      Provider<EventTracker> trackerProvider) {
    return new VipPayResultActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(VipPayResultActivity instance) {
    // If the presenter get throws, tracker is never requested and stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(VipPayResultActivity instance,
      EmptyReaderPresenter presenter) {
    // The EmptyReaderPresenter is stored under the generic field name presenter.
    instance.presenter = presenter;
  }

  public static void injectTracker(VipPayResultActivity instance, EventTracker tracker) {
    // Plain same-package assignment, so tracker must not be private.
    instance.tracker = tracker;
  }
}
