/*
 * Assigns a DurationPresenter to the presenter field of a WordSummaryActivity. injectMembers
 * resolves it lazily from the stored provider, and injectPresenter takes it as an argument.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.DurationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordSummaryInjector implements MembersInjector<WordSummaryActivity> {
  private final Provider<DurationPresenter> presenterProvider;

  /**
   * Storing the provider creates nothing; the presenter is built or fetched only when
   * injectMembers calls get.
   */
  public WordSummaryInjector(Provider<DurationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordSummaryActivity> create(Provider<DurationPresenter> presenterProvider) {
    return new WordSummaryInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(WordSummaryActivity instance) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WordSummaryActivity instance, DurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
