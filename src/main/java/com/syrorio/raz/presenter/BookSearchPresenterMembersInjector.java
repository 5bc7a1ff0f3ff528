/*
 * Injects a BookRepository into an existing BookSearchPresenter: injectMembers pulls one from the
 * provider on every call and delegates to the static injectRepository, which
 * BookSearchPresenterFactory also uses.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSearchPresenterMembersInjector implements MembersInjector<BookSearchPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public BookSearchPresenterMembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookSearchPresenter> create(
      Provider<BookRepository> repositoryProvider) {
    return new BookSearchPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookSearchPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BookSearchPresenter instance,
      BookRepository repository) {
    // Plain field write, so a null repository is stored as given and overwrites any earlier one.
    instance.repository = repository;
  }
}
