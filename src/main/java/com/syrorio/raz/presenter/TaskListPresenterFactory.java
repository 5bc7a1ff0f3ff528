/*
 * Dagger factory for TaskListPresenter. It calls the package-private constructor through
 * newInstance and then sets the repository field with a MedalApi from the provider through
 * TaskListMembersInjector.injectRepository. Each get() builds a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
  private final Provider<MedalApi> repositoryProvider;

  public TaskListPresenterFactory(Provider<MedalApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    TaskListPresenter instance = newInstance();
    TaskListMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TaskListPresenterFactory create(Provider<MedalApi> repositoryProvider) {
    return new TaskListPresenterFactory(repositoryProvider);
  }

  public static TaskListPresenter newInstance() {
    return new TaskListPresenter();
  }
}
