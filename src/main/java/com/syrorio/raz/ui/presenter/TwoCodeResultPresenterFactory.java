/*
 * Supplies the presenter for injection and builds a new one on each get(), using the repository
 * the provider returns at that moment, so two calls never share an instance.
 */
package com.syrorio.raz.ui.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoCodeResultPresenterFactory implements Factory<TwoCodeResultPresenter> {
  private final Provider<BookRepository> bookRepositoryProvider;

  public TwoCodeResultPresenterFactory(Provider<BookRepository> bookRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public TwoCodeResultPresenter get() {
    return new TwoCodeResultPresenter(bookRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider.
   */
  public static TwoCodeResultPresenterFactory create(Provider<BookRepository> bookRepositoryProvider) {
    return new TwoCodeResultPresenterFactory(bookRepositoryProvider);
  }
}
