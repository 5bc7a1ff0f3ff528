/*
 * Injects a WordService into an existing WordTransPresenter2: injectMembers fetches one from the
 * provider on every call and hands it to the static injectRepository, which
 * WordTransPresenter2Factory also calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordTransPresenter2MembersInjector implements MembersInjector<WordTransPresenter2> {
  private final Provider<WordService> repositoryProvider;

  public WordTransPresenter2MembersInjector(Provider<WordService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WordTransPresenter2> create(
      Provider<WordService> repositoryProvider) {
    return new WordTransPresenter2MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WordTransPresenter2 instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(WordTransPresenter2 instance,
      WordService wordRepository) {
    // The target field is wordRepository, not repository. The value is stored as given, null
    // included.
    instance.wordRepository = wordRepository;
  }
}
