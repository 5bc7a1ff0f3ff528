/*
 * Sets the repository of an already built BookDetailPresenter2 to a BookRepository: injectMembers
 * fetches one from the provider on every call and passes it to the static injectRepository, which
 * does a plain field assignment.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailPresenter2MembersInjector implements MembersInjector<BookDetailPresenter2> {
  private final Provider<BookRepository> repositoryProvider;

  public BookDetailPresenter2MembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookDetailPresenter2> create(
      Provider<BookRepository> repositoryProvider) {
    return new BookDetailPresenter2MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookDetailPresenter2 instance) {
    // The provider is asked again on each injection, so its scope decides whether presenters share
    // one repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BookDetailPresenter2 instance,
      BookRepository repository) {
    instance.repository = repository;
  }
}
