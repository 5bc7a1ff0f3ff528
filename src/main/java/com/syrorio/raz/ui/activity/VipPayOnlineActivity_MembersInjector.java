/*
 * Supplies VipPayOnlineActivity with a presenter through Dagger: injectMembers takes one
 * PayPresenter from the stored provider, and injectPresenter assigns it to the activity's
 * presenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipPayOnlineActivity_MembersInjector implements MembersInjector<VipPayOnlineActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public VipPayOnlineActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipPayOnlineActivity> create(
      Provider<PayPresenter> presenterProvider) {
    return new VipPayOnlineActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipPayOnlineActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VipPayOnlineActivity instance, PayPresenter presenter) {
    // A caller can use this directly to set the presenter without a provider; the field must stay
    // visible to this package.
    instance.presenter = presenter;
  }
}
