/*
 * Creates ResultListPresenter instances for Dagger: get calls newInstance, then assigns the
 * repository field from the BookRepository provider through
 * ResultListPresenterMembersInjector.injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultListPresenterFactory implements Factory<ResultListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public ResultListPresenterFactory(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResultListPresenter get() {
    ResultListPresenter instance = newInstance();
    ResultListPresenterMembersInjector.injectRepository(instance, dataManagerProvider.get());
    return instance;
  }

  public static ResultListPresenterFactory create(Provider<BookRepository> dataManagerProvider) {
    return new ResultListPresenterFactory(dataManagerProvider);
  }

  /**
   * The returned presenter has no repository yet; callers that bypass get must inject it
   * themselves before use.
   */
  public static ResultListPresenter newInstance() {
    return new ResultListPresenter();
  }
}
