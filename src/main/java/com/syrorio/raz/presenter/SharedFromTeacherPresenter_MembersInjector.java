/*
 * Sets the sharedRepository field of an already constructed SharedFromTeacherPresenter from a
 * BookRepository provider. injectMembers takes one value from the provider per call and delegates
 * to the static injectRepository. SharedFromTeacherPresenter_Factory also calls that setter
 * directly, so both paths write the same field.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedFromTeacherPresenter_MembersInjector implements MembersInjector<SharedFromTeacherPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public SharedFromTeacherPresenter_MembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SharedFromTeacherPresenter> create(
      Provider<BookRepository> repositoryProvider) {
    return new SharedFromTeacherPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SharedFromTeacherPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SharedFromTeacherPresenter instance,
      BookRepository repository) {
    instance.sharedRepository = repository;
  }
}
