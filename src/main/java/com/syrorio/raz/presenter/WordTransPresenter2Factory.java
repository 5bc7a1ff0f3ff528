/*
 * Produces WordTransPresenter2 objects: get() creates one through newInstance() and then sets its
 * word repository by passing a WordService from the provider to
 * WordTransPresenter2MembersInjector.injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordTransPresenter2Factory implements Factory<WordTransPresenter2> {
  private final Provider<WordService> repositoryProvider;

  public WordTransPresenter2Factory(Provider<WordService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordTransPresenter2 get() {
    WordTransPresenter2 instance = newInstance();
    // The repository is set only after construction, so the constructor runs without it.
    WordTransPresenter2MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static WordTransPresenter2Factory create(Provider<WordService> repositoryProvider) {
    return new WordTransPresenter2Factory(repositoryProvider);
  }

  public static WordTransPresenter2 newInstance() {
    return new WordTransPresenter2();
  }
}
