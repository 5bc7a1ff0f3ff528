/*
 * Provides a TranslateDialogActivity with a WordTransPresenter3 and a LocalStore. injectMembers
 * obtains them from two Providers and stores them in presenter and favoriteStore. The static
 * setters each set one of these fields and leave the other alone.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordTransPresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateDialogActivityMembersInjector implements MembersInjector<TranslateDialogActivity> {
  private final Provider<WordTransPresenter3> translatePresenterProvider;

  /**
   * Its LocalStore result is written to favoriteStore.
   */
  private final Provider<LocalStore> appDataStoreProvider;

  public TranslateDialogActivityMembersInjector(Provider<WordTransPresenter3> translatePresenterProvider, Provider<LocalStore> appDataStoreProvider) {
    this.translatePresenterProvider = translatePresenterProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<TranslateDialogActivity> create(Provider<WordTransPresenter3> translatePresenterProvider, Provider<LocalStore> appDataStoreProvider) {
    return new TranslateDialogActivityMembersInjector(translatePresenterProvider, appDataStoreProvider);
  }

  @Override
  public void injectMembers(TranslateDialogActivity instance) {
    // presenter is assigned first. If its provider throws, favoriteStore keeps its previous value.
    instance.presenter = translatePresenterProvider.get();
    instance.favoriteStore = appDataStoreProvider.get();
  }

  public static void setTranslatePresenter(TranslateDialogActivity instance, WordTransPresenter3 translatePresenter) {
    instance.presenter = translatePresenter;
  }

  /**
   * Sets favoriteStore without calling the provider; a later injectMembers overwrites it.
   */
  public static void setAppDataStore(TranslateDialogActivity instance, LocalStore appDataStore) {
    instance.favoriteStore = appDataStore;
  }
}
