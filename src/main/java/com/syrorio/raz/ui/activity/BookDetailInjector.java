/*
 * Populates six fields of a BookDetailActivity: a presenter, user preferences, a local store, a
 * cache manager, a session manager and an event tracker, from six providers captured by the
 * constructor. injectMembers resolves them in declaration order and assigns each one as soon as it
 * is obtained, so the fields are set one by one and not all at once. Each static inject method
 * sets exactly one of those fields and never consults a provider.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookDetailPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syrorio.raz.util.download.CacheManager;

public final class BookDetailInjector implements MembersInjector<BookDetailActivity> {
  private final Provider<BookDetailPresenter> presenterProvider;
  private final Provider<UserPrefs> userHelperProvider;
  /**
   * Field names differ from the types they carry: this LocalStore provider fills downloader, the
   * CacheManager provider below fills downloadManager, and the SessionManager provider fills
   * helper.
   */
  private final Provider<LocalStore> downloaderProvider;
  private final Provider<CacheManager> downloadManagerProvider;
  private final Provider<SessionManager> helperProvider;
  private final Provider<EventTracker> analyticsProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order is rejected
   * at compile time instead of swapping fields.
   */
  public BookDetailInjector(Provider<BookDetailPresenter> presenterProvider, Provider<UserPrefs> userHelperProvider, Provider<LocalStore> downloaderProvider, Provider<CacheManager> downloadManagerProvider, Provider<SessionManager> helperProvider, Provider<EventTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BookDetailActivity> create(Provider<BookDetailPresenter> presenterProvider, Provider<UserPrefs> userHelperProvider, Provider<LocalStore> downloaderProvider, Provider<CacheManager> downloadManagerProvider, Provider<SessionManager> helperProvider, Provider<EventTracker> analyticsProvider) {
    return new BookDetailInjector(presenterProvider, userHelperProvider, downloaderProvider, downloadManagerProvider, helperProvider, analyticsProvider);
  }

  @Override 
  public void injectMembers(BookDetailActivity instance) {
    // If any get in this sequence throws, fields earlier in the list keep their new values and
    // later ones keep whatever they held before, which leaves the activity partly injected.
    instance.presenter = presenterProvider.get();
    instance.userHelper = userHelperProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
    instance.helper = helperProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPresenter(BookDetailActivity instance, BookDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserHelper(BookDetailActivity instance, UserPrefs userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectDownloader(BookDetailActivity instance, LocalStore downloader) {
    instance.downloader = downloader;
  }

  public static void injectDownloadManager(BookDetailActivity instance, CacheManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectHelper(BookDetailActivity instance, SessionManager helper) {
    instance.helper = helper;
  }

  public static void injectAnalytics(BookDetailActivity instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
