/*
 * Fills a DownloadTaskFragment's injected fields from four providers. injectMembers asks each
 * provider for a value on every call. It sets the activity through the base fragment's injector,
 * then the preferences, the store and the CacheManager fields, in that order. Each static inject
 * method writes one package-private field and can be used without an injector instance. The
 * constructor and create take the providers in the same order that injectMembers uses them.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

/**
 * Also reachable through the static create factory, which only forwards to the constructor.
 */
public final class DownloadTaskFragmentMembersInjector implements MembersInjector<DownloadTaskFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<UserPrefs> cacheProvider;

  private final Provider<LocalStore> downloadDaoProvider;

  /**
   * Supplies the CacheManager that is stored in the fragment's eventBus field and later handed to
   * its download adapter.
   */
  private final Provider<CacheManager> eventBusProvider;

  public DownloadTaskFragmentMembersInjector(
      Provider<Activity> activityProvider,
      Provider<UserPrefs> cacheProvider,
      Provider<LocalStore> downloadDaoProvider,
      Provider<CacheManager> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.cacheProvider = cacheProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DownloadTaskFragment> create(
      Provider<Activity> activityProvider,
      Provider<UserPrefs> cacheProvider,
      Provider<LocalStore> downloadDaoProvider,
      Provider<CacheManager> eventBusProvider) {
    return new DownloadTaskFragmentMembersInjector(
        activityProvider, cacheProvider, downloadDaoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DownloadTaskFragment instance) {
    // The base fragment's activity field is set first, through that class's own injector.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectCacheManager(instance, cacheProvider.get());
    injectDownloadDao(instance, downloadDaoProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectCacheManager(DownloadTaskFragment instance, UserPrefs cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectDownloadDao(DownloadTaskFragment instance, LocalStore downloadDao) {
    instance.downloadDao = downloadDao;
  }

  /**
   * The field name and the type differ (eventBus holds a CacheManager), so this setter is the
   * place that ties them together.
   */
  public static void injectEventBus(DownloadTaskFragment instance, CacheManager eventBus) {
    instance.eventBus = eventBus;
  }
}
