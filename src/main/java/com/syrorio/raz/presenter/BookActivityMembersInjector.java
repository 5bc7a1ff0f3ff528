/*
 * Fills three fields of an existing LookupPresenter from two providers. The constructor or create
 * only stores the providers, and injectMembers asks each provider for a value at the moment it
 * runs. Each static inject method assigns one field and can also be called directly on an instance
 * built elsewhere.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookActivityMembersInjector implements MembersInjector<LookupPresenter> {
  private final Provider<WordService> settingsProvider;

  private final Provider<BookRepository> bookProvider;

  public BookActivityMembersInjector(Provider<WordService> settingsProvider,
      Provider<BookRepository> bookProvider) {
    this.settingsProvider = settingsProvider;
    this.bookProvider = bookProvider;
  }

  public static MembersInjector<LookupPresenter> create(Provider<WordService> settingsProvider,
      Provider<BookRepository> bookProvider) {
    return new BookActivityMembersInjector(settingsProvider, bookProvider);
  }

  public static void injectExtraSettings(LookupPresenter instance, WordService extraSettings) {
    instance.unitApi = extraSettings;
  }

  @Override
  public void injectMembers(LookupPresenter instance) {
    injectSettings(instance, settingsProvider.get());
    injectBook(instance, bookProvider.get());
    // This asks settingsProvider for a value a second time, so wordApi and unitApi hold the same
    // WordService only if the provider returns one shared instance.
    injectExtraSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(LookupPresenter instance, WordService t) {
    instance.wordApi = t;
  }

  public static void injectBook(LookupPresenter instance, BookRepository book) {
    instance.bookApi = book;
  }
}
