/*
 * Dagger factory for RankListPresenter. get makes a new presenter on each call and passes it,
 * together with one UserService from the provider, to
 * RankListPresenterMembersInjector.injectRepository. newInstance skips injection and leaves
 * rankRepository null for the caller to set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListPresenterFactory implements Factory<RankListPresenter> {
  private final Provider<UserService> provider;

  public RankListPresenterFactory(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static RankListPresenterFactory create(Provider<UserService> provider) {
    //noinspection NewApi
    return new RankListPresenterFactory(provider);
  }

  /**
   * Proxies {@link RankListPresenter#RankListPresenter()}.
   */
  public static RankListPresenter newInstance() {
    //noinspection NewApi
    return new RankListPresenter();
  }

  @Override
  public RankListPresenter get() {
    RankListPresenter instance = new RankListPresenter();
    RankListPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
