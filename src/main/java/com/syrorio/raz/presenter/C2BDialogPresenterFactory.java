/*
 * Dagger factory that builds a C2BDialogPresenter and injects its three dependencies. get() calls
 * the no-argument constructor, then passes one value from each provider to the matching static
 * method of C2BDialogMembersInjector, so every call yields a new presenter. newInstance skips
 * injection and returns a presenter whose injected fields are still unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class C2BDialogPresenterFactory implements Factory<C2BDialogPresenter> {
  private final Provider<UserService> accountProvider;

  private final Provider<NotificationApi> userProvider;

  private final Provider<LocalStore> studentProvider;

  public C2BDialogPresenterFactory(Provider<UserService> accountProvider,
      Provider<NotificationApi> userProvider, Provider<LocalStore> studentProvider) {
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.studentProvider = studentProvider;
  }

  public static C2BDialogPresenterFactory create(Provider<UserService> accountProvider,
      Provider<NotificationApi> userProvider, Provider<LocalStore> studentProvider) {
    return new C2BDialogPresenterFactory(accountProvider, userProvider, studentProvider);
  }

  public static C2BDialogPresenter newInstance() {
    return new C2BDialogPresenter();
  }

  @Override
  public C2BDialogPresenter get() {
    C2BDialogPresenter instance = new C2BDialogPresenter();
    // Each provider is asked for exactly one value per get() call, in this order.
    C2BDialogMembersInjector.injectUserField(instance, accountProvider.get());
    C2BDialogMembersInjector.injectNotificationField(instance, userProvider.get());
    C2BDialogMembersInjector.injectStoreField(instance, studentProvider.get());
    return instance;
  }
}
