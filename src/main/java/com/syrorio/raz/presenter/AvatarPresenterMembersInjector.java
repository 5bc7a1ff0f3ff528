/*
 * Fills the repository field of an existing AvatarPresenter: injectMembers asks the held provider
 * for a UserService on each call and hands it to the static injectRepository, which
 * AvatarPresenterFactory also calls directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarPresenterMembersInjector implements MembersInjector<AvatarPresenter> {
  private final Provider<UserService> repositoryProvider;

  public AvatarPresenterMembersInjector(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AvatarPresenter> create(
      Provider<UserService> repositoryProvider) {
    return new AvatarPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AvatarPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the field as given, so a null repository is stored without complaint and replaces any
   * earlier value.
   */
  public static void injectRepository(AvatarPresenter instance, UserService repository) {
    instance.repository = repository;
  }
}
