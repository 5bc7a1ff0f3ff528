/*
 * Fills three fields of a WakeEarsMainActivity: presenter, user preferences and event tracker. The
 * providers are kept from construction, and each injectMembers call takes one value from each, in
 * that order, passing it to the matching static setter that writes the activity field directly.
 * The setters can also be called alone to set a single field without an injector instance.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.WakeEarsPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WakeEarsMainActivityMembersInjector implements MembersInjector<WakeEarsMainActivity> {
  private final Provider<WakeEarsPresenter> presenterProvider;

  private final Provider<UserPrefs> userManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public WakeEarsMainActivityMembersInjector(
      Provider<WakeEarsPresenter> presenterProvider,
      Provider<UserPrefs> userManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.userManagerProvider = userManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory that forwards to the constructor with the providers in the same order; their
   * distinct types keep them from being swapped.
   */
  public static MembersInjector<WakeEarsMainActivity> create(
      Provider<WakeEarsPresenter> presenterProvider,
      Provider<UserPrefs> userManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new WakeEarsMainActivityMembersInjector(presenterProvider, userManagerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(WakeEarsMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }



  public static void injectPresenter(WakeEarsMainActivity instance, WakeEarsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The UserPrefs value is stored in the activity field named userManager, which is why its
   * provider field carries that name.
   */
  public static void injectUserManager(WakeEarsMainActivity instance, UserPrefs userManager) {
    instance.userManager = userManager;
  }

  public static void injectEventTracker(WakeEarsMainActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
