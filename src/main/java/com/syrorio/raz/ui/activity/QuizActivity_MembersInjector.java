/*
 * Wires four dependencies into QuizActivity through Dagger: a PlayPresenter, UserPrefs, an
 * EventTracker and a QuestionPresenter. injectMembers asks each provider for one value and routes
 * it through the matching static setter into practicePresenter, settings, eventLogger or
 * bookPresenter. The four provider types all differ, so passing them to the constructor or create
 * in the wrong order does not compile.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.PlayPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<PlayPresenter> practicePresenterProvider;

  private final Provider<UserPrefs> settingsProvider;

  private final Provider<EventTracker> eventLoggerProvider;

  /**
   * Provider whose value becomes the activity's bookPresenter.
   */
  private final Provider<QuestionPresenter> bookPresenterProvider;

  public QuizActivity_MembersInjector(Provider<PlayPresenter> practicePresenterProvider,
      Provider<UserPrefs> settingsProvider, Provider<EventTracker> eventLoggerProvider,
      Provider<QuestionPresenter> bookPresenterProvider) {
    this.practicePresenterProvider = practicePresenterProvider;
    this.settingsProvider = settingsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.bookPresenterProvider = bookPresenterProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<PlayPresenter> practicePresenterProvider, Provider<UserPrefs> settingsProvider,
      Provider<EventTracker> eventLoggerProvider,
      Provider<QuestionPresenter> bookPresenterProvider) {
    return new QuizActivity_MembersInjector(practicePresenterProvider, settingsProvider,
        eventLoggerProvider, bookPresenterProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    // The order is practice presenter, settings, event logger, book presenter; a failing get
    // leaves the remaining fields unassigned.
    injectPracticePresenter(instance, practicePresenterProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectBookPresenter(instance, bookPresenterProvider.get());
  }

  public static void injectPracticePresenter(QuizActivity instance,
      PlayPresenter practicePresenter) {
    instance.practicePresenter = practicePresenter;
  }

  /**
   * The UserPrefs value goes into the settings field.
   */
  public static void injectSettings(QuizActivity instance, UserPrefs settings) {
    instance.settings = settings;
  }

  public static void injectEventLogger(QuizActivity instance, EventTracker eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBookPresenter(QuizActivity instance,
      QuestionPresenter bookPresenter) {
    // The QuestionPresenter is stored under bookPresenter, and that field must be reachable from
    // this package.
    instance.bookPresenter = bookPresenter;
  }
}
