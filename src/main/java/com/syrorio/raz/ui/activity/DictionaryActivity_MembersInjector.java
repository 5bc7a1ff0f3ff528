/*
 * Wires a PresenterStub, a LocalStore and an EventTracker into DictionaryActivity through Dagger.
 * injectMembers draws one value from each provider and passes it to the matching static setter,
 * which assigns it to dictionaryPresenter, wordBook or errorReporter. A caller can also use the
 * static setters on their own to inject one field with a value it already has, bypassing the
 * providers.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.PresenterStub;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryActivity_MembersInjector implements MembersInjector<DictionaryActivity> {
  private final Provider<PresenterStub> dictionaryPresenterProvider;

  private final Provider<LocalStore> wordBookProvider;

  private final Provider<EventTracker> errorReporterProvider;

  public DictionaryActivity_MembersInjector(
      Provider<PresenterStub> dictionaryPresenterProvider, Provider<LocalStore> wordBookProvider,
      Provider<EventTracker> errorReporterProvider) {
    this.dictionaryPresenterProvider = dictionaryPresenterProvider;
    this.wordBookProvider = wordBookProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<DictionaryActivity> create(
      Provider<PresenterStub> dictionaryPresenterProvider, Provider<LocalStore> wordBookProvider,
      Provider<EventTracker> errorReporterProvider) {
    return new DictionaryActivity_MembersInjector(dictionaryPresenterProvider, wordBookProvider,
        errorReporterProvider);
  }

  @Override
  public void injectMembers(DictionaryActivity instance) {
    // Fields are filled in the order presenter, word book, error reporter; an exception from any
    // get stops the sequence and leaves the later fields unset.
    injectDictionaryPresenter(instance, dictionaryPresenterProvider.get());
    injectWordBook(instance, wordBookProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  public static void injectDictionaryPresenter(DictionaryActivity instance,
      PresenterStub dictionaryPresenter) {
    instance.dictionaryPresenter = dictionaryPresenter;
  }

  /**
   * Direct assignment from this package, so wordBook must stay non-private.
   */
  public static void injectWordBook(DictionaryActivity instance, LocalStore wordBook) {
    instance.wordBook = wordBook;
  }

  public static void injectErrorReporter(DictionaryActivity instance,
      EventTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
