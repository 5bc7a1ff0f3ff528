/*
 * Gives a GradingTestActivity its TestStartPresenter. injectMembers writes the Provider's result
 * into the presenter field, and setGradingTestPresenter writes a supplied instance.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.TestStartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradingTestActivityMembersInjector implements MembersInjector<GradingTestActivity> {
  private final Provider<TestStartPresenter> gradingTestPresenterProvider;

  public GradingTestActivityMembersInjector(Provider<TestStartPresenter> gradingTestPresenterProvider) {
    this.gradingTestPresenterProvider = gradingTestPresenterProvider;
  }

  public static MembersInjector<GradingTestActivity> create(Provider<TestStartPresenter> gradingTestPresenterProvider) {
    return new GradingTestActivityMembersInjector(gradingTestPresenterProvider);
  }

  @Override
  public void injectMembers(GradingTestActivity instance) {
    // Runs get() each time it is called, so the activity sees the provider's current result rather
    // than one cached by this injector.
    instance.presenter = gradingTestPresenterProvider.get();
  }

  public static void setGradingTestPresenter(GradingTestActivity instance, TestStartPresenter gradingTestPresenter) {
    instance.presenter = gradingTestPresenter;
  }
}
