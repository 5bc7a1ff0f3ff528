/*
 * Fills five dependency fields of a BookDetailChineseActivity through Dagger's MembersInjector
 * interface. The constructor, or the static create factory, stores one Provider per dependency.
 * Later, injectMembers pulls a value from each provider and writes it into the activity. The
 * static setters assign a single field directly and do not touch any provider. Provider names and
 * target fields differ: dictionaryHelperProvider fills downloadService and appDataStoreProvider
 * fills downloadTaskDao. The pairing is by type, so any edit must keep each provider matched to
 * the field of its type.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookDetailPresenter3;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

public final class BookDetailChineseActivityMembersInjector implements MembersInjector<BookDetailChineseActivity> {
  /**
   * The providers are held rather than their values, so each injectMembers call asks them again
   * and may get a different instance, depending on how the binding is scoped.
   */
  private final Provider<BookDetailPresenter3> bookDetailChinesePresenterProvider;

  private final Provider<CacheManager> dictionaryHelperProvider;

  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<LocalStore> appDataStoreProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public BookDetailChineseActivityMembersInjector(Provider<BookDetailPresenter3> bookDetailChinesePresenterProvider, Provider<CacheManager> dictionaryHelperProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<LocalStore> appDataStoreProvider, Provider<EventTracker> networkHelperProvider) {
    this.bookDetailChinesePresenterProvider = bookDetailChinesePresenterProvider;
    this.dictionaryHelperProvider = dictionaryHelperProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Gives the same result as calling the constructor, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<BookDetailChineseActivity> create(Provider<BookDetailPresenter3> bookDetailChinesePresenterProvider, Provider<CacheManager> dictionaryHelperProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<LocalStore> appDataStoreProvider, Provider<EventTracker> networkHelperProvider) {
    return new BookDetailChineseActivityMembersInjector(bookDetailChinesePresenterProvider, dictionaryHelperProvider, userInfoManagerProvider, appDataStoreProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(BookDetailChineseActivity instance) {
    // The assignments run in the order written. If one get() throws, the fields listed after it
    // keep whatever they held before.
    instance.detailPresenter = bookDetailChinesePresenterProvider.get();
    instance.downloadService = dictionaryHelperProvider.get();
    instance.userSession = userInfoManagerProvider.get();
    instance.downloadTaskDao = appDataStoreProvider.get();
    instance.analyticsTracker = networkHelperProvider.get();
  }

  /**
   * Sets only detailPresenter and leaves the other four fields untouched. A later injectMembers
   * call overwrites this value with the provider's result.
   */
  public static void setBookDetailChinesePresenter(BookDetailChineseActivity instance, BookDetailPresenter3 bookDetailChinesePresenter) {
    instance.detailPresenter = bookDetailChinesePresenter;
  }

  public static void setDictionaryHelper(BookDetailChineseActivity instance, CacheManager dictionaryHelper) {
    instance.downloadService = dictionaryHelper;
  }

  public static void setUserInfoManager(BookDetailChineseActivity instance, UserPrefs userInfoManager) {
    instance.userSession = userInfoManager;
  }

  public static void setAppDataStore(BookDetailChineseActivity instance, LocalStore appDataStore) {
    instance.downloadTaskDao = appDataStore;
  }

  public static void setNetworkHelper(BookDetailChineseActivity instance, EventTracker networkHelper) {
    instance.analyticsTracker = networkHelper;
  }
}
