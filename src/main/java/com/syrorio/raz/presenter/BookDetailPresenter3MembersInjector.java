/*
 * Fills the bookRepository field of an already built BookDetailPresenter3 with a value from a
 * Dagger Provider. injectMembers asks the provider for one value per call and passes it to the
 * static injectRepository, which does the assignment and can also be called directly with a ready
 * repository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailPresenter3MembersInjector implements dagger.MembersInjector<BookDetailPresenter3> {
  private final Provider<BookRepository> provider;

  public BookDetailPresenter3MembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<BookDetailPresenter3> create(Provider<BookRepository> provider) {
    return new BookDetailPresenter3MembersInjector(provider);
  }

  @Override
  public void injectMembers(BookDetailPresenter3 instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(BookDetailPresenter3 instance,
      BookRepository repository) {
    instance.bookRepository = repository;
  }
}
