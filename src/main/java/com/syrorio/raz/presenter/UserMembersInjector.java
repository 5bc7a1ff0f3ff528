/*
 * Dagger MembersInjector that sets TestStartPresenter's testApi field from a TestService provider.
 * injectMembers resolves the provider on every call and passes the value to the static
 * injectRepository, which assigns the field directly and so needs the same package.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.TestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMembersInjector implements MembersInjector<TestStartPresenter> {
  private final Provider<TestService> provider;

  public UserMembersInjector(Provider<TestService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TestStartPresenter> create(Provider<TestService> provider) {
    return new UserMembersInjector(provider);
  }

  @Override
  public void injectMembers(TestStartPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(TestStartPresenter instance, TestService repository) {
    instance.testApi = repository;
  }
}
