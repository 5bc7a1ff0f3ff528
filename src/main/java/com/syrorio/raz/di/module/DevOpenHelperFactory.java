/*
 * Dagger factory at the start of the database chain: get obtains a Context from its provider,
 * passes it to DatabaseModule.provideOpenHelper and returns the DevOpenHelper that
 * DaoMasterFactory consumes. A null helper raises NullPointerException.
 */
package com.syrorio.raz.di.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import raz.syrorio.razcommonlib.db.DaoMaster;

public final class DevOpenHelperFactory implements Factory<DaoMaster.DevOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DevOpenHelperFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster.DevOpenHelper get() {
    return provideDevOpenHelper(module, contextProvider.get());
  }

  public static DevOpenHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DevOpenHelperFactory(module, contextProvider);
  }

  /**
   * Named after the binding, while the module method it calls is provideOpenHelper; both produce
   * the same helper.
   */
  public static DaoMaster.DevOpenHelper provideDevOpenHelper(DatabaseModule module,
      Context context) {
    return Preconditions.checkNotNull(module.provideOpenHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
