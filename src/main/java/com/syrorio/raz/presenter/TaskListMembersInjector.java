/*
 * Injects a MedalApi into TaskListPresenter's repository field, either from the held Provider in
 * injectMembers or from a value passed to the static injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListMembersInjector implements MembersInjector<TaskListPresenter> {
  private final Provider<MedalApi> provider;

  public TaskListMembersInjector(Provider<MedalApi> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TaskListPresenter> create(Provider<MedalApi> provider) {
    return new TaskListMembersInjector(provider);
  }

  @Override
  public void injectMembers(TaskListPresenter instance) {
    // provider.get is called again for every injected instance.
    instance.repository = provider.get();
  }

  public static void injectRepository(TaskListPresenter instance, MedalApi repository) {
    instance.repository = repository;
  }
}
