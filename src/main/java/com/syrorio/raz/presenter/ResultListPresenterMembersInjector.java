/*
 * Writes a BookRepository into the repository field of an already built ResultListPresenter.
 * injectMembers obtains one from the provider each time it is called, and the static
 * injectRepository holds the assignment itself so ResultListPresenterFactory can call it after
 * construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultListPresenterMembersInjector implements MembersInjector<ResultListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public ResultListPresenterMembersInjector(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ResultListPresenter> create(
      Provider<BookRepository> dataManagerProvider) {
    return new ResultListPresenterMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ResultListPresenter instance) {
    injectRepository(instance, dataManagerProvider.get());
  }

  public static void injectRepository(ResultListPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
