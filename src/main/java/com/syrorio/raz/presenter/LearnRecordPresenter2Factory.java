/*
 * Dagger factory for LearnRecordPresenter2. It constructs the presenter with its no-arg
 * constructor and then sets its repository field through
 * LearnRecordPresenter2MembersInjector.injectRepository, using a UserService from the provider.
 * Each get() returns a new instance, and the static helpers build the factory or a bare presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnRecordPresenter2Factory implements Factory<LearnRecordPresenter2> {
  private final Provider<UserService> userServiceProvider;

  public LearnRecordPresenter2Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LearnRecordPresenter2 get() {
    LearnRecordPresenter2 instance = newInstance();
    LearnRecordPresenter2MembersInjector.injectRepository(instance, userServiceProvider.get());
    return instance;
  }

  public static LearnRecordPresenter2Factory create(Provider<UserService> userServiceProvider) {
    return new LearnRecordPresenter2Factory(userServiceProvider);
  }

  public static LearnRecordPresenter2 newInstance() {
    return new LearnRecordPresenter2();
  }
}
