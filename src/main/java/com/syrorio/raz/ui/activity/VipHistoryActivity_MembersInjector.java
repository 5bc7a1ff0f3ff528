/*
 * Supplies VipHistoryActivity with a presenter through Dagger: create keeps an OrderListPresenter
 * provider, and injectMembers takes one presenter from it and stores it as historyPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipHistoryActivity_MembersInjector implements MembersInjector<VipHistoryActivity> {
  /**
   * Source of the activity's historyPresenter.
   */
  private final Provider<OrderListPresenter> historyPresenterProvider;

  public VipHistoryActivity_MembersInjector(
      Provider<OrderListPresenter> historyPresenterProvider) {
    this.historyPresenterProvider = historyPresenterProvider;
  }

  public static MembersInjector<VipHistoryActivity> create(
      Provider<OrderListPresenter> historyPresenterProvider) {
    return new VipHistoryActivity_MembersInjector(historyPresenterProvider);
  }

  @Override
  public void injectMembers(VipHistoryActivity instance) {
    // A single get per call; injecting the same activity twice replaces historyPresenter with the
    // second value.
    injectHistoryPresenter(instance, historyPresenterProvider.get());
  }

  public static void injectHistoryPresenter(VipHistoryActivity instance,
      OrderListPresenter historyPresenter) {
    instance.historyPresenter = historyPresenter;
  }
}
