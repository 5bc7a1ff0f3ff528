/*
 * Factory that builds the SignatureInterceptor. It first resolves a Context and a SessionManager
 * from their providers, then passes both to AppModule.provideDataManager. The result is
 * null-checked, and the factory stores only the module and the two providers.
 */
package com.syrorio.raz.di.module;

import android.content.Context;

import com.syrorio.raz.net.SignatureInterceptor;
import com.syrorio.raz.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHelperFactory implements Factory<SignatureInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AppModule_ProvideHelperFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SignatureInterceptor get() {
    // Both providers are asked on every get(), context first. provideDataManager then creates a
    // new interceptor per call.
    return Preconditions.checkNotNull(
        module.provideDataManager(contextProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHelperFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideHelperFactory(module, contextProvider, sessionManagerProvider);
  }

  /** Proxies {@link AppModule#provideDataManager(Context, SessionManager)}. */
  public static SignatureInterceptor provideDataManager(
      AppModule instance, Context context, SessionManager sessionManager) {
    // Static variant taking arguments that are already resolved, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideDataManager(context, sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
