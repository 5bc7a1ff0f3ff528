/*
 * Dagger member injector for TwoCodeResultActivity: injectMembers takes a presenter from the
 * stored provider and hands it to the static injectPresenter, which writes it into the activity's
 * presenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.ui.presenter.TwoCodeResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoCodeResultActivity_MembersInjector implements MembersInjector<TwoCodeResultActivity> {
  private final Provider<TwoCodeResultPresenter> presenterProvider;

  public TwoCodeResultActivity_MembersInjector(Provider<TwoCodeResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TwoCodeResultActivity> create(
      Provider<TwoCodeResultPresenter> presenterProvider) {
    return new TwoCodeResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TwoCodeResultActivity instance) {
    // A new get() runs on every injectMembers call; whether that yields a fresh or a shared
    // presenter depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TwoCodeResultActivity instance,
      TwoCodeResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
