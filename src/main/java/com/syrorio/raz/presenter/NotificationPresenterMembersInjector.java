/*
 * Sets a NotificationPresenter's notificationRepository field to a NotificationApi from a Dagger
 * Provider. injectMembers fetches one value on each call and delegates to the static
 * injectRepository. NotificationPresenterFactory also calls injectRepository directly right after
 * constructing a presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NotificationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPresenterMembersInjector implements dagger.MembersInjector<NotificationPresenter> {
  private final Provider<NotificationApi> provider;

  public NotificationPresenterMembersInjector(Provider<NotificationApi> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<NotificationPresenter> create(Provider<NotificationApi> provider) {
    return new NotificationPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(NotificationPresenter instance,
      NotificationApi repository) {
    instance.notificationRepository = repository;
  }
}
