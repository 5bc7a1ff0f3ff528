/*
 * Dagger factory for WakeEarsPresenter. get() builds a presenter and passes one EventRepository
 * from the provider to WakeEarsMembersInjector.injectEventField, giving a new instance per call.
 * newInstance skips that step.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WakeEarsPresenterFactory implements Factory<WakeEarsPresenter> {
  private final Provider<EventRepository> provider;

  public WakeEarsPresenterFactory(Provider<EventRepository> provider) {
    this.provider = provider;
  }

  public static WakeEarsPresenterFactory create(Provider<EventRepository> provider) {
    return new WakeEarsPresenterFactory(provider);
  }

  public static WakeEarsPresenter newInstance() {
    return new WakeEarsPresenter();
  }

  @Override
  public WakeEarsPresenter get() {
    WakeEarsPresenter instance = new WakeEarsPresenter();
    WakeEarsMembersInjector.injectEventField(instance, provider.get());
    return instance;
  }
}
