/*
 * Dagger members injector for MainHomeFragment that fills five fields, each from its own provider:
 * homePresenter, dialogRecord, userStore, eventTracker and userTokenStore. The constructor and
 * create take the providers in the same order in which injectMembers uses them, and each
 * injectMembers call asks each provider for one value.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.HomePresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainHomeFragmentMembersInjector implements MembersInjector<MainHomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<UserPrefs> dialogRecordProvider;

  private final Provider<LocalStore> userStoreProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SessionManager> userTokenStoreProvider;

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile instead
   * of binding the wrong object.
   */
  public MainHomeFragmentMembersInjector(Provider<HomePresenter> homePresenterProvider, Provider<UserPrefs> dialogRecordProvider, Provider<LocalStore> userStoreProvider, Provider<EventTracker> eventTrackerProvider, Provider<SessionManager> userTokenStoreProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.dialogRecordProvider = dialogRecordProvider;
    this.userStoreProvider = userStoreProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.userTokenStoreProvider = userTokenStoreProvider;
  }

  public static MembersInjector<MainHomeFragment> create(Provider<HomePresenter> homePresenterProvider, Provider<UserPrefs> dialogRecordProvider, Provider<LocalStore> userStoreProvider, Provider<EventTracker> eventTrackerProvider, Provider<SessionManager> userTokenStoreProvider) {
      return new MainHomeFragmentMembersInjector(homePresenterProvider, dialogRecordProvider, userStoreProvider, eventTrackerProvider, userTokenStoreProvider);
  }

  /**
   * Values are taken from the providers in field order; whether a call returns a shared or a new
   * instance depends on how each binding is scoped in the component.
   */
  @Override
  public void injectMembers(MainHomeFragment instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
    injectDialogRecord(instance, dialogRecordProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectUserTokenStore(instance, userTokenStoreProvider.get());
  }

  /**
   * Each static setter assigns one package-visible field directly; making a field private would
   * break these setters.
   */
  public static void injectHomePresenter(MainHomeFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  /**
   * The UserPrefs value is stored in dialogRecord.
   */
  public static void injectDialogRecord(MainHomeFragment instance, UserPrefs dialogRecord) {
    instance.dialogRecord = dialogRecord;
  }

  public static void injectUserStore(MainHomeFragment instance, LocalStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectEventTracker(MainHomeFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The SessionManager value is stored in userTokenStore.
   */
  public static void injectUserTokenStore(MainHomeFragment instance, SessionManager userTokenStore) {
    instance.userTokenStore = userTokenStore;
  }
}
