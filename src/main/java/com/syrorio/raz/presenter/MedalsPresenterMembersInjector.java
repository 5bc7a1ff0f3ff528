/*
 * Dagger members injector that puts a MedalApi into the repository field of an existing
 * MedalsPresenter. injectMembers asks the provider each time. The static injectRepository is the
 * plain field assignment that MedalsPresenterFactory also uses.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedalsPresenterMembersInjector implements MembersInjector<MedalsPresenter> {
  private final Provider<MedalApi> repositoryProvider;

  public MedalsPresenterMembersInjector(Provider<MedalApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MedalsPresenter> create(Provider<MedalApi> repositoryProvider) {
    return new MedalsPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MedalsPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MedalsPresenter instance, MedalApi repository) {
    instance.repository = repository;
  }
}
