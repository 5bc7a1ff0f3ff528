/*
 * Gives a WordPractiseResultActivity a WordPractisePresenter in its presenter field. injectMembers
 * obtains it from the provider captured by create each time it runs, and injectPresenter takes it
 * directly from the caller.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.WordPractisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordPractiseResultInjector implements MembersInjector<WordPractiseResultActivity> {
  private final Provider<WordPractisePresenter> presenterProvider;

  public WordPractiseResultInjector(Provider<WordPractisePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordPractiseResultActivity> create(Provider<WordPractisePresenter> presenterProvider) {
    return new WordPractiseResultInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(WordPractiseResultActivity instance) {
    // Overwrites any presenter assigned earlier, including one set through injectPresenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WordPractiseResultActivity instance, WordPractisePresenter presenter) {
    instance.presenter = presenter;
  }
}
