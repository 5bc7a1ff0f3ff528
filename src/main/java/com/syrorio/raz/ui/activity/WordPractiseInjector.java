/*
 * Injects a ClassPresenter into the presenter field of a WordPractiseActivity. injectMembers pulls
 * it from the stored provider, and injectPresenter assigns it directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordPractiseInjector implements MembersInjector<WordPractiseActivity> {
  private final Provider<ClassPresenter> presenterProvider;

  public WordPractiseInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordPractiseActivity> create(Provider<ClassPresenter> presenterProvider) {
    return new WordPractiseInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(WordPractiseActivity instance) {
    // No null check is made, so whatever the provider returns, including null, is assigned.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WordPractiseActivity instance, ClassPresenter presenter) {
    instance.presenter = presenter;
  }
}
