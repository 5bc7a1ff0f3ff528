/*
 * Factory that supplies DownloadEntityDao. It resolves the DaoSession through its provider and
 * lets DatabaseModule.provideDownloadEntityDao read the DAO from it.
 */
package com.syrorio.raz.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raz.syrorio.razcommonlib.db.DaoSession;
import raz.syrorio.razcommonlib.db.DownloadEntityDao;

public final class DatabaseModule_ProvideDownloadEntityDaoFactory
    implements Factory<DownloadEntityDao> {
  private final DatabaseModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public DatabaseModule_ProvideDownloadEntityDaoFactory(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DownloadEntityDao get() {
    // The session provider is asked on every get(), and a null DAO throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.provideDownloadEntityDao(daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory per call, which shares the module and provider it is given.
   */
  public static DatabaseModule_ProvideDownloadEntityDaoFactory create(
      DatabaseModule module, Provider<DaoSession> daoSessionProvider) {
    return new DatabaseModule_ProvideDownloadEntityDaoFactory(module, daoSessionProvider);
  }

  /** Proxies {@link DatabaseModule#provideDownloadEntityDao(DaoSession)}. */
  public static DownloadEntityDao provideDownloadEntityDao(
      DatabaseModule instance, DaoSession daoSession) {
    // Static form that skips the provider and uses the session passed in.
    return Preconditions.checkNotNull(
        instance.provideDownloadEntityDao(daoSession),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
