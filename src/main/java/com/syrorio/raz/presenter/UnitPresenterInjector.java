/*
 * Dagger members injector that assigns a BookRepository from its provider to
 * SubmitPresenter.dataManager. UnitPresenterFactory.get() calls the static injectApi directly
 * after constructing each presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitPresenterInjector implements MembersInjector<SubmitPresenter> {
  private final Provider<BookRepository> provider;

  public UnitPresenterInjector(Provider<BookRepository> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<SubmitPresenter> create(Provider<BookRepository> provider) {
    return new UnitPresenterInjector(provider);
  }

  @Override
  public void injectMembers(SubmitPresenter instance) {
    injectApi(instance, provider.get());
  }

  public static void injectApi(SubmitPresenter instance, BookRepository dataManager) {
    instance.dataManager = dataManager;
  }
}
