/*
 * Dagger members injector for MyBooksLearnedFragment: each injectMembers call takes one value from
 * each of six providers and writes it into the fragment. The Activity goes into the inherited
 * hostActivity field through BaseLRecycleViewFragmentMembersInjector.injectActivity; the other
 * five go through this class's static setters into presenter, userPrefs, eventBus, downloadDao and
 * audioCache.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.ReadBookPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

public final class MyBooksLearnedFragmentMembersInjector implements MembersInjector<MyBooksLearnedFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<ReadBookPresenter> presenterProvider;

  private final Provider<UserPrefs> dataProvider;

  private final Provider<CacheManager> adapterProvider;

  private final Provider<LocalStore> repositoryProvider;

  private final Provider<EventTracker> settingsProvider;

  /**
   * Parameter order matches create and the field order; every type appears once, so a misordered
   * call fails to compile rather than binding the wrong object.
   */
  public MyBooksLearnedFragmentMembersInjector(Provider<Activity> activityProvider, Provider<ReadBookPresenter> presenterProvider, Provider<UserPrefs> dataProvider, Provider<CacheManager> adapterProvider, Provider<LocalStore> repositoryProvider, Provider<EventTracker> settingsProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MyBooksLearnedFragment> create(Provider<Activity> activityProvider, Provider<ReadBookPresenter> presenterProvider, Provider<UserPrefs> dataProvider, Provider<CacheManager> adapterProvider, Provider<LocalStore> repositoryProvider, Provider<EventTracker> settingsProvider) {
      return new MyBooksLearnedFragmentMembersInjector(activityProvider, presenterProvider, dataProvider, adapterProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Pairing follows the types: the UserPrefs provider feeds userPrefs, the CacheManager provider
   * feeds eventBus, the LocalStore provider feeds downloadDao and the EventTracker provider feeds
   * audioCache.
   */
  @Override
  public void injectMembers(MyBooksLearnedFragment instance) {
    // The base-class field is filled first, through the shared static setter, before this class's
    // own fields.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserPrefs(instance, dataProvider.get());
    injectEventBus(instance, adapterProvider.get());
    injectDownloadDao(instance, repositoryProvider.get());
    injectAudioCache(instance, settingsProvider.get());
  }

  /**
   * Each setter assigns a package-visible field directly; making a field private would break it.
   */
  public static void injectPresenter(MyBooksLearnedFragment instance, ReadBookPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPrefs(MyBooksLearnedFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventBus(MyBooksLearnedFragment instance, CacheManager eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDownloadDao(MyBooksLearnedFragment instance, LocalStore downloadDao) {
    instance.downloadDao = downloadDao;
  }

  public static void injectAudioCache(MyBooksLearnedFragment instance, EventTracker audioCache) {
    instance.audioCache = audioCache;
  }
}
