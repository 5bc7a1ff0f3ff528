/*
 * Supplies ValidateTeacherActivity with its presenter through Dagger: create wraps a
 * TeacherPresenter provider, and injectMembers takes one presenter from it and stores it through
 * injectPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.TeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateTeacherActivity_MembersInjector implements MembersInjector<ValidateTeacherActivity> {
  private final Provider<TeacherPresenter> presenterProvider;

  public ValidateTeacherActivity_MembersInjector(Provider<TeacherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ValidateTeacherActivity> create(
      Provider<TeacherPresenter> presenterProvider) {
    return new ValidateTeacherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ValidateTeacherActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ValidateTeacherActivity instance,
      TeacherPresenter presenter) {
    // Direct field write from the same package; calling injectMembers again replaces the field
    // with whatever the provider's next get returns.
    instance.presenter = presenter;
  }
}
