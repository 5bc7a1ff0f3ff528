/*
 * Dagger factory that builds a new LocalStore on each get(). It calls the empty constructor, then
 * pulls one value from each of the eight providers and assigns it through the static setters of
 * LocalStoreMembersInjector. The providers are fixed when the factory is constructed, and create
 * is a static shortcut to the constructor. newLocalStore skips injection, so its result has null
 * fields until something injects it.
 */
package com.syrorio.raz.data;

import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import raz.syrorio.razcommonlib.db.DaoSession;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

public final class LocalStoreFactory implements Factory<LocalStore> {
  /**
   * Each provider is asked once per get() call, so whether stores share a DAO depends on how that
   * provider is scoped.
   */
  private final Provider<StudentEntityDao> studentDaoProvider;

  private final Provider<UserPrefs> userSessionProvider;

  private final Provider<ListenLookPracticeEntityDao> listenLookDaoProvider;

  private final Provider<DownloadEntityDao> downloadDaoProvider;

  private final Provider<WordTransEntityDao> wordTransDaoProvider;

  private final Provider<PartsDao> partsDaoProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<BookPageWordScoreEntityDao> bookScoreDaoProvider;

  public LocalStoreFactory(Provider<StudentEntityDao> studentDaoProvider,
      Provider<UserPrefs> userSessionProvider,
      Provider<ListenLookPracticeEntityDao> listenLookDaoProvider,
      Provider<DownloadEntityDao> downloadDaoProvider,
      Provider<WordTransEntityDao> wordTransDaoProvider, Provider<PartsDao> partsDaoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BookPageWordScoreEntityDao> bookScoreDaoProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.userSessionProvider = userSessionProvider;
    this.listenLookDaoProvider = listenLookDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.wordTransDaoProvider = wordTransDaoProvider;
    this.partsDaoProvider = partsDaoProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.bookScoreDaoProvider = bookScoreDaoProvider;
  }

  @Override
  public LocalStore get() {
    // Injection has to follow construction because LocalStore's constructor takes no arguments and
    // its dependencies are plain fields.
    LocalStore instance = new LocalStore();
    LocalStoreMembersInjector.injectStudentDao(instance, studentDaoProvider.get());
    LocalStoreMembersInjector.injectUserSession(instance, userSessionProvider.get());
    LocalStoreMembersInjector.injectListenLookDao(instance, listenLookDaoProvider.get());
    LocalStoreMembersInjector.injectDownloadDao(instance, downloadDaoProvider.get());
    LocalStoreMembersInjector.injectWordTransDao(instance, wordTransDaoProvider.get());
    LocalStoreMembersInjector.injectPartsDao(instance, partsDaoProvider.get());
    LocalStoreMembersInjector.injectDaoSession(instance, daoSessionProvider.get());
    LocalStoreMembersInjector.injectBookScoreDao(instance, bookScoreDaoProvider.get());
    // Every field LocalStore declares has been set before the instance is returned.
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the constructor, which only stores the providers
   * without calling them.
   */
  public static LocalStoreFactory create(Provider<StudentEntityDao> studentDaoProvider,
      Provider<UserPrefs> userSessionProvider,
      Provider<ListenLookPracticeEntityDao> listenLookDaoProvider,
      Provider<DownloadEntityDao> downloadDaoProvider,
      Provider<WordTransEntityDao> wordTransDaoProvider, Provider<PartsDao> partsDaoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BookPageWordScoreEntityDao> bookScoreDaoProvider) {
    return new LocalStoreFactory(
        studentDaoProvider, 
        userSessionProvider, 
        listenLookDaoProvider, 
        downloadDaoProvider, 
        wordTransDaoProvider, 
        partsDaoProvider, 
        daoSessionProvider, 
        bookScoreDaoProvider);
  }

  /**
   * Returns an instance whose injected fields are all still null; it must be injected, for example
   * through LocalStoreMembersInjector.injectMembers, before any method is called.
   */
  public static LocalStore newLocalStore() {
    return new LocalStore();
  }
}
