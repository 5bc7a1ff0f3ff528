/*
 * Gives a BaseImgShareActivity its StringPresenter: the provider from create is held in one field,
 * injectMembers copies a fresh get result into the activity's presenter field, and injectPresenter
 * assigns a value the caller supplies.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.StringPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseImgShareInjector implements MembersInjector<BaseImgShareActivity> {
  private final Provider<StringPresenter> presenterProvider;

  public BaseImgShareInjector(Provider<StringPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseImgShareActivity> create(Provider<StringPresenter> presenterProvider) {
    return new BaseImgShareInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(BaseImgShareActivity instance) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BaseImgShareActivity instance, StringPresenter presenter) {
    instance.presenter = presenter;
  }
}
