/*
 * Writes a UserService into the teacherRepository field of an existing TeacherPresenter.
 * injectMembers fetches one from the provider on each call, while the static
 * injectTeacherRepository is the assignment alone, which TeacherPresenterFactory calls after
 * constructing the presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherPresenterMembersInjector implements MembersInjector<TeacherPresenter> {
  private final Provider<UserService> teacherRepositoryProvider;

  public TeacherPresenterMembersInjector(Provider<UserService> teacherRepositoryProvider) {
    this.teacherRepositoryProvider = teacherRepositoryProvider;
  }

  public static MembersInjector<TeacherPresenter> create(
      Provider<UserService> teacherRepositoryProvider) {
    return new TeacherPresenterMembersInjector(teacherRepositoryProvider);
  }

  @Override
  public void injectMembers(TeacherPresenter instance) {
    injectTeacherRepository(instance, teacherRepositoryProvider.get());
  }

  public static void injectTeacherRepository(TeacherPresenter instance, UserService teacherRepository) {
    instance.teacherRepository = teacherRepository;
  }
}
