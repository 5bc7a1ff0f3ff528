/*
 * Equips a SetActivity with user preferences, an UpgradePresenter, a local store and an AppConfig,
 * each from a provider captured at construction. injectMembers reads the providers in the order
 * they were declared and writes each result straight into the activity. Each static helper sets
 * one field from a supplied value.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.popup.AppConfig;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.UpgradePresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetInjector implements MembersInjector<SetActivity> {
  private final Provider<UserPrefs> settingsStoreProvider;
  /**
   * The UpgradePresenter provider feeds the field cachePresenter, the LocalStore provider feeds
   * cacheManager, and the AppConfig provider feeds shareHelper.
   */
  private final Provider<UpgradePresenter> cachePresenterProvider;
  private final Provider<LocalStore> cacheManagerProvider;
  private final Provider<AppConfig> shareHelperProvider;

  /**
   * The parameter types are all distinct, so the compiler catches any mix-up in argument order.
   */
  public SetInjector(Provider<UserPrefs> settingsStoreProvider, Provider<UpgradePresenter> cachePresenterProvider, Provider<LocalStore> cacheManagerProvider, Provider<AppConfig> shareHelperProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.cachePresenterProvider = cachePresenterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<UserPrefs> settingsStoreProvider, Provider<UpgradePresenter> cachePresenterProvider, Provider<LocalStore> cacheManagerProvider, Provider<AppConfig> shareHelperProvider) {
    return new SetInjector(settingsStoreProvider, cachePresenterProvider, cacheManagerProvider, shareHelperProvider);
  }

  @Override 
  public void injectMembers(SetActivity instance) {
    // A throwing provider halts injection at that point: fields assigned before it are updated and
    // those after it are unchanged.
    instance.settingsStore = settingsStoreProvider.get();
    instance.cachePresenter = cachePresenterProvider.get();
    instance.cacheManager = cacheManagerProvider.get();
    instance.shareHelper = shareHelperProvider.get();
  }

  public static void injectSettingsStore(SetActivity instance, UserPrefs settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectCachePresenter(SetActivity instance, UpgradePresenter cachePresenter) {
    instance.cachePresenter = cachePresenter;
  }

  public static void injectCacheManager(SetActivity instance, LocalStore cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectShareHelper(SetActivity instance, AppConfig shareHelper) {
    instance.shareHelper = shareHelper;
  }
}
