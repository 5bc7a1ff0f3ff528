/*
 * Dagger factory for SharedFromTeacherPresenter. get creates a new presenter with its no-argument
 * constructor, sets its BookRepository through
 * SharedFromTeacherPresenter_MembersInjector.injectRepository using a value from the provider, and
 * returns it. create only stores the provider; nothing is resolved until get.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedFromTeacherPresenter_Factory implements Factory<SharedFromTeacherPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public SharedFromTeacherPresenter_Factory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharedFromTeacherPresenter get() {
    SharedFromTeacherPresenter instance = newInstance();
    SharedFromTeacherPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SharedFromTeacherPresenter_Factory create(Provider<BookRepository> repositoryProvider) {
    return new SharedFromTeacherPresenter_Factory(repositoryProvider);
  }

  public static SharedFromTeacherPresenter newInstance() {
    return new SharedFromTeacherPresenter();
  }
}
