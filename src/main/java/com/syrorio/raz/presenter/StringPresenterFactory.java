/*
 * Dagger factory for StringPresenter. get constructs the presenter and then sets its UserService
 * repository through StringPresenterMembersInjector, drawing from the provider on each call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringPresenterFactory implements Factory<StringPresenter> {
  private final Provider<UserService> provider;

  public StringPresenterFactory(Provider<UserService> provider) {
    this.provider = provider;
  }

  @Override
  public StringPresenter get() {
    StringPresenter instance = new StringPresenter();
    StringPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static StringPresenterFactory create(Provider<UserService> provider) {
    return new StringPresenterFactory(provider);
  }

  /** Proxies {@link StringPresenter#StringPresenter()}. */
  public static StringPresenter newInstance() {
    // The presenter returned here has no repository until one is injected.
    return new StringPresenter();
  }
}
