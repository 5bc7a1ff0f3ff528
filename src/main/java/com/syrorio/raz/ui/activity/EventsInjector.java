/*
 * Equips an EventsActivity with a presenter, a session manager, an event tracker and user
 * preferences, each drawn from a provider captured at construction. injectMembers resolves all
 * four in turn and writes them directly into the activity's fields, which must not be private. The
 * static helpers let any one of them be set from an existing object.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ActivityListPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsInjector implements MembersInjector<EventsActivity> {
  private final Provider<ActivityListPresenter> eventsPresenterProvider;
  private final Provider<SessionManager> userInfoHelperProvider;
  /**
   * Type and field name diverge: this EventTracker provider feeds the imageLoader field, and the
   * UserPrefs provider below feeds activityLauncher.
   */
  private final Provider<EventTracker> imageLoaderProvider;
  private final Provider<UserPrefs> activityLauncherProvider;

  public EventsInjector(Provider<ActivityListPresenter> eventsPresenterProvider, Provider<SessionManager> userInfoHelperProvider, Provider<EventTracker> imageLoaderProvider, Provider<UserPrefs> activityLauncherProvider) {
    this.eventsPresenterProvider = eventsPresenterProvider;
    this.userInfoHelperProvider = userInfoHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityLauncherProvider = activityLauncherProvider;
  }

  public static MembersInjector<EventsActivity> create(Provider<ActivityListPresenter> eventsPresenterProvider, Provider<SessionManager> userInfoHelperProvider, Provider<EventTracker> imageLoaderProvider, Provider<UserPrefs> activityLauncherProvider) {
    return new EventsInjector(eventsPresenterProvider, userInfoHelperProvider, imageLoaderProvider, activityLauncherProvider);
  }

  @Override 
  public void injectMembers(EventsActivity instance) {
    // injectEventsPresenter writes this same presenter field, so both paths target one slot.
    instance.presenter = eventsPresenterProvider.get();
    instance.userInfoHelper = userInfoHelperProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    // Assigned last, so if an earlier get throws, activityLauncher keeps its previous value.
    instance.activityLauncher = activityLauncherProvider.get();
  }

  public static void injectEventsPresenter(EventsActivity instance, ActivityListPresenter eventsPresenter) {
    instance.presenter = eventsPresenter;
  }

  public static void injectUserInfoHelper(EventsActivity instance, SessionManager userInfoHelper) {
    instance.userInfoHelper = userInfoHelper;
  }

  public static void injectImageLoader(EventsActivity instance, EventTracker imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityLauncher(EventsActivity instance, UserPrefs activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }
}
