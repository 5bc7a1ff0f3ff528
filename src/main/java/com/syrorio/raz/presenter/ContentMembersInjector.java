/*
 * Sets a LoginPresenter's userRepository field to a UserService taken from a Dagger Provider.
 * injectMembers fetches one value per call and hands it to the static injectRepository, which does
 * the assignment and can be called directly with a ready value.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentMembersInjector implements dagger.MembersInjector<LoginPresenter> {
  private final Provider<UserService> provider;

  public ContentMembersInjector(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<LoginPresenter> create(Provider<UserService> provider) {
    return new ContentMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(LoginPresenter instance,
      UserService repository) {
    instance.userRepository = repository;
  }
}
