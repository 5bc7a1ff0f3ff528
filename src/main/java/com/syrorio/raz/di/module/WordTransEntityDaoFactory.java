/*
 * Dagger factory yielding a WordTransEntityDao: get resolves a DaoSession through its provider and
 * passes it to DatabaseModule.provideWordTransEntityDao, throwing NullPointerException on a null
 * result. It shares the session-based chain with the other DAO factories, built from DaoMaster and
 * DevOpenHelper.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.WordTransEntityDao;

public final class WordTransEntityDaoFactory implements Factory<WordTransEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public WordTransEntityDaoFactory(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WordTransEntityDao get() {
    // The session is re-requested from the provider on each call.
    return provideWordTransEntityDao(module, daoSessionProvider.get());
  }

  public static WordTransEntityDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new WordTransEntityDaoFactory(module, daoSessionProvider);
  }

  public static WordTransEntityDao provideWordTransEntityDao(DatabaseModule module,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(module.provideWordTransEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
