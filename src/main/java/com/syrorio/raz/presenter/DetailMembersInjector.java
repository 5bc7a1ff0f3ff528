/*
 * Writes a MedalApi into a MedalPresenter's repository field. The value comes either from the
 * provider on each injectMembers call or, through the static injectField, from the caller, as
 * DetailFactory.get does.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMembersInjector implements MembersInjector<MedalPresenter> {
  private final Provider<MedalApi> provider;

  public DetailMembersInjector(Provider<MedalApi> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MedalPresenter> create(
      Provider<MedalApi> provider) {
    return new DetailMembersInjector(provider);
  }

  @Override
  public void injectMembers(MedalPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(MedalPresenter instance, MedalApi repository) {
    instance.repository = repository;
  }
}
