/*
 * Dagger factory for LearnRecordPresenter. get constructs a new presenter, then passes it with a
 * UserService taken from the provider to SettingsMembersInjector2.injectField before returning it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnRecordPresenter_Factory implements Factory<LearnRecordPresenter> {
  private final Provider<UserService> repositoryProvider;

  public LearnRecordPresenter_Factory(Provider<UserService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LearnRecordPresenter get() {
    LearnRecordPresenter instance = newInstance();
    SettingsMembersInjector2.injectField(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; no presenter or UserService is created until get is called.
   */
  public static LearnRecordPresenter_Factory create(Provider<UserService> repositoryProvider) {
    return new LearnRecordPresenter_Factory(repositoryProvider);
  }

  public static LearnRecordPresenter newInstance() {
    return new LearnRecordPresenter();
  }
}
