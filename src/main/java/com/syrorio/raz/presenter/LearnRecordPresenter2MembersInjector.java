/*
 * Dagger members injector that assigns a UserService to the repository field of an existing
 * LearnRecordPresenter2. injectMembers fetches from the provider each time. The static
 * injectRepository only does the field assignment, which the matching factory also calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnRecordPresenter2MembersInjector implements MembersInjector<LearnRecordPresenter2> {
  private final Provider<UserService> repositoryProvider;

  public LearnRecordPresenter2MembersInjector(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LearnRecordPresenter2> create(Provider<UserService> repositoryProvider) {
    return new LearnRecordPresenter2MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LearnRecordPresenter2 instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LearnRecordPresenter2 instance, UserService repository) {
    instance.repository = repository;
  }
}
