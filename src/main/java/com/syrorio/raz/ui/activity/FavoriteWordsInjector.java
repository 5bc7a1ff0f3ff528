/*
 * Gives a FavoriteWordsActivity a LocalStore under wordDataManager and a WordTransPresenter2 under
 * wordRemovalPresenter. injectMembers pulls both from providers, and the static setters accept
 * them one at a time.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordTransPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteWordsInjector implements MembersInjector<FavoriteWordsActivity> {
  private final Provider<LocalStore> wordDataManagerProvider;
  private final Provider<WordTransPresenter2> wordRemovalPresenterProvider;

  /**
   * Only stores the providers; no value is created until injectMembers runs.
   */
  public FavoriteWordsInjector(Provider<LocalStore> wordDataManagerProvider, Provider<WordTransPresenter2> wordRemovalPresenterProvider) {
    this.wordDataManagerProvider = wordDataManagerProvider;
    this.wordRemovalPresenterProvider = wordRemovalPresenterProvider;
  }

  public static MembersInjector<FavoriteWordsActivity> create(Provider<LocalStore> wordDataManagerProvider, Provider<WordTransPresenter2> wordRemovalPresenterProvider) {
    return new FavoriteWordsInjector(wordDataManagerProvider, wordRemovalPresenterProvider);
  }

  @Override 
  public void injectMembers(FavoriteWordsActivity instance) {
    // The store is resolved before the presenter, so a failure in the LocalStore provider stops
    // injection before the presenter provider is consulted.
    instance.wordDataManager = wordDataManagerProvider.get();
    instance.wordRemovalPresenter = wordRemovalPresenterProvider.get();
  }

  public static void injectWordDataManager(FavoriteWordsActivity instance, LocalStore wordDataManager) {
    instance.wordDataManager = wordDataManager;
  }

  public static void injectWordRemovalPresenter(FavoriteWordsActivity instance, WordTransPresenter2 wordRemovalPresenter) {
    instance.wordRemovalPresenter = wordRemovalPresenter;
  }
}
