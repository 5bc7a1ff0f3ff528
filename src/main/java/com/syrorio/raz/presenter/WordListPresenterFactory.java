/*
 * Dagger factory for WordListPresenter. get() constructs a presenter and passes one WordService
 * from the provider to DataMembersInjector2.injectDataField, so every call gives a new instance.
 * newInstance returns one without that injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordListPresenterFactory implements Factory<WordListPresenter> {
  private final Provider<WordService> provider;

  public WordListPresenterFactory(Provider<WordService> provider) {
    this.provider = provider;
  }

  public static WordListPresenterFactory create(Provider<WordService> provider) {
    return new WordListPresenterFactory(provider);
  }

  public static WordListPresenter newInstance() {
    return new WordListPresenter();
  }

  @Override
  public WordListPresenter get() {
    WordListPresenter instance = new WordListPresenter();
    DataMembersInjector2.injectDataField(instance, provider.get());
    return instance;
  }
}
