/*
 * Fills a ChTextActivity's injectable fields through Dagger. The constructor or create keeps two
 * providers, and injectMembers pulls one value from each and writes it into the activity. The
 * static inject methods are the single-field writers that injectMembers delegates to, and a caller
 * can also use them directly with a value it already has.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChTextActivity_MembersInjector implements MembersInjector<ChTextActivity> {
  private final Provider<UserPrefs> eyeProtectManagerProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  public ChTextActivity_MembersInjector(Provider<UserPrefs> eyeProtectManagerProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    this.eyeProtectManagerProvider = eyeProtectManagerProvider;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<ChTextActivity> create(
      Provider<UserPrefs> eyeProtectManagerProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new ChTextActivity_MembersInjector(eyeProtectManagerProvider,
        questionPresenterProvider);
  }

  @Override
  public void injectMembers(ChTextActivity instance) {
    injectEyeProtectManager(instance, eyeProtectManagerProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  public static void injectEyeProtectManager(ChTextActivity instance,
      UserPrefs eyeProtectManager) {
    // The UserPrefs value goes into eyeProtectManager, which is written from this package and so
    // cannot be private.
    instance.eyeProtectManager = eyeProtectManager;
  }

  public static void injectQuestionPresenter(
      ChTextActivity instance, QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }
}
