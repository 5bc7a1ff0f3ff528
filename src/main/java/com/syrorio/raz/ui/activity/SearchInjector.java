/*
 * Loads five collaborators into a SearchActivity: a search presenter, user preferences, an event
 * tracker, a local store and a cache manager. The constructor only keeps their providers.
 * injectMembers resolves and assigns them one after another, and each static method assigns one
 * field from an object the caller already has.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.SearchPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

public final class SearchInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> searchPresenterProvider;
  /**
   * Field names do not follow the types: UserPrefs goes to cache, EventTracker to storage,
   * LocalStore to downloadRepo and CacheManager to bookRepo.
   */
  private final Provider<UserPrefs> cacheProvider;
  private final Provider<EventTracker> storageProvider;
  private final Provider<LocalStore> downloadRepoProvider;
  private final Provider<CacheManager> bookRepoProvider;

  /**
   * All five provider types differ, so a swapped argument fails to compile instead of crossing the
   * fields.
   */
  public SearchInjector(Provider<SearchPresenter> searchPresenterProvider, Provider<UserPrefs> cacheProvider, Provider<EventTracker> storageProvider, Provider<LocalStore> downloadRepoProvider, Provider<CacheManager> bookRepoProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.downloadRepoProvider = downloadRepoProvider;
    this.bookRepoProvider = bookRepoProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> searchPresenterProvider, Provider<UserPrefs> cacheProvider, Provider<EventTracker> storageProvider, Provider<LocalStore> downloadRepoProvider, Provider<CacheManager> bookRepoProvider) {
    return new SearchInjector(searchPresenterProvider, cacheProvider, storageProvider, downloadRepoProvider, bookRepoProvider);
  }

  @Override 
  public void injectMembers(SearchActivity instance) {
    // The search presenter lands in the field presenter11, which injectSearchPresenter also
    // writes.
    instance.presenter11 = searchPresenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.storage = storageProvider.get();
    instance.downloadRepo = downloadRepoProvider.get();
    // Assigned last, so a provider failure before this line leaves bookRepo with its earlier
    // value.
    instance.bookRepo = bookRepoProvider.get();
  }

  public static void injectSearchPresenter(SearchActivity instance, SearchPresenter searchPresenter) {
    instance.presenter11 = searchPresenter;
  }

  public static void injectCache(SearchActivity instance, UserPrefs cache) {
    instance.cache = cache;
  }

  public static void injectStorage(SearchActivity instance, EventTracker storage) {
    instance.storage = storage;
  }

  public static void injectDownloadRepo(SearchActivity instance, LocalStore downloadRepo) {
    instance.downloadRepo = downloadRepo;
  }

  public static void injectBookRepo(SearchActivity instance, CacheManager bookRepo) {
    instance.bookRepo = bookRepo;
  }
}
