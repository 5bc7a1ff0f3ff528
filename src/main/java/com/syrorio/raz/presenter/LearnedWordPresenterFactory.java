/*
 * Produces LearnedWordPresenter objects: get() builds one through newInstance() and passes it,
 * with a WordService taken from the provider, to DataMembersInjector.injectRepository before
 * returning it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnedWordPresenterFactory implements Factory<LearnedWordPresenter> {
  private final Provider<WordService> repositoryProvider;

  public LearnedWordPresenterFactory(Provider<WordService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LearnedWordPresenter get() {
    LearnedWordPresenter instance = newInstance();
    // The provider is queried on every get(), so its scope decides whether presenters share a
    // WordService.
    DataMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LearnedWordPresenterFactory create(Provider<WordService> repositoryProvider) {
    return new LearnedWordPresenterFactory(repositoryProvider);
  }

  public static LearnedWordPresenter newInstance() {
    return new LearnedWordPresenter();
  }
}
