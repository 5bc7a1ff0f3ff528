/*
 * Fills a StudyCenterFragment with a C2BDialogPresenter, a SessionManager and an EventTracker,
 * writing them to presenter, userManager and statisticsLogger. No Activity provider is held, so
 * unlike most injectors here, injectMembers never calls the base-class injector. It only runs the
 * three static setters in order, with values drawn from the providers.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.C2BDialogPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCenterFragmentInjector implements MembersInjector<StudyCenterFragment> {
  private final Provider<C2BDialogPresenter> studyProvider;

  private final Provider<SessionManager> utilProvider;

  private final Provider<EventTracker> prefsProvider;

  public StudyCenterFragmentInjector(Provider<C2BDialogPresenter> studyProvider, Provider<SessionManager> utilProvider, Provider<EventTracker> prefsProvider) {
    this.studyProvider = studyProvider;
    this.utilProvider = utilProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<StudyCenterFragment> create(Provider<C2BDialogPresenter> studyProvider, Provider<SessionManager> utilProvider, Provider<EventTracker> prefsProvider) {
    return new StudyCenterFragmentInjector(studyProvider, utilProvider, prefsProvider);
  }

  /**
   * Each provider's get() is called once per injected fragment.
   */
  @Override
  public void injectMembers(StudyCenterFragment instance) {
    setStudy(instance, studyProvider.get());
    setUtil(instance, utilProvider.get());
    setPrefs(instance, prefsProvider.get());
  }

  public static void setStudy(StudyCenterFragment instance, C2BDialogPresenter study) {
    instance.presenter = study;
  }

  /**
   * The SessionManager lands in the field named userManager.
   */
  public static void setUtil(StudyCenterFragment instance, SessionManager util) {
    instance.userManager = util;
  }

  public static void setPrefs(StudyCenterFragment instance, EventTracker prefs) {
    instance.statisticsLogger = prefs;
  }
}
