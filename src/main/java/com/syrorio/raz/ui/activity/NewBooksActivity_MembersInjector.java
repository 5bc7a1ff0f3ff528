/*
 * Supplies NewBooksActivity with a presenter through Dagger: injectMembers fetches one
 * BookDetailPresenter2 from the stored provider, and injectPresenter assigns it to booksPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.BookDetailPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBooksActivity_MembersInjector implements MembersInjector<NewBooksActivity> {
  private final Provider<BookDetailPresenter2> presenterProvider;

  public NewBooksActivity_MembersInjector(Provider<BookDetailPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewBooksActivity> create(
      Provider<BookDetailPresenter2> presenterProvider) {
    return new NewBooksActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewBooksActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewBooksActivity instance,
      BookDetailPresenter2 presenter) {
    // The presenter parameter goes into the booksPresenter field, not a field named presenter, and
    // that field must be reachable from this package.
    instance.booksPresenter = presenter;
  }
}
