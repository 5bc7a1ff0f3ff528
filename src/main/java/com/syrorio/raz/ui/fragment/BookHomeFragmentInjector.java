/*
 * Fills a BookHomeFragment with its Activity, a CoursePresenter and an EventTracker. injectMembers
 * passes the Activity to the base-class injector, then sets the presenter and the tracker through
 * the static setters. Providers are read on each injection, so the injector itself keeps no
 * fragment state.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.CoursePresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookHomeFragmentInjector implements MembersInjector<BookHomeFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<CoursePresenter> bookProvider;

  private final Provider<EventTracker> prefsProvider;

  public BookHomeFragmentInjector(Provider<Activity> activityProvider, Provider<CoursePresenter> bookProvider, Provider<EventTracker> prefsProvider) {
    this.activityProvider = activityProvider;
    this.bookProvider = bookProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BookHomeFragment> create(Provider<Activity> activityProvider, Provider<CoursePresenter> bookProvider, Provider<EventTracker> prefsProvider) {
    return new BookHomeFragmentInjector(activityProvider, bookProvider, prefsProvider);
  }

  /**
   * The base-class activity is injected before the subclass fields. The two setters after it write
   * unrelated fields.
   */
  @Override
  public void injectMembers(BookHomeFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setBook(instance, bookProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  public static void setBook(BookHomeFragment instance, CoursePresenter book) {
    instance.presenter = book;
  }

  public static void setPrefs(BookHomeFragment instance, EventTracker prefs) {
    instance.eventTracker = prefs;
  }
}
