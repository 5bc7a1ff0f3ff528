/*
 * Produces BookSearchPresenter objects: get() constructs one through newInstance(), then sets its
 * repository by passing a BookRepository from the provider to
 * BookSearchPresenterMembersInjector.injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookSearchPresenterFactory implements Factory<BookSearchPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public BookSearchPresenterFactory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookSearchPresenter get() {
    // newInstance leaves the repository unset, and the next line fills it before the presenter is
    // returned.
    BookSearchPresenter instance = newInstance();
    BookSearchPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BookSearchPresenterFactory create(Provider<BookRepository> repositoryProvider) {
    return new BookSearchPresenterFactory(repositoryProvider);
  }

  public static BookSearchPresenter newInstance() {
    return new BookSearchPresenter();
  }
}
