/*
 * Sets the dataManager field of a HomeworkListPresenter that already exists. injectMembers takes a
 * BookRepository from the provider on every call, and injectDataManager is the static assignment
 * that HomeworkListPresenterFactory also calls after it builds the presenter itself.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkListPresenterMembersInjector implements MembersInjector<HomeworkListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public HomeworkListPresenterMembersInjector(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HomeworkListPresenter> create(
      Provider<BookRepository> dataManagerProvider) {
    return new HomeworkListPresenterMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HomeworkListPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(HomeworkListPresenter instance, BookRepository dataManager) {
    instance.dataManager = dataManager;
  }
}
