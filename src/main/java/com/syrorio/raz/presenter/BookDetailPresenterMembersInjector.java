/*
 * Fills the two injected fields of BookDetailPresenter from Dagger providers: a BookRepository
 * into repository and a WordService into bookRepository. injectMembers reads both providers in
 * turn. The static helpers each set one field from a value the caller already holds.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailPresenterMembersInjector implements MembersInjector<BookDetailPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  /**
   * This provider yields the WordService that injectMembers stores in the bookRepository field.
   */
  private final Provider<WordService> settingsProvider;

  public BookDetailPresenterMembersInjector(
      Provider<BookRepository> repositoryProvider, Provider<WordService> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BookDetailPresenter> create(
      Provider<BookRepository> repositoryProvider, Provider<WordService> settingsProvider) {
    return new BookDetailPresenterMembersInjector(repositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BookDetailPresenter instance) {
    instance.repository = repositoryProvider.get();
    instance.bookRepository = settingsProvider.get();
  }

  public static void injectRepository(
      BookDetailPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the WordService into bookRepository, the same field injectMembers fills from
   * settingsProvider.
   */
  public static void injectSettings(
      BookDetailPresenter instance, WordService settings) {
    instance.bookRepository = settings;
  }
}
