/*
 * Injects a UserService into the userRepository field of an existing UserListPresenter.
 * injectMembers draws a value from the provider on each call and passes it to the static
 * injectRepository. UserListPresenter_Factory uses the same setter after constructing a presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListPresenter_MembersInjector implements MembersInjector<UserListPresenter> {
  private final Provider<UserService> repositoryProvider;

  public UserListPresenter_MembersInjector(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserListPresenter> create(
      Provider<UserService> repositoryProvider) {
    return new UserListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserListPresenter instance, UserService repository) {
    instance.userRepository = repository;
  }
}
