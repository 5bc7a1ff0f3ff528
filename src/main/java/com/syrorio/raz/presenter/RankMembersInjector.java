/*
 * Sets RankPresenter's repository field to a UserService for Dagger. injectMembers reads the held
 * Provider, while injectRepository takes a ready value from the caller.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankMembersInjector implements MembersInjector<RankPresenter> {
  private final Provider<UserService> provider;

  public RankMembersInjector(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RankPresenter> create(Provider<UserService> provider) {
    return new RankMembersInjector(provider);
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    // Each injection calls provider.get again.
    instance.repository = provider.get();
  }

  public static void injectRepository(RankPresenter instance, UserService repository) {
    instance.repository = repository;
  }
}
