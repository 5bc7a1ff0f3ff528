/*
 * Dagger factory for DurationPresenter. get creates a new presenter per call and passes it, with
 * one value from the BookRepository provider, to
 * DurationPresenterMembersInjector.injectRepository. newInstance just calls the constructor with
 * no injection, so its repository stays null until something sets it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DurationPresenterFactory implements Factory<DurationPresenter> {
  private final Provider<BookRepository> provider;

  public DurationPresenterFactory(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static DurationPresenterFactory create(Provider<BookRepository> provider) {
    //noinspection NewApi
    return new DurationPresenterFactory(provider);
  }

  /**
   * Proxies {@link DurationPresenter#DurationPresenter()}.
   */
  public static DurationPresenter newInstance() {
    //noinspection NewApi
    return new DurationPresenter();
  }

  @Override
  public DurationPresenter get() {
    DurationPresenter instance = new DurationPresenter();
    DurationPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
