/*
 * Dagger members injector that writes a UserService into the rankRepository field of an existing
 * RankListPresenter. injectMembers asks the provider on each call. The static injectRepository
 * only does the field assignment and can be called directly by factory code.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankListPresenterMembersInjector implements MembersInjector<RankListPresenter> {
  private final Provider<UserService> repositoryProvider;

  public RankListPresenterMembersInjector(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RankListPresenter> create(Provider<UserService> repositoryProvider) {
    return new RankListPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RankListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RankListPresenter instance, UserService rankRepository) {
    instance.rankRepository = rankRepository;
  }
}
