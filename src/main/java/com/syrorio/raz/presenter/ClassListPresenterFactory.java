/*
 * Builds ClassListPresenter instances for Dagger: get creates one with the no-argument
 * constructor, then fills its repository field through ClassListPresenterMembersInjector with a
 * UserService from the stored provider.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassListPresenterFactory implements Factory<ClassListPresenter> {
  private final Provider<UserService> teacherRepositoryProvider;

  public ClassListPresenterFactory(Provider<UserService> teacherRepositoryProvider) {
    this.teacherRepositoryProvider = teacherRepositoryProvider;
  }

  @Override
  public ClassListPresenter get() {
    ClassListPresenter instance = newInstance();
    ClassListPresenterMembersInjector.injectRepository(instance, teacherRepositoryProvider.get());
    return instance;
  }

  public static ClassListPresenterFactory create(Provider<UserService> teacherRepositoryProvider) {
    return new ClassListPresenterFactory(teacherRepositoryProvider);
  }

  /**
   * Returns a bare presenter whose repository field is still unset; within this class only get
   * sets it.
   */
  public static ClassListPresenter newInstance() {
    return new ClassListPresenter();
  }
}
