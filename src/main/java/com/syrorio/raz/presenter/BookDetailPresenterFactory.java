/*
 * Dagger factory for BookDetailPresenter. It creates the presenter with the no-arg constructor and
 * fills its two fields: the BookRepository provider feeds injectRepository, and the WordService
 * provider feeds injectSettings. Every get() asks both providers again. Whether instances are
 * shared therefore depends on how those providers are scoped.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenterFactory implements Factory<BookDetailPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<WordService> bookRepositoryProvider;

  public BookDetailPresenterFactory(Provider<BookRepository> repositoryProvider, Provider<WordService> bookRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public BookDetailPresenter get() {
    BookDetailPresenter instance = newInstance();
    BookDetailPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    BookDetailPresenterMembersInjector.injectSettings(instance, bookRepositoryProvider.get());
    return instance;
  }

  public static BookDetailPresenterFactory create(Provider<BookRepository> repositoryProvider, Provider<WordService> bookRepositoryProvider) {
    return new BookDetailPresenterFactory(repositoryProvider, bookRepositoryProvider);
  }

  public static BookDetailPresenter newInstance() {
    return new BookDetailPresenter();
  }
}
