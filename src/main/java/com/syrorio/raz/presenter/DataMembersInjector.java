/*
 * Sets a LearnedWordPresenter's wordServiceApi field to a WordService taken from a Dagger
 * Provider. injectMembers asks the provider for one value per call and delegates to the static
 * injectRepository, which can also be called directly with a ready repository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataMembersInjector implements dagger.MembersInjector<LearnedWordPresenter> {
  private final Provider<WordService> provider;

  public DataMembersInjector(Provider<WordService> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<LearnedWordPresenter> create(Provider<WordService> provider) {
    return new DataMembersInjector(provider);
  }

  @Override
  public void injectMembers(LearnedWordPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(LearnedWordPresenter instance,
      WordService repository) {
    instance.wordServiceApi = repository;
  }
}
