/*
 * Dagger factory for MedalsPresenter. It calls the package-private constructor through newInstance
 * and then sets the repository field with a MedalApi taken from the provider. Each get() builds a
 * separate presenter, and create wraps a provider in a new factory.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalsPresenterFactory implements Factory<MedalsPresenter> {
  private final Provider<MedalApi> repositoryProvider;

  public MedalsPresenterFactory(Provider<MedalApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedalsPresenter get() {
    MedalsPresenter instance = newInstance();
    MedalsPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MedalsPresenterFactory create(Provider<MedalApi> repositoryProvider) {
    return new MedalsPresenterFactory(repositoryProvider);
  }

  public static MedalsPresenter newInstance() {
    return new MedalsPresenter();
  }
}
