/*
 * Dagger factory for RankPresenter. It builds the presenter with the no-arg constructor and then
 * sets its repository field with a UserService from the provider through
 * RankMembersInjector.injectRepository. Each get() returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final Provider<UserService> repositoryProvider;

  public RankPresenterFactory(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RankPresenter get() {
    RankPresenter instance = newInstance();
    RankMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RankPresenterFactory create(Provider<UserService> repositoryProvider) {
    return new RankPresenterFactory(repositoryProvider);
  }

  public static RankPresenter newInstance() {
    return new RankPresenter();
  }
}
