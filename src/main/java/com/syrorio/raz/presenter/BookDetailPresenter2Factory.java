/*
 * Dagger factory that builds a BookDetailPresenter2 with its no-argument constructor and then sets
 * the repository field from the held Provider.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter2Factory implements Factory<BookDetailPresenter2> {
  private final Provider<BookRepository> provider;

  public BookDetailPresenter2Factory(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BookDetailPresenter2 get() {
    // Construction and injection are separate steps, so repository stays null until
    // injectRepository runs; newInstance performs only the first step.
    BookDetailPresenter2 instance = new BookDetailPresenter2();
    BookDetailPresenter2MembersInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static BookDetailPresenter2Factory create(Provider<BookRepository> provider) {
    return new BookDetailPresenter2Factory(provider);
  }

  /** Proxies {@link BookDetailPresenter2#BookDetailPresenter2()}. */
  public static BookDetailPresenter2 newInstance() {
    return new BookDetailPresenter2();
  }
}
