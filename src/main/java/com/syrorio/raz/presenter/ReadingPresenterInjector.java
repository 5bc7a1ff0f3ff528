/*
 * Dagger members injector that fills ReportPresenter2.dataManager with a BookRepository from its
 * provider. injectMembers fetches a value from the provider on each call.
 * ReadingPresenterFactory.get() uses the same static injectApi.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPresenterInjector implements MembersInjector<ReportPresenter2> {
  private final Provider<BookRepository> provider;

  public ReadingPresenterInjector(Provider<BookRepository> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<ReportPresenter2> create(Provider<BookRepository> provider) {
    return new ReadingPresenterInjector(provider);
  }

  @Override
  public void injectMembers(ReportPresenter2 instance) {
    injectApi(instance, provider.get());
  }

  public static void injectApi(ReportPresenter2 instance, BookRepository dataManager) {
    instance.dataManager = dataManager;
  }
}
