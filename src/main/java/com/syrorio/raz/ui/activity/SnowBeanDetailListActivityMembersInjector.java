/*
 * Injects a SnowBeanDetailPresenter into the presenter field of a SnowBeanDetailListActivity.
 * injectMembers reads it from the Provider given at construction, and
 * setSnowBeanDetailListPresenter assigns it directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.SnowBeanDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnowBeanDetailListActivityMembersInjector implements MembersInjector<SnowBeanDetailListActivity> {
  private final Provider<SnowBeanDetailPresenter> snowBeanDetailListPresenterProvider;

  public SnowBeanDetailListActivityMembersInjector(Provider<SnowBeanDetailPresenter> snowBeanDetailListPresenterProvider) {
    this.snowBeanDetailListPresenterProvider = snowBeanDetailListPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SnowBeanDetailListActivity> create(Provider<SnowBeanDetailPresenter> snowBeanDetailListPresenterProvider) {
    return new SnowBeanDetailListActivityMembersInjector(snowBeanDetailListPresenterProvider);
  }

  @Override
  public void injectMembers(SnowBeanDetailListActivity instance) {
    // The provider is consulted on every call, so a second injection of the same activity may
    // leave it with a different presenter than the first.
    instance.presenter = snowBeanDetailListPresenterProvider.get();
  }

  public static void setSnowBeanDetailListPresenter(SnowBeanDetailListActivity instance, SnowBeanDetailPresenter snowBeanDetailListPresenter) {
    instance.presenter = snowBeanDetailListPresenter;
  }
}
