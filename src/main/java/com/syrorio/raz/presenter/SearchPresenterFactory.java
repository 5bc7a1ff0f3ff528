/*
 * Produces SearchPresenter instances: get builds one with newInstance, then sets its repository
 * field to a BookRepository from the provider through
 * SearchPresenterMembersInjector.injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public SearchPresenterFactory(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newInstance();
    SearchPresenterMembersInjector.injectRepository(instance, dataManagerProvider.get());
    return instance;
  }

  public static SearchPresenterFactory create(Provider<BookRepository> dataManagerProvider) {
    return new SearchPresenterFactory(dataManagerProvider);
  }

  /**
   * Only constructs; the repository is assigned in get, not here.
   */
  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
