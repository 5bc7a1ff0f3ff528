/*
 * Gives a SubjectSearchActivity a SessionManager in userUtils and a VideoPagePresenter in
 * searchPresenter. Each is pulled from a Provider stored at construction when injectMembers runs.
 * The two static setters each assign one field without calling a provider.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.VideoPagePresenter;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectSearchActivityMembersInjector implements MembersInjector<SubjectSearchActivity> {
  /**
   * Its SessionManager goes to userUtils; the pairing follows types, not names.
   */
  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<VideoPagePresenter> subjectSearchPresenterProvider;

  public SubjectSearchActivityMembersInjector(Provider<SessionManager> accountManagerProvider, Provider<VideoPagePresenter> subjectSearchPresenterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.subjectSearchPresenterProvider = subjectSearchPresenterProvider;
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<SubjectSearchActivity> create(Provider<SessionManager> accountManagerProvider, Provider<VideoPagePresenter> subjectSearchPresenterProvider) {
    return new SubjectSearchActivityMembersInjector(accountManagerProvider, subjectSearchPresenterProvider);
  }

  @Override
  public void injectMembers(SubjectSearchActivity instance) {
    // userUtils is filled before searchPresenter. If the first get() throws, the second field
    // stays as it was.
    instance.userUtils = accountManagerProvider.get();
    instance.searchPresenter = subjectSearchPresenterProvider.get();
  }

  public static void setAccountManager(SubjectSearchActivity instance, SessionManager accountManager) {
    instance.userUtils = accountManager;
  }

  public static void setSubjectSearchPresenter(SubjectSearchActivity instance, VideoPagePresenter subjectSearchPresenter) {
    instance.searchPresenter = subjectSearchPresenter;
  }
}
