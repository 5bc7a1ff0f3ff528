/*
 * Gives a RankActivity its RankPresenter: injectMembers takes one instance from the stored
 * provider per call and passes it to the static setter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.RankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivityMembersInjector implements MembersInjector<RankActivity> {
  private final Provider<RankPresenter> provider;

  public RankActivityMembersInjector(Provider<RankPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RankActivity> create(Provider<RankPresenter> provider) {
    return new RankActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    injectRankPresenter(instance, provider.get());
  }



  /**
   * The setter's name and parameter say rankPresenter, but the value is written to the activity's
   * field named presenter.
   */
  public static void injectRankPresenter(RankActivity instance, RankPresenter rankPresenter) {
    instance.presenter = rankPresenter;
  }
}
