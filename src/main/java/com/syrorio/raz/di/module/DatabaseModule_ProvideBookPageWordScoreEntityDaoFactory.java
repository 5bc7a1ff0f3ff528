/*
 * Factory that supplies BookPageWordScoreEntityDao. It resolves the DaoSession from its provider
 * and passes it to DatabaseModule.provideBookPageWordScoreEntityDao, which reads the DAO from the
 * session.
 */
package com.syrorio.raz.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntityDao;
import raz.syrorio.razcommonlib.db.DaoSession;

public final class DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory
    implements Factory<BookPageWordScoreEntityDao> {
  private final DatabaseModule module;

  /**
   * Resolved on each get(); the session it returns decides which DAO instance comes back.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public BookPageWordScoreEntityDao get() {
    // A null DAO from the session throws NullPointerException with the message below instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideBookPageWordScoreEntityDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new DatabaseModule_ProvideBookPageWordScoreEntityDaoFactory(module, daoSessionProvider);
  }

  /** Proxies {@link DatabaseModule#provideBookPageWordScoreEntityDao(DaoSession)}. */
  public static BookPageWordScoreEntityDao provideBookPageWordScoreEntityDao(
      DatabaseModule instance, DaoSession daoSession) {
    // Static form for callers that already hold the module and a session; no provider is
    // consulted.
    return Preconditions.checkNotNull(
        instance.provideBookPageWordScoreEntityDao(daoSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
