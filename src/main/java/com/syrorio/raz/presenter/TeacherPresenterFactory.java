/*
 * Builds TeacherPresenter instances: get creates one with the no-argument constructor, then sets
 * teacherRepository to a UserService from the provider through
 * TeacherPresenterMembersInjector.injectTeacherRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherPresenterFactory implements Factory<TeacherPresenter> {
  private final Provider<UserService> teacherRepositoryProvider;

  public TeacherPresenterFactory(Provider<UserService> teacherRepositoryProvider) {
    this.teacherRepositoryProvider = teacherRepositoryProvider;
  }

  @Override
  public TeacherPresenter get() {
    TeacherPresenter instance = newInstance();
    TeacherPresenterMembersInjector.injectTeacherRepository(instance, teacherRepositoryProvider.get());
    return instance;
  }

  public static TeacherPresenterFactory create(Provider<UserService> teacherRepositoryProvider) {
    return new TeacherPresenterFactory(teacherRepositoryProvider);
  }

  /**
   * Returns a presenter with teacherRepository unset; loadTeacher would throw on that null field
   * once a view is attached.
   */
  public static TeacherPresenter newInstance() {
    return new TeacherPresenter();
  }
}
