/*
 * Sets the WordService dependency on a WordTransPresenter. injectMembers resolves one value from
 * the provider per call and hands it to the static injectField, which writes it into the
 * presenter's repository field.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigMembersInjector implements MembersInjector<WordTransPresenter> {
  private final Provider<WordService> provider;
  public ConfigMembersInjector(Provider<WordService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WordTransPresenter> create(
      Provider<WordService> provider) {
    return new ConfigMembersInjector(provider);
  }

  @Override
  public void injectMembers(WordTransPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(WordTransPresenter instance, WordService repository) {
    instance.repository = repository;
  }
}
