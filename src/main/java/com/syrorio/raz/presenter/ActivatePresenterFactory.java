/*
 * Dagger factory that builds ActivatePresenter. get() creates a fresh presenter and passes a
 * UserService from the provider to WatcherMembersInjector.injectRepository. newInstance() returns
 * a presenter without that step.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivatePresenterFactory implements Factory<ActivatePresenter> {
  private final Provider<UserService> provider;

  public ActivatePresenterFactory(Provider<UserService> provider) {  
    this.provider = provider;
  }

  public static ActivatePresenterFactory create(Provider<UserService> provider) {
    return new ActivatePresenterFactory(provider);
  }

  public static ActivatePresenter newInstance() {
    return new ActivatePresenter();
  }

  @Override
  public ActivatePresenter get() {
    ActivatePresenter instance = new ActivatePresenter();
    // provider.get() is called once for each get(), so each presenter receives whatever instance
    // the provider supplies at that moment.
    WatcherMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
