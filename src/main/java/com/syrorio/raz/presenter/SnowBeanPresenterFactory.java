/*
 * Dagger factory for SnowBeanDetailPresenter. get builds a new presenter per call and gives it,
 * with one MedalApi taken from the provider, to
 * SnowBeanDetailPresenterMembersInjector.injectRepository. newInstance only runs the constructor,
 * so repository stays null.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnowBeanPresenterFactory implements Factory<SnowBeanDetailPresenter> {
  private final Provider<MedalApi> provider;

  /**
   * The provider is stored unresolved and asked again on each get.
   */
  public SnowBeanPresenterFactory(Provider<MedalApi> provider) {
    this.provider = provider;
  }

  public static SnowBeanPresenterFactory create(Provider<MedalApi> provider) {
    //noinspection NewApi
    return new SnowBeanPresenterFactory(provider);
  }

  /**
   * Proxies {@link SnowBeanDetailPresenter#SnowBeanDetailPresenter()}.
   */
  public static SnowBeanDetailPresenter newInstance() {
    //noinspection NewApi
    return new SnowBeanDetailPresenter();
  }

  @Override
  public SnowBeanDetailPresenter get() {
    SnowBeanDetailPresenter instance = new SnowBeanDetailPresenter();
    SnowBeanDetailPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
