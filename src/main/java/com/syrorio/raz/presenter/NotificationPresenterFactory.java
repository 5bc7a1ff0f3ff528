/*
 * Dagger factory for NotificationPresenter. get() builds a presenter with the no-argument
 * constructor and sets its notificationRepository through
 * NotificationPresenterMembersInjector.injectRepository, using one provider value per call.
 * newInstance returns the presenter without that injection, so the field stays unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<NotificationApi> provider;

  public NotificationPresenterFactory(Provider<NotificationApi> provider) {
    this.provider = provider;
  }

  public static NotificationPresenterFactory create(Provider<NotificationApi> provider) {
    return new NotificationPresenterFactory(provider);
  }

  public static NotificationPresenter newInstance() {
    return new NotificationPresenter();
  }

  @Override
  public NotificationPresenter get() {
    NotificationPresenter instance = new NotificationPresenter();
    NotificationPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
