/*
 * Factory that builds the OkHttpClient. It resolves a SignatureInterceptor from its provider and
 * passes it to AppModule.provideOkHttpClient, which adds it to the client. The result is
 * null-checked before it is handed out.
 */
package com.syrorio.raz.di.module;

import javax.inject.Provider;

import com.syrorio.raz.net.SignatureInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<SignatureInterceptor> signatureInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<SignatureInterceptor> signatureInterceptorProvider) {
    this.module = module;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is asked on every get(), and the module builds a new client around
    // it each time; nothing is kept here.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(signatureInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      AppModule module, Provider<SignatureInterceptor> signatureInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, signatureInterceptorProvider);
  }

  /** Proxies {@link AppModule#provideOkHttpClient(SignatureInterceptor)}. */
  public static OkHttpClient provideOkHttpClient(
      AppModule instance, SignatureInterceptor signatureInterceptor) {
    // Static form taking an interceptor the caller has already resolved.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(signatureInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
