/*
 * Factory that supplies AppConfig to the graph through AppModule.provideEventBus, rejecting a
 * null.
 */
package com.syrorio.raz.di.module;

import com.syrorio.raz.popup.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkHelperFactory implements Factory<AppConfig> {
  private final AppModule module;

  public AppModule_ProvideNetworkHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    // Each get() yields a new AppConfig, since provideEventBus constructs one per call and nothing
    // is cached here.
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkHelperFactory create(AppModule module) {
    return new AppModule_ProvideNetworkHelperFactory(module);
  }

  /** Proxies {@link AppModule#provideEventBus()}. */
  public static AppConfig provideNetworkHelper(AppModule instance) {
    // Static form; its name differs from the module method it calls, provideEventBus.
    return Preconditions.checkNotNull(instance.provideEventBus(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
