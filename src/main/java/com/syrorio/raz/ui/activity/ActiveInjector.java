/*
 * Supplies an ActiveActivity with its ActivatePresenter and EventTracker by writing the fields
 * activatePresenter and analytics directly, so both fields must not be private. injectMembers
 * resolves both from the stored providers on every call, and each of the two static methods sets
 * one field from a ready value.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ActivatePresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveInjector implements MembersInjector<ActiveActivity> {
  private final Provider<ActivatePresenter> activatePresenterProvider;
  private final Provider<EventTracker> analyticsProvider;

  public ActiveInjector(Provider<ActivatePresenter> activatePresenterProvider, Provider<EventTracker> analyticsProvider) {
    this.activatePresenterProvider = activatePresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ActiveActivity> create(Provider<ActivatePresenter> activatePresenterProvider, Provider<EventTracker> analyticsProvider) {
    return new ActiveInjector(activatePresenterProvider, analyticsProvider);
  }

  @Override 
  public void injectMembers(ActiveActivity instance) {
    // get is called afresh on each injectMembers call, so injecting twice may hand the activity
    // different objects, depending on how the binding is scoped.
    instance.activatePresenter = activatePresenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectActivatePresenter(ActiveActivity instance, ActivatePresenter activatePresenter) {
    instance.activatePresenter = activatePresenter;
  }

  public static void injectAnalytics(ActiveActivity instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
