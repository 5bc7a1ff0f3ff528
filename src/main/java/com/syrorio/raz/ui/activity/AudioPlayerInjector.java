/*
 * Wires an AudioPlayerActivity with two presenters, an AudioListPresenter into presenter and a
 * QuestionPresenter into questionPresenter. The providers are kept from construction and asked for
 * values only when injectMembers runs. The static setters let a caller assign either presenter
 * alone without touching the other field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.AudioListPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerInjector implements MembersInjector<AudioPlayerActivity> {
  private final Provider<AudioListPresenter> presenterProvider;
  private final Provider<QuestionPresenter> questionPresenterProvider;

  public AudioPlayerInjector(Provider<AudioListPresenter> presenterProvider, Provider<QuestionPresenter> questionPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<AudioPlayerActivity> create(Provider<AudioListPresenter> presenterProvider, Provider<QuestionPresenter> questionPresenterProvider) {
    return new AudioPlayerInjector(presenterProvider, questionPresenterProvider);
  }

  @Override 
  public void injectMembers(AudioPlayerActivity instance) {
    // Values are fetched here and not when the injector is built, so creating the injector does
    // not construct either presenter.
    instance.presenter = presenterProvider.get();
    instance.questionPresenter = questionPresenterProvider.get();
  }

  public static void injectPresenter(AudioPlayerActivity instance, AudioListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectQuestionPresenter(AudioPlayerActivity instance, QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }
}
