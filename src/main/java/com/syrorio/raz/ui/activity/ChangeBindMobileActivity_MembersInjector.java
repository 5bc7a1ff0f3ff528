/*
 * Sets one field on ChangeBindMobileActivity through Dagger: create wraps a SessionManager
 * provider, and injectMembers fetches a value from it and stores it through injectUserManager.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindMobileActivity_MembersInjector implements MembersInjector<ChangeBindMobileActivity> {
  private final Provider<SessionManager> userManagerProvider;

  public ChangeBindMobileActivity_MembersInjector(Provider<SessionManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ChangeBindMobileActivity> create(
      Provider<SessionManager> userManagerProvider) {
    return new ChangeBindMobileActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ChangeBindMobileActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(ChangeBindMobileActivity instance,
      SessionManager userManager) {
    // Plain field write from the same package, so userManager must not be private; a null value is
    // stored as is.
    instance.userManager = userManager;
  }
}
