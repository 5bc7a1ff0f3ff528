/*
 * Factory that builds the OSSClient. It resolves an OkHttpClient and gives it to
 * AppModule.provideOssClient, which uses it only for the credential request.
 */
package com.syrorio.raz.di.module;

import com.alibaba.sdk.android.oss.OSSClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOssClientFactory implements Factory<OSSClient> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideOssClientFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OSSClient get() {
    // A new OSSClient, with its own credential provider and configuration, is built on each get().
    return Preconditions.checkNotNull(
        module.provideOssClient(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideOssClientFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideOssClientFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideOssClient(OkHttpClient)}. */
  public static OSSClient provideOssClient(AppModule instance, OkHttpClient okHttpClient) {
    // Static form for callers that already hold both the module and an OkHttpClient.
    return Preconditions.checkNotNull(
        instance.provideOssClient(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
