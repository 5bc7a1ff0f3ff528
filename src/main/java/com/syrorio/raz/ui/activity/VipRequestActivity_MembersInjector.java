/*
 * Wires a ProfileHistoryPresenter, a SessionManager and an EventTracker into VipRequestActivity
 * through Dagger. injectMembers asks each provider for one value, in that order, and hands each to
 * a static setter that assigns presenter, userManager or tracker. A caller can also use the
 * setters by themselves to set one field with a value it already has.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ProfileHistoryPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipRequestActivity_MembersInjector implements MembersInjector<VipRequestActivity> {
  private final Provider<ProfileHistoryPresenter> presenterProvider;

  private final Provider<SessionManager> userManagerProvider;

  private final Provider<EventTracker> trackerProvider;

  public VipRequestActivity_MembersInjector(
      Provider<ProfileHistoryPresenter> presenterProvider,
      Provider<SessionManager> userManagerProvider, Provider<EventTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VipRequestActivity> create(
      Provider<ProfileHistoryPresenter> presenterProvider,
      Provider<SessionManager> userManagerProvider,
      Provider<EventTracker> trackerProvider) {
    return new VipRequestActivity_MembersInjector(presenterProvider, userManagerProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(VipRequestActivity instance) {
    // Fields fill in the order presenter, user manager, tracker; a get that throws stops the rest.
    injectPresenter(instance, presenterProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(VipRequestActivity instance,
      ProfileHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserManager(VipRequestActivity instance,
      SessionManager userManager) {
    // The SessionManager is kept as userManager, which is written directly from this package.
    instance.userManager = userManager;
  }

  public static void injectTracker(VipRequestActivity instance, EventTracker tracker) {
    instance.tracker = tracker;
  }
}
