/*
 * Dagger factory yielding a PartsDao: get pulls a DaoSession from its provider and passes it to
 * DatabaseModule.providePartsDao, throwing NullPointerException on a null DAO. It relies on the
 * DaoSession binding built from the master and open-helper factories.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.PartsDao;

public final class PartsDaoFactory implements Factory<PartsDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public PartsDaoFactory(DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PartsDao get() {
    return providePartsDao(module, daoSessionProvider.get());
  }

  public static PartsDaoFactory create(DatabaseModule module,
      Provider<DaoSession> daoSessionProvider) {
    return new PartsDaoFactory(module, daoSessionProvider);
  }

  /**
   * Static form accepts an already resolved session.
   */
  public static PartsDao providePartsDao(DatabaseModule module, DaoSession daoSession) {
    return Preconditions.checkNotNull(module.providePartsDao(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
