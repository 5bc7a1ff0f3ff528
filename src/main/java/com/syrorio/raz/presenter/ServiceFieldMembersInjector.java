/*
 * Sets the localStore field of an existing BookWordPresenter to a LocalStore. injectMembers takes
 * one from the provider on each call, while the static injectField does the bare assignment and
 * can be given a LocalStore obtained elsewhere.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFieldMembersInjector implements MembersInjector<BookWordPresenter> {
  private final Provider<LocalStore> localStoreProvider;

  public ServiceFieldMembersInjector(Provider<LocalStore> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  public static MembersInjector<BookWordPresenter> create(Provider<LocalStore> localStoreProvider) {
      return new ServiceFieldMembersInjector(localStoreProvider);
  }

  @Override
  public void injectMembers(BookWordPresenter instance) {
    injectField(instance, localStoreProvider.get());
  }

  public static void injectField(BookWordPresenter instance, LocalStore localStore) {
    instance.localStore = localStore;
  }
}
