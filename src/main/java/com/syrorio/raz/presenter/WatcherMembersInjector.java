/*
 * Dagger MembersInjector that sets ActivatePresenter's activeApi field from a UserService
 * provider. injectMembers resolves the provider on every call and passes the value to the static
 * injectRepository, which assigns the field directly and so needs the same package.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatcherMembersInjector implements MembersInjector<ActivatePresenter> {
  private final Provider<UserService> provider;

  public WatcherMembersInjector(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ActivatePresenter> create(Provider<UserService> provider) {
    return new WatcherMembersInjector(provider);
  }

  @Override
  public void injectMembers(ActivatePresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(ActivatePresenter instance, UserService repository) {
    instance.activeApi = repository;
  }
}
