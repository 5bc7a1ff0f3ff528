/*
 * Supplies a TestHistoryActivity with a TestHistoryPresenter, an EventTracker and a
 * SessionManager. injectMembers reads them from three Providers and writes them to
 * testHistoryPresenter, eventTracker and userUtils. The constructor and create take the providers
 * in that same order, so arguments must follow this signature. The static setters each assign one
 * field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.TestHistoryPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestHistoryActivityMembersInjector implements MembersInjector<TestHistoryActivity> {
  private final Provider<TestHistoryPresenter> testHistoryPresenterProvider;

  private final Provider<EventTracker> networkHelperProvider;

  /**
   * Its SessionManager value is stored in userUtils.
   */
  private final Provider<SessionManager> accountManagerProvider;

  public TestHistoryActivityMembersInjector(Provider<TestHistoryPresenter> testHistoryPresenterProvider, Provider<EventTracker> networkHelperProvider, Provider<SessionManager> accountManagerProvider) {
    this.testHistoryPresenterProvider = testHistoryPresenterProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<TestHistoryActivity> create(Provider<TestHistoryPresenter> testHistoryPresenterProvider, Provider<EventTracker> networkHelperProvider, Provider<SessionManager> accountManagerProvider) {
    return new TestHistoryActivityMembersInjector(testHistoryPresenterProvider, networkHelperProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(TestHistoryActivity instance) {
    // Fields are assigned in declaration order. A get() that throws leaves the later ones
    // untouched, and rerunning the method overwrites all three.
    instance.testHistoryPresenter = testHistoryPresenterProvider.get();
    instance.eventTracker = networkHelperProvider.get();
    instance.userUtils = accountManagerProvider.get();
  }

  public static void setTestHistoryPresenter(TestHistoryActivity instance, TestHistoryPresenter testHistoryPresenter) {
    instance.testHistoryPresenter = testHistoryPresenter;
  }

  public static void setNetworkHelper(TestHistoryActivity instance, EventTracker networkHelper) {
    instance.eventTracker = networkHelper;
  }

  /**
   * Writes userUtils directly; a later injectMembers replaces it.
   */
  public static void setAccountManager(TestHistoryActivity instance, SessionManager accountManager) {
    instance.userUtils = accountManager;
  }
}
