/*
 * Assigns a BookRepository to the repository field of a SearchPresenter that already exists.
 * injectMembers draws a value from the provider every time it runs, and the static
 * injectRepository is the plain assignment that SearchPresenterFactory also calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public SearchPresenterMembersInjector(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<BookRepository> dataManagerProvider) {
    return new SearchPresenterMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectRepository(instance, dataManagerProvider.get());
  }

  public static void injectRepository(SearchPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
