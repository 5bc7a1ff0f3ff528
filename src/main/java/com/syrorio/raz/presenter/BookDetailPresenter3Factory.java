/*
 * Supplies BookDetailPresenter3 instances: get() builds one with newInstance() and then passes a
 * BookRepository from the provider to BookDetailPresenter3MembersInjector.injectRepository, so
 * each call returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter3Factory implements Factory<BookDetailPresenter3> {
  private final Provider<BookRepository> repositoryProvider;

  public BookDetailPresenter3Factory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookDetailPresenter3 get() {
    BookDetailPresenter3 instance = newInstance();
    BookDetailPresenter3MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BookDetailPresenter3Factory create(Provider<BookRepository> repositoryProvider) {
    return new BookDetailPresenter3Factory(repositoryProvider);
  }

  /**
   * Builds the presenter with no injection, so a direct caller must set its repository itself.
   */
  public static BookDetailPresenter3 newInstance() {
    return new BookDetailPresenter3();
  }
}
