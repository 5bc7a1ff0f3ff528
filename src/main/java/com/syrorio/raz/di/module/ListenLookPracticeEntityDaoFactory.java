/*
 * Dagger factory yielding a ListenLookPracticeEntityDao: get fetches a DaoSession from its
 * provider and asks DatabaseModule.provideListenLookPracticeEntityDao for the DAO, throwing if
 * none comes back. The session provider itself rests on the DaoMaster and DevOpenHelper factories,
 * so a request resolves through that whole chain.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntityDao;

public final class ListenLookPracticeEntityDaoFactory implements Factory<ListenLookPracticeEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public ListenLookPracticeEntityDaoFactory(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ListenLookPracticeEntityDao get() {
    // A session is requested on each get; whether DAOs share it depends on the provider's scoping.
    return provideListenLookPracticeEntityDao(module, daoSessionProvider.get());
  }

  public static ListenLookPracticeEntityDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new ListenLookPracticeEntityDaoFactory(module, daoSessionProvider);
  }

  public static ListenLookPracticeEntityDao provideListenLookPracticeEntityDao(DatabaseModule module,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(module.provideListenLookPracticeEntityDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
