/*
 * Injects UserPrefs, a SubmitPresenter, an EventTracker and a QuestionPresenter into
 * QuizCNActivity through Dagger. injectMembers takes one value from each provider, in that order,
 * and the static setters assign them to userPrefs, commitPresenter, eventTracker and
 * quizPresenter. GuideAnimatorListener reads the userPrefs field set here when its animation ends,
 * so injection has to happen before that listener fires.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.presenter.SubmitPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizCNActivity_MembersInjector implements MembersInjector<QuizCNActivity> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<SubmitPresenter> commitPresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<QuestionPresenter> quizPresenterProvider;

  public QuizCNActivity_MembersInjector(Provider<UserPrefs> userPrefsProvider,
      Provider<SubmitPresenter> commitPresenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<QuestionPresenter> quizPresenterProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.commitPresenterProvider = commitPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.quizPresenterProvider = quizPresenterProvider;
  }

  public static MembersInjector<QuizCNActivity> create(Provider<UserPrefs> userPrefsProvider,
      Provider<SubmitPresenter> commitPresenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<QuestionPresenter> quizPresenterProvider) {
    return new QuizCNActivity_MembersInjector(userPrefsProvider, commitPresenterProvider,
        eventTrackerProvider, quizPresenterProvider);
  }

  @Override
  public void injectMembers(QuizCNActivity instance) {
    // userPrefs is filled first; if a later get throws, userPrefs is already set but the
    // presenters and tracker are not.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectCommitPresenter(instance, commitPresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectQuizPresenter(instance, quizPresenterProvider.get());
  }

  public static void injectUserPrefs(QuizCNActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectCommitPresenter(QuizCNActivity instance,
      SubmitPresenter commitPresenter) {
    // The SubmitPresenter is kept in commitPresenter.
    instance.commitPresenter = commitPresenter;
  }

  public static void injectEventTracker(QuizCNActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectQuizPresenter(QuizCNActivity instance,
      QuestionPresenter quizPresenter) {
    // The QuestionPresenter goes into quizPresenter, a field written directly from this package.
    instance.quizPresenter = quizPresenter;
  }
}
