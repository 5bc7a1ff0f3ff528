/*
 * Dagger factory for SubmitPresenter. get() constructs the presenter and then calls
 * UnitPresenterInjector.injectApi, which puts a BookRepository from the provider into its
 * dataManager field. newInstance() leaves that field unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitPresenterFactory implements Factory<SubmitPresenter> {
  private final Provider<BookRepository> provider;

  public UnitPresenterFactory(Provider<BookRepository> provider) {  
    this.provider = provider;
  }

  public static UnitPresenterFactory create(Provider<BookRepository> provider) {
    return new UnitPresenterFactory(provider);
  }

  public static SubmitPresenter newInstance() {
    return new SubmitPresenter();
  }

  @Override
  public SubmitPresenter get() {
    SubmitPresenter instance = new SubmitPresenter();
    UnitPresenterInjector.injectApi(instance, provider.get());
    return instance;
  }
}
