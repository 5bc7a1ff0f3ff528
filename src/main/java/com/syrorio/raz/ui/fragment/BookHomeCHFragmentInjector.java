/*
 * Fills the injectable fields of a BookHomeCHFragment from three providers. injectMembers first
 * hands the Activity to the shared base-class injector, then assigns the BookChapterPresenter and
 * the EventTracker through the static setters, taking a value from each provider on every call.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.BookChapterPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookHomeCHFragmentInjector implements MembersInjector<BookHomeCHFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<BookChapterPresenter> bookProvider;

  private final Provider<EventTracker> prefsProvider;

  public BookHomeCHFragmentInjector(Provider<Activity> activityProvider, Provider<BookChapterPresenter> bookProvider, Provider<EventTracker> prefsProvider) {
    this.activityProvider = activityProvider;
    this.bookProvider = bookProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BookHomeCHFragment> create(Provider<Activity> activityProvider, Provider<BookChapterPresenter> bookProvider, Provider<EventTracker> prefsProvider) {
    return new BookHomeCHFragmentInjector(activityProvider, bookProvider, prefsProvider);
  }

  /**
   * The base-class activity field is set before the subclass fields. Whether get() returns a
   * shared or a new object depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(BookHomeCHFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setBook(instance, bookProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  public static void setBook(BookHomeCHFragment instance, BookChapterPresenter book) {
    instance.presenter = book;
  }

  /**
   * The EventTracker value is stored in the field named eventTracker.
   */
  public static void setPrefs(BookHomeCHFragment instance, EventTracker prefs) {
    instance.eventTracker = prefs;
  }
}
