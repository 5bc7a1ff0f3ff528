/*
 * Supplies MedalsActivity with its presenter through Dagger: create stores a MedalsPresenter
 * provider, and injectMembers writes one presenter from it into the activity's presenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.MedalsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedalsActivity_MembersInjector implements MembersInjector<MedalsActivity> {
  private final Provider<MedalsPresenter> presenterProvider;

  public MedalsActivity_MembersInjector(Provider<MedalsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MedalsActivity> create(
      Provider<MedalsPresenter> presenterProvider) {
    return new MedalsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MedalsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MedalsActivity instance, MedalsPresenter presenter) {
    // Written straight from this package, so the presenter field must not be private; a null is
    // stored unchanged.
    instance.presenter = presenter;
  }
}
