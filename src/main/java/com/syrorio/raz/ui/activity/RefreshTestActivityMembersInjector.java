/*
 * Gives a RefreshTestActivity its EmptyListPresenter: injectMembers fetches one value from the
 * stored provider per call and passes it to the static setter, which writes the activity's
 * presenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.EmptyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshTestActivityMembersInjector implements MembersInjector<RefreshTestActivity> {
  private final Provider<EmptyListPresenter> provider;

  public RefreshTestActivityMembersInjector(Provider<EmptyListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RefreshTestActivity> create(Provider<EmptyListPresenter> provider) {
    return new RefreshTestActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RefreshTestActivity instance) {
    injectPresenter(instance, provider.get());
  }



  /**
   * No null check is made; the field simply takes whatever the provider or caller supplies.
   */
  public static void injectPresenter(RefreshTestActivity instance, EmptyListPresenter presenter) {
    instance.presenter = presenter;
  }
}
