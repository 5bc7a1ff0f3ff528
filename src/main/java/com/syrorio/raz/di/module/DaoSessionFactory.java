/*
 * Dagger factory producing a DaoSession: get asks the DaoMaster provider for a master, passes it
 * to DatabaseModule.provideDaoSession and throws if the module returns null. The entity DAO
 * factories here each take a DaoSession provider, so this sits between the master and them.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoMaster;
import raz.syrorio.razcommonlib.db.DaoSession;

public final class DaoSessionFactory implements Factory<DaoSession> {
  private final DatabaseModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public DaoSessionFactory(DatabaseModule module, Provider<DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module, daoMasterProvider.get());
  }

  public static DaoSessionFactory create(DatabaseModule module,
      Provider<DaoMaster> daoMasterProvider) {
    return new DaoSessionFactory(module, daoMasterProvider);
  }

  /**
   * Static form lets a caller supply an existing DaoMaster directly, skipping the provider.
   */
  public static DaoSession provideDaoSession(DatabaseModule module, DaoMaster daoMaster) {
    return Preconditions.checkNotNull(module.provideDaoSession(daoMaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
