/*
 * Dagger factory for UserListPresenter. get builds the presenter through newInstance, then sets
 * its UserService via UserListPresenter_MembersInjector.injectRepository with a value from the
 * provider. Because injection follows construction, the constructor cannot use the service.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListPresenter_Factory implements Factory<UserListPresenter> {
  private final Provider<UserService> repositoryProvider;

  public UserListPresenter_Factory(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserListPresenter get() {
    UserListPresenter instance = newInstance();
    UserListPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UserListPresenter_Factory create(Provider<UserService> repositoryProvider) {
    return new UserListPresenter_Factory(repositoryProvider);
  }

  public static UserListPresenter newInstance() {
    return new UserListPresenter();
  }
}
