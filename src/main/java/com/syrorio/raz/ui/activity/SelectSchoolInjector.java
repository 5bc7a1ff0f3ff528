/*
 * Places a SchoolSearchPresenter into the schoolPresenter field of a SelectSchoolActivity.
 * injectMembers fetches it from the stored provider, and injectSchoolPresenter takes it as given.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.SchoolSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSchoolInjector implements MembersInjector<SelectSchoolActivity> {
  private final Provider<SchoolSearchPresenter> schoolPresenterProvider;

  public SelectSchoolInjector(Provider<SchoolSearchPresenter> schoolPresenterProvider) {
    this.schoolPresenterProvider = schoolPresenterProvider;
  }

  public static MembersInjector<SelectSchoolActivity> create(Provider<SchoolSearchPresenter> schoolPresenterProvider) {
    return new SelectSchoolInjector(schoolPresenterProvider);
  }

  @Override 
  public void injectMembers(SelectSchoolActivity instance) {
    // Whether repeated injections share one presenter depends on the provider, because this code
    // asks it anew each time.
    instance.schoolPresenter = schoolPresenterProvider.get();
  }

  public static void injectSchoolPresenter(SelectSchoolActivity instance, SchoolSearchPresenter schoolPresenter) {
    instance.schoolPresenter = schoolPresenter;
  }
}
