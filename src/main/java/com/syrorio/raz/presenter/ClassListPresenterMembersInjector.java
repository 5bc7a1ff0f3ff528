/*
 * Fills the repository field of an already constructed ClassListPresenter with a UserService.
 * injectMembers draws a value from the provider each time it runs, while the static
 * injectRepository does the bare assignment so the factory can reuse it with a value it already
 * obtained.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListPresenterMembersInjector implements MembersInjector<ClassListPresenter> {
  private final Provider<UserService> teacherRepositoryProvider;

  public ClassListPresenterMembersInjector(Provider<UserService> teacherRepositoryProvider) {
    this.teacherRepositoryProvider = teacherRepositoryProvider;
  }

  public static MembersInjector<ClassListPresenter> create(
      Provider<UserService> teacherRepositoryProvider) {
    return new ClassListPresenterMembersInjector(teacherRepositoryProvider);
  }

  @Override
  public void injectMembers(ClassListPresenter instance) {
    injectRepository(instance, teacherRepositoryProvider.get());
  }

  public static void injectRepository(ClassListPresenter instance, UserService repository) {
    instance.repository = repository;
  }
}
