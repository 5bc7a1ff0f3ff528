/*
 * Factory that supplies UserPrefs from AppModule.provideNetUtil and refuses a null result.
 */
package com.syrorio.raz.di.module;

import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetUtilFactory implements Factory<UserPrefs> {
  private final AppModule module;

  public AppModule_ProvideNetUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserPrefs get() {
    // Holds no instance, so each get() constructs a new UserPrefs over the module's context.
    return Preconditions.checkNotNull(module.provideNetUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetUtilFactory create(AppModule module) {
    return new AppModule_ProvideNetUtilFactory(module);
  }

  /** Proxies {@link AppModule#provideNetUtil()}. */
  public static UserPrefs provideNetUtil(AppModule instance) {
    // Static form of the same call and null check, for callers holding the module.
    return Preconditions.checkNotNull(instance.provideNetUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
