/*
 * Dagger factory returning the InitializeService stored in InitializeServiceModule. Both get and
 * the static provideInitializeService read the module's field and throw NullPointerException when
 * it is null, so the module must be constructed with a non-null service.
 */
package com.syrorio.raz.di.module;

import com.syrorio.raz.InitializeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitializeServiceFactory implements Factory<InitializeService> {
  private final InitializeServiceModule module;

  public InitializeServiceFactory(InitializeServiceModule module) {
    this.module = module;
  }

  @Override
  public InitializeService get() {
    return provideInitializeService(module);
  }

  public static InitializeServiceFactory create(InitializeServiceModule module) {
    return new InitializeServiceFactory(module);
  }

  public static InitializeService provideInitializeService(InitializeServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideInitializeService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
