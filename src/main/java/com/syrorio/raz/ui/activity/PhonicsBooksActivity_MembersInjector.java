/*
 * Fills PhonicsBooksActivity from a ResultListPresenter provider and a SessionManager provider
 * through Dagger. injectMembers takes one value from each, presenter first, and the static setters
 * store them in presenter8 and userHelper.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ResultListPresenter;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonicsBooksActivity_MembersInjector implements MembersInjector<PhonicsBooksActivity> {
  private final Provider<ResultListPresenter> presenterProvider;

  private final Provider<SessionManager> userHelperProvider;

  public PhonicsBooksActivity_MembersInjector(Provider<ResultListPresenter> presenterProvider,
      Provider<SessionManager> userHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<PhonicsBooksActivity> create(
      Provider<ResultListPresenter> presenterProvider,
      Provider<SessionManager> userHelperProvider) {
    return new PhonicsBooksActivity_MembersInjector(presenterProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(PhonicsBooksActivity instance) {
    // One get per provider on every call to injectMembers.
    injectPresenter(instance, presenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectPresenter(PhonicsBooksActivity instance,
      ResultListPresenter presenter) {
    // The ResultListPresenter ends up in the field named presenter8, so activity code refers to it
    // by that name.
    instance.presenter8 = presenter;
  }

  public static void injectUserHelper(PhonicsBooksActivity instance,
      SessionManager userHelper) {
    // Same-package assignment, so userHelper must not be private.
    instance.userHelper = userHelper;
  }
}
