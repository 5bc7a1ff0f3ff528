/*
 * Factory that builds Retrofit through AppModule.provideRetrofit, over the OkHttpClient resolved
 * from its provider, and rejects a null result.
 */
package com.syrorio.raz.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves the client again and builds a new Retrofit with the base URL that
    // baseUrl() returns at that moment. A later property change therefore shows only in instances
    // built afterwards.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRetrofitFactory create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    // Static form taking the client directly.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
