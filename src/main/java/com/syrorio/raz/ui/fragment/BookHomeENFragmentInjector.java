/*
 * Fills the three injectable fields of a BookHomeENFragment: presenter, userSession and
 * eventTracker. Unlike the other home-fragment injectors here, injectMembers passes no Activity to
 * the base-class injector. It only calls the three static setters in order, each with a value just
 * taken from its provider.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.ReportPresenter2;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookHomeENFragmentInjector implements MembersInjector<BookHomeENFragment> {
  private final Provider<ReportPresenter2> bookProvider;

  private final Provider<UserPrefs> utilProvider;

  private final Provider<EventTracker> prefsProvider;

  public BookHomeENFragmentInjector(Provider<ReportPresenter2> bookProvider, Provider<UserPrefs> utilProvider, Provider<EventTracker> prefsProvider) {
    this.bookProvider = bookProvider;
    this.utilProvider = utilProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BookHomeENFragment> create(Provider<ReportPresenter2> bookProvider, Provider<UserPrefs> utilProvider, Provider<EventTracker> prefsProvider) {
    return new BookHomeENFragmentInjector(bookProvider, utilProvider, prefsProvider);
  }

  /**
   * Provider values are fetched at injection time, not when create builds the injector, so one
   * injector can serve many fragment instances.
   */
  @Override
  public void injectMembers(BookHomeENFragment instance) {
    setBook(instance, bookProvider.get());
    setUtil(instance, utilProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  public static void setBook(BookHomeENFragment instance, ReportPresenter2 book) {
    instance.presenter = book;
  }

  /**
   * The UserPrefs value lands in the field named userSession.
   */
  public static void setUtil(BookHomeENFragment instance, UserPrefs util) {
    instance.userSession = util;
  }

  public static void setPrefs(BookHomeENFragment instance, EventTracker prefs) {
    instance.eventTracker = prefs;
  }
}
