/*
 * Sets BookListPresenter's BookRepository field for Dagger. The value comes from the held Provider
 * in injectMembers, or from a caller-supplied value in the static injectRepository, which
 * BookListPresenterFactory calls right after constructing the presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListMembersInjector implements MembersInjector<BookListPresenter> {
  private final Provider<BookRepository> provider;

  public BookListMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BookListPresenter> create(Provider<BookRepository> provider) {
    return new BookListMembersInjector(provider);
  }

  @Override
  public void injectMembers(BookListPresenter instance) {
    instance.repository = provider.get();
  }

  public static void injectRepository(BookListPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
