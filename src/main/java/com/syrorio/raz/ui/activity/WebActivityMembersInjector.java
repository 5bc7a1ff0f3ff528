/*
 * Fills three fields of a WebActivity: a MessagePresenter, a UserPrefs and an EventTracker.
 * injectMembers pulls one value from each stored provider per call, in that order, and hands each
 * to a static setter that assigns the activity's package-visible field. The setters also work on
 * their own, so a single field can be set without building the injector.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.MessagePresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  private final Provider<UserPrefs> userSessionProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public WebActivityMembersInjector(
      Provider<MessagePresenter> presenterProvider,
      Provider<UserPrefs> userSessionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory that forwards to the constructor with the providers in the same order.
   */
  public static MembersInjector<WebActivity> create(
      Provider<MessagePresenter> presenterProvider,
      Provider<UserPrefs> userSessionProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new WebActivityMembersInjector(presenterProvider, userSessionProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }



  public static void injectPresenter(WebActivity instance, MessagePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The UserPrefs value goes into the field named userSession, matching userSessionProvider rather
   * than the type name.
   */
  public static void injectUserSession(WebActivity instance, UserPrefs userSession) {
    instance.userSession = userSession;
  }

  public static void injectEventTracker(WebActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
