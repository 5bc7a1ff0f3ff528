/*
 * Dagger factory for ReportPresenter2. get() constructs the presenter and uses
 * ReadingPresenterInjector.injectApi to place a BookRepository from the provider into its
 * dataManager field. newInstance() skips that step, so dataManager stays unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPresenterFactory implements Factory<ReportPresenter2> {
  private final Provider<BookRepository> provider;

  public ReadingPresenterFactory(Provider<BookRepository> provider) {  
    this.provider = provider;
  }

  public static ReadingPresenterFactory create(Provider<BookRepository> provider) {
    return new ReadingPresenterFactory(provider);
  }

  public static ReportPresenter2 newInstance() {
    return new ReportPresenter2();
  }

  @Override
  public ReportPresenter2 get() {
    ReportPresenter2 instance = new ReportPresenter2();
    ReadingPresenterInjector.injectApi(instance, provider.get());
    return instance;
  }
}
