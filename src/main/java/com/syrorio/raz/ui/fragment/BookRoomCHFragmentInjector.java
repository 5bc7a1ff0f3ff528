/*
 * Fills a BookRoomCHFragment with its Activity, through the base-class injector, and a
 * PagedPresenter stored in its presenter field. Both values are read from their providers, in that
 * order, each time injectMembers runs.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.PagedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRoomCHFragmentInjector implements MembersInjector<BookRoomCHFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<PagedPresenter> bookProvider;

  public BookRoomCHFragmentInjector(Provider<Activity> activityProvider,
      Provider<PagedPresenter> bookProvider) {
    this.activityProvider = activityProvider;
    this.bookProvider = bookProvider;
  }

  public static MembersInjector<BookRoomCHFragment> create(Provider<Activity> activityProvider,
      Provider<PagedPresenter> bookProvider) {
    return new BookRoomCHFragmentInjector(activityProvider, bookProvider);
  }

  @Override
  public void injectMembers(BookRoomCHFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setBook(instance, bookProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly; no null check is made.
   */
  public static void setBook(BookRoomCHFragment instance, PagedPresenter book) {
    instance.presenter = book;
  }
}
