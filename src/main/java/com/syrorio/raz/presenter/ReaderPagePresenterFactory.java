/*
 * Dagger factory for ReaderPagePresenter. get builds the presenter with its no-argument
 * constructor and then sets its BookRepository through ReaderPagePresenterMembersInjector, reading
 * the provider on each call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderPagePresenterFactory implements Factory<ReaderPagePresenter> {
  private final Provider<BookRepository> provider;

  public ReaderPagePresenterFactory(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ReaderPagePresenter get() {
    ReaderPagePresenter instance = new ReaderPagePresenter();
    ReaderPagePresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static ReaderPagePresenterFactory create(Provider<BookRepository> provider) {
    return new ReaderPagePresenterFactory(provider);
  }

  /** Proxies {@link ReaderPagePresenter#ReaderPagePresenter()}. */
  public static ReaderPagePresenter newInstance() {
    // newInstance skips injection, so repository stays unset until it is assigned.
    return new ReaderPagePresenter();
  }
}
