/*
 * Fills a BookShelfFragment's injected fields from three providers. injectMembers asks each
 * provider for a value on every call, sets the activity through the base fragment's injector, then
 * sets the store and the preferences fields. The static inject methods each set one field and can
 * also be called on their own.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfFragmentMembersInjector implements MembersInjector<BookShelfFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<LocalStore> downloadDaoProvider;

  /**
   * Supplies the UserPrefs that ends up in the fragment's cacheManager field.
   */
  private final Provider<UserPrefs> cacheProvider;

  public BookShelfFragmentMembersInjector(
      Provider<Activity> activityProvider,
      Provider<LocalStore> downloadDaoProvider,
      Provider<UserPrefs> cacheProvider) {
    this.activityProvider = activityProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<BookShelfFragment> create(
      Provider<Activity> activityProvider,
      Provider<LocalStore> downloadDaoProvider,
      Provider<UserPrefs> cacheProvider) {
    return new BookShelfFragmentMembersInjector(
        activityProvider, downloadDaoProvider, cacheProvider);
  }

  @Override
  public void injectMembers(BookShelfFragment instance) {
    // The activity field belongs to the base fragment, so it is set through that class's injector
    // before this fragment's own fields.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectDownloadDao(instance, downloadDaoProvider.get());
    injectCacheManager(instance, cacheProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares the fragment's package.
   */
  public static void injectDownloadDao(BookShelfFragment instance, LocalStore downloadDao) {
    instance.downloadDao = downloadDao;
  }

  public static void injectCacheManager(BookShelfFragment instance, UserPrefs cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
