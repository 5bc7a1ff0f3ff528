/*
 * Fills the two dependency fields of an ActiveCardsActivity from Dagger providers: create or the
 * constructor stores the providers, and injectMembers later pulls one value from each and writes
 * it straight into the activity. The static inject methods set a single field from a value the
 * caller already holds, bypassing the providers.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ClassListPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveCardsInjector implements MembersInjector<ActiveCardsActivity> {
  private final Provider<ClassListPresenter> activeCardsPresenterProvider;
  private final Provider<UserPrefs> dataManagerProvider;

  public ActiveCardsInjector(Provider<ClassListPresenter> activeCardsPresenterProvider, Provider<UserPrefs> dataManagerProvider) {
    this.activeCardsPresenterProvider = activeCardsPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ActiveCardsActivity> create(Provider<ClassListPresenter> activeCardsPresenterProvider, Provider<UserPrefs> dataManagerProvider) {
    return new ActiveCardsInjector(activeCardsPresenterProvider, dataManagerProvider);
  }

  @Override 
  public void injectMembers(ActiveCardsActivity instance) {
    // Order matters only on failure: if the second get throws, activeCardsPresenter stays assigned
    // while dataManager keeps its old value.
    instance.activeCardsPresenter = activeCardsPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectActiveCardsPresenter(ActiveCardsActivity instance, ClassListPresenter activeCardsPresenter) {
    instance.activeCardsPresenter = activeCardsPresenter;
  }

  public static void injectDataManager(ActiveCardsActivity instance, UserPrefs dataManager) {
    instance.dataManager = dataManager;
  }
}
