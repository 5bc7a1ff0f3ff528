/*
 * Provides the MedalPresenter for a MedalInfoActivity's presenter field. It is pulled from a
 * stored Provider in injectMembers or given directly to setMedalInfoPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.MedalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedalInfoActivityMembersInjector implements MembersInjector<MedalInfoActivity> {
  private final Provider<MedalPresenter> medalInfoPresenterProvider;

  public MedalInfoActivityMembersInjector(Provider<MedalPresenter> medalInfoPresenterProvider) {
    this.medalInfoPresenterProvider = medalInfoPresenterProvider;
  }

  /**
   * Same as the constructor.
   */
  public static MembersInjector<MedalInfoActivity> create(Provider<MedalPresenter> medalInfoPresenterProvider) {
    return new MedalInfoActivityMembersInjector(medalInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MedalInfoActivity instance) {
    // No caching happens here: each call asks the provider, and the provider's scoping decides
    // whether the same presenter comes back.
    instance.presenter = medalInfoPresenterProvider.get();
  }

  public static void setMedalInfoPresenter(MedalInfoActivity instance, MedalPresenter medalInfoPresenter) {
    instance.presenter = medalInfoPresenter;
  }
}
