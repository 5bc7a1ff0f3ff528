/*
 * Fills the injected fields of an existing LocalStore. injectMembers pulls one value from each of
 * eight providers and passes it to a static setter for that field; LocalStoreFactory calls the
 * same static setters after it constructs a store. The setters write LocalStore's package-private
 * fields directly, which compiles only because both classes are in the same package. Nothing is
 * checked for null, so a provider that returns null leaves that field null.
 */
package com.syrorio.raz.data;

import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import raz.syrorio.razcommonlib.db.DaoSession;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;
import raz.syrorio.razcommonlib.db.PartsDao;
import raz.syrorio.razcommonlib.db.StudentEntityDao;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

public final class LocalStoreMembersInjector implements MembersInjector<LocalStore> {
  /**
   * The providers are held unused until injectMembers runs, and they are asked again on every
   * call.
   */
  private final Provider<StudentEntityDao> studentDaoProvider;

  private final Provider<UserPrefs> userSessionProvider;

  private final Provider<ListenLookPracticeEntityDao> listenLookDaoProvider;

  private final Provider<DownloadEntityDao> downloadDaoProvider;

  private final Provider<WordTransEntityDao> wordTransDaoProvider;

  private final Provider<PartsDao> partsDaoProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<BookPageWordScoreEntityDao> bookScoreDaoProvider;

  public LocalStoreMembersInjector(Provider<StudentEntityDao> studentDaoProvider,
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
  public void injectMembers(LocalStore instance) {
    // The eight assignments are independent, so their order has no effect; each overwrites
    // whatever the field held before.
    injectStudentDao(instance, studentDaoProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectListenLookDao(instance, listenLookDaoProvider.get());
    injectDownloadDao(instance, downloadDaoProvider.get());
    injectWordTransDao(instance, wordTransDaoProvider.get());
    injectPartsDao(instance, partsDaoProvider.get());
    injectDaoSession(instance, daoSessionProvider.get());
    injectBookScoreDao(instance, bookScoreDaoProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, taking the same arguments in the same order as
   * the constructor.
   */
  public static MembersInjector<LocalStore> create(Provider<StudentEntityDao> studentDaoProvider,
      Provider<UserPrefs> userSessionProvider,
      Provider<ListenLookPracticeEntityDao> listenLookDaoProvider,
      Provider<DownloadEntityDao> downloadDaoProvider,
      Provider<WordTransEntityDao> wordTransDaoProvider, Provider<PartsDao> partsDaoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<BookPageWordScoreEntityDao> bookScoreDaoProvider) {
    return new LocalStoreMembersInjector(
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
   * Each static setter assigns a single field, so calling one again on the same instance replaces
   * the earlier value.
   */
  public static void injectStudentDao(LocalStore instance, StudentEntityDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectUserSession(LocalStore instance, UserPrefs userSession) {
    instance.userSession = userSession;
  }

  public static void injectListenLookDao(LocalStore instance,
      ListenLookPracticeEntityDao listenLookDao) {
    instance.listenLookDao = listenLookDao;
  }

  public static void injectDownloadDao(LocalStore instance, DownloadEntityDao downloadDao) {
    instance.downloadDao = downloadDao;
  }

  public static void injectWordTransDao(LocalStore instance, WordTransEntityDao wordTransDao) {
    instance.wordTransDao = wordTransDao;
  }

  public static void injectPartsDao(LocalStore instance, PartsDao partsDao) {
    instance.partsDao = partsDao;
  }

  public static void injectDaoSession(LocalStore instance, DaoSession daoSession) {
    instance.daoSession = daoSession;
  }

  public static void injectBookScoreDao(LocalStore instance,
      BookPageWordScoreEntityDao bookScoreDao) {
    instance.bookScoreDao = bookScoreDao;
  }
}
