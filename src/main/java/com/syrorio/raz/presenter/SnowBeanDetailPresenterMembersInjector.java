/*
 * Dagger members injector that assigns a MedalApi to the repository field of an existing
 * SnowBeanDetailPresenter. injectMembers asks the provider each time it runs. The static
 * injectRepository holds only the field write, so generated factory code can call it with a value
 * it already has.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnowBeanDetailPresenterMembersInjector implements MembersInjector<SnowBeanDetailPresenter> {
  private final Provider<MedalApi> repositoryProvider;

  public SnowBeanDetailPresenterMembersInjector(Provider<MedalApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SnowBeanDetailPresenter> create(Provider<MedalApi> repositoryProvider) {
    return new SnowBeanDetailPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SnowBeanDetailPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SnowBeanDetailPresenter instance, MedalApi repository) {
    instance.repository = repository;
  }
}
