/*
 * Injects a ResetPasswordPresenter2 into the presenter field of an EWPractiseResultActivity.
 * injectMembers pulls it from the provider kept since create, and injectPresenter assigns an
 * instance the caller gives.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ResetPasswordPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EWPractiseResultInjector implements MembersInjector<EWPractiseResultActivity> {
  private final Provider<ResetPasswordPresenter2> presenterProvider;

  public EWPractiseResultInjector(Provider<ResetPasswordPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EWPractiseResultActivity> create(Provider<ResetPasswordPresenter2> presenterProvider) {
    return new EWPractiseResultInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(EWPractiseResultActivity instance) {
    // A null provider stored at construction surfaces here as a NullPointerException.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EWPractiseResultActivity instance, ResetPasswordPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
