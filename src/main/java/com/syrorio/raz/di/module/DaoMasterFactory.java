/*
 * Dagger factory producing a DaoMaster from DatabaseModule: each get first pulls a DevOpenHelper
 * from its provider, which runs the helper binding, then hands it to the module's
 * provideDaoMaster. A null master raises NullPointerException with the fixed message.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoMaster;

public final class DaoMasterFactory implements Factory<DaoMaster> {
  private final DatabaseModule module;

  private final Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider;

  public DaoMasterFactory(DatabaseModule module,
      Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider) {
    this.module = module;
    this.devOpenHelperProvider = devOpenHelperProvider;
  }

  @Override
  public DaoMaster get() {
    // The helper provider is queried on every call; whether a new helper is built each time
    // depends on how that provider is scoped.
    return provideDaoMaster(module, devOpenHelperProvider.get());
  }

  public static DaoMasterFactory create(DatabaseModule module,
      Provider<DaoMaster.DevOpenHelper> devOpenHelperProvider) {
    return new DaoMasterFactory(module, devOpenHelperProvider);
  }

  public static DaoMaster provideDaoMaster(DatabaseModule module,
      DaoMaster.DevOpenHelper devOpenHelper) {
    return Preconditions.checkNotNull(module.provideDaoMaster(devOpenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
