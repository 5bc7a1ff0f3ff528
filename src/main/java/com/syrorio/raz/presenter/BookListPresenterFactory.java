/*
 * Dagger factory for BookListPresenter. get constructs the presenter and then assigns its
 * repository through BookListMembersInjector, drawing a value from the provider on each call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookListPresenterFactory implements Factory<BookListPresenter> {
  private final Provider<BookRepository> provider;

  public BookListPresenterFactory(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BookListPresenter get() {
    BookListPresenter instance = new BookListPresenter();
    BookListMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static BookListPresenterFactory create(Provider<BookRepository> provider) {
    return new BookListPresenterFactory(provider);
  }

  /** Proxies {@link BookListPresenter#BookListPresenter()}. */
  public static BookListPresenter newInstance() {
    // The presenter returned here has no repository set.
    return new BookListPresenter();
  }
}
