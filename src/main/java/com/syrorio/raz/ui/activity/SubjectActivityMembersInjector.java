/*
 * Assigns a HomeworkListPresenter to the subjectPresenter field of a SubjectActivity.
 * injectMembers obtains it through the stored Provider, or the caller passes it directly to
 * setSubjectPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.HomeworkListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectActivityMembersInjector implements MembersInjector<SubjectActivity> {
  private final Provider<HomeworkListPresenter> subjectPresenterProvider;

  public SubjectActivityMembersInjector(Provider<HomeworkListPresenter> subjectPresenterProvider) {
    this.subjectPresenterProvider = subjectPresenterProvider;
  }

  /**
   * Same as constructing the injector directly.
   */
  public static MembersInjector<SubjectActivity> create(Provider<HomeworkListPresenter> subjectPresenterProvider) {
    return new SubjectActivityMembersInjector(subjectPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectActivity instance) {
    // Each call performs one get(). An exception from it propagates and leaves subjectPresenter
    // unchanged.
    instance.subjectPresenter = subjectPresenterProvider.get();
  }

  public static void setSubjectPresenter(SubjectActivity instance, HomeworkListPresenter subjectPresenter) {
    instance.subjectPresenter = subjectPresenter;
  }
}
