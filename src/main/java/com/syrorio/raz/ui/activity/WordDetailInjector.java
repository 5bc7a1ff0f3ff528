/*
 * Sets an EventTracker into statisticsHelper and a LookupPresenter into presenter on a
 * WordDetailActivity. injectMembers takes both from providers, and the static setters supply them
 * one at a time.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.LookupPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordDetailInjector implements MembersInjector<WordDetailActivity> {
  private final Provider<EventTracker> statisticsHelperProvider;
  private final Provider<LookupPresenter> presenterProvider;

  /**
   * The tracker provider comes first here and is also resolved first in injectMembers.
   */
  public WordDetailInjector(Provider<EventTracker> statisticsHelperProvider, Provider<LookupPresenter> presenterProvider) {
    this.statisticsHelperProvider = statisticsHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WordDetailActivity> create(Provider<EventTracker> statisticsHelperProvider, Provider<LookupPresenter> presenterProvider) {
    return new WordDetailInjector(statisticsHelperProvider, presenterProvider);
  }

  @Override 
  public void injectMembers(WordDetailActivity instance) {
    instance.statisticsHelper = statisticsHelperProvider.get();
    // Reached only if the tracker provider returned without throwing, so a tracker failure leaves
    // presenter as it was.
    instance.presenter = presenterProvider.get();
  }

  public static void injectStatisticsHelper(WordDetailActivity instance, EventTracker statisticsHelper) {
    instance.statisticsHelper = statisticsHelper;
  }

  public static void injectPresenter(WordDetailActivity instance, LookupPresenter presenter) {
    instance.presenter = presenter;
  }
}
