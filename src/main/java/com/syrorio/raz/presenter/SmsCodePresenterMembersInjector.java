/*
 * Dagger members injector that sets the repository field of an existing SmsCodePresenter to a
 * UserService. injectMembers takes a value from the provider on every call. The static
 * injectRepository is the bare field assignment, which the matching factory also calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodePresenterMembersInjector implements MembersInjector<SmsCodePresenter> {
  private final Provider<UserService> repositoryProvider;

  public SmsCodePresenterMembersInjector(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SmsCodePresenter> create(Provider<UserService> repositoryProvider) {
    return new SmsCodePresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SmsCodePresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SmsCodePresenter instance, UserService repository) {
    instance.repository = repository;
  }
}
