/*
 * Sets StringPresenter's UserService field for Dagger. injectMembers reads the held Provider,
 * while the static injectRepository takes a caller's value and is called by StringPresenterFactory
 * after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StringPresenterMembersInjector implements MembersInjector<StringPresenter> {
  private final Provider<UserService> provider;

  public StringPresenterMembersInjector(Provider<UserService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<StringPresenter> create(Provider<UserService> provider) {
    return new StringPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(StringPresenter instance) {
    instance.repository = provider.get();
  }

  public static void injectRepository(StringPresenter instance, UserService repository) {
    instance.repository = repository;
  }
}
