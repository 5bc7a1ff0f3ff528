/*
 * Dagger factory for WordPractisePresenter, which needs two dependencies, a BookRepository and a
 * WordService. get builds the presenter with its no-argument constructor, then sets both through
 * the static setters of WordPractisePresenter_MembersInjector, taking a value from each provider
 * on every call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordPractisePresenter_Factory implements Factory<WordPractisePresenter> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<WordService> dataProvider;

  public WordPractisePresenter_Factory(Provider<BookRepository> repositoryProvider,
      Provider<WordService> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WordPractisePresenter get() {
    WordPractisePresenter instance = newInstance();
    // The WordService goes in through injectData and ends up in the presenter's userManager field.
    WordPractisePresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    WordPractisePresenter_MembersInjector.injectData(instance, dataProvider.get());
    return instance;
  }

  public static WordPractisePresenter_Factory create(Provider<BookRepository> repositoryProvider,
      Provider<WordService> dataProvider) {
    return new WordPractisePresenter_Factory(repositoryProvider, dataProvider);
  }

  public static WordPractisePresenter newInstance() {
    return new WordPractisePresenter();
  }
}
