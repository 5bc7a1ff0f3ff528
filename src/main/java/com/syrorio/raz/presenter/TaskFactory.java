/*
 * Dagger Factory for ListPresenter. get calls the package-private constructor and then sets the
 * WordService field through ListPresenterMembersInjector, resolving the provider on every call, so
 * this class must share ListPresenter's package.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFactory implements Factory<ListPresenter> {
  private final Provider<WordService> dataRepo;

  public TaskFactory(Provider<WordService> dataRepo) {
    this.dataRepo = dataRepo;
  }

  @Override
  public ListPresenter get() {
    ListPresenter instance = newInstance();
    ListPresenterMembersInjector.injectDataRepository(instance, dataRepo.get());
    return instance;
  }

  public static TaskFactory create(Provider<WordService> dataRepo) {
    return new TaskFactory(dataRepo);
  }

  public static ListPresenter newInstance() {
    return new ListPresenter();
  }
}
