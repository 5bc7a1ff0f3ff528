/*
 * Factory that bridges AppModule.provideContext into the graph and rejects a null Context.
 */
package com.syrorio.raz.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each get() asks the module again, which returns the application context of the Context the
    // module was built with.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /** Proxies {@link AppModule#provideContext()}. */
  public static Context provideContext(AppModule instance) {
    // Static form for callers holding the module, with the same null check.
    return Preconditions.checkNotNull(instance.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
