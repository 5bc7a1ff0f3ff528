/*
 * Factory that builds SessionManager through AppModule.provideUtils, from a UserPrefs resolved
 * through its provider and the module's stored context.
 */
package com.syrorio.raz.di.module;

import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilsFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public AppModule_ProvideUtilsFactory(AppModule module, Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public SessionManager get() {
    // The UserPrefs provider is asked before the module runs. A null SessionManager throws
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideUtils(userPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUtilsFactory create(AppModule module, Provider<UserPrefs> userPrefsProvider) {
    return new AppModule_ProvideUtilsFactory(module, userPrefsProvider);
  }

  /** Proxies {@link AppModule#provideUtils(UserPrefs)}. */
  public static SessionManager provideUtils(AppModule instance, UserPrefs userPrefs) {
    // Static form for a caller that already holds a UserPrefs, with the same null check.
    return Preconditions.checkNotNull(instance.provideUtils(userPrefs), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
