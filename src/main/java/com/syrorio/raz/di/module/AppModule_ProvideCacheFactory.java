/*
 * Factory that lets the graph obtain the CacheManager from AppModule.provideCacheHelper, refusing
 * a null result.
 */
package com.syrorio.raz.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syrorio.raz.util.download.CacheManager;

public final class AppModule_ProvideCacheFactory implements Factory<CacheManager> {
  private final AppModule module;

  public AppModule_ProvideCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheManager get() {
    // No instance is kept here, so each get() runs CacheManager.create with the module's context
    // again.
    return Preconditions.checkNotNull(module.provideCacheHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCacheFactory create(AppModule module) {
    return new AppModule_ProvideCacheFactory(module);
  }

  /** Proxies {@link AppModule#provideCacheHelper()}. */
  public static CacheManager provideCacheHelper(AppModule instance) {
    // Static route to the same call, with the same null check.
    return Preconditions.checkNotNull(instance.provideCacheHelper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
