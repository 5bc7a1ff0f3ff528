/*
 * Gives a BookRoomEnglishActivity its BookSearchPresenter. injectMembers reads the single Provider
 * captured at construction and stores the result in the activity's presenter field.
 * setBookRoomEnglishPresenter writes a caller-supplied presenter directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.BookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRoomEnglishActivityMembersInjector implements MembersInjector<BookRoomEnglishActivity> {
  private final Provider<BookSearchPresenter> bookRoomEnglishPresenterProvider;

  public BookRoomEnglishActivityMembersInjector(Provider<BookSearchPresenter> bookRoomEnglishPresenterProvider) {
    this.bookRoomEnglishPresenterProvider = bookRoomEnglishPresenterProvider;
  }

  public static MembersInjector<BookRoomEnglishActivity> create(Provider<BookSearchPresenter> bookRoomEnglishPresenterProvider) {
    return new BookRoomEnglishActivityMembersInjector(bookRoomEnglishPresenterProvider);
  }

  @Override
  public void injectMembers(BookRoomEnglishActivity instance) {
    // Each call fetches again, so a second injection replaces the presenter with whatever the
    // provider returns at that time.
    instance.presenter = bookRoomEnglishPresenterProvider.get();
  }

  public static void setBookRoomEnglishPresenter(BookRoomEnglishActivity instance, BookSearchPresenter bookRoomEnglishPresenter) {
    instance.presenter = bookRoomEnglishPresenter;
  }
}
