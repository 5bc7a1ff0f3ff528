/*
 * Puts a ScorePresenter into a StudyInfoActivity's studyInfoPresenter field. It comes from the
 * constructor's Provider during injectMembers or is set directly in setStudyInfoPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyInfoActivityMembersInjector implements MembersInjector<StudyInfoActivity> {
  private final Provider<ScorePresenter> studyInfoPresenterProvider;

  public StudyInfoActivityMembersInjector(Provider<ScorePresenter> studyInfoPresenterProvider) {
    this.studyInfoPresenterProvider = studyInfoPresenterProvider;
  }

  public static MembersInjector<StudyInfoActivity> create(Provider<ScorePresenter> studyInfoPresenterProvider) {
    return new StudyInfoActivityMembersInjector(studyInfoPresenterProvider);
  }

  @Override
  public void injectMembers(StudyInfoActivity instance) {
    // The value comes from the provider at call time. Repeated calls re-fetch and overwrite it,
    // including any presenter set by the static setter.
    instance.studyInfoPresenter = studyInfoPresenterProvider.get();
  }

  public static void setStudyInfoPresenter(StudyInfoActivity instance, ScorePresenter studyInfoPresenter) {
    instance.studyInfoPresenter = studyInfoPresenter;
  }
}
