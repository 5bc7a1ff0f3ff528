/*
 * Produces HomeworkListPresenter instances: get constructs one through newInstance, then sets its
 * dataManager field with a BookRepository from the provider, using the static helper of
 * HomeworkListPresenterMembersInjector.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkListPresenterFactory implements Factory<HomeworkListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public HomeworkListPresenterFactory(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeworkListPresenter get() {
    HomeworkListPresenter instance = newInstance();
    HomeworkListPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static HomeworkListPresenterFactory create(Provider<BookRepository> dataManagerProvider) {
    return new HomeworkListPresenterFactory(dataManagerProvider);
  }

  /**
   * Plain construction only; dataManager stays null, so loadCourses or loadRecords would throw
   * once a view is attached unless the field is injected first.
   */
  public static HomeworkListPresenter newInstance() {
    return new HomeworkListPresenter();
  }
}
