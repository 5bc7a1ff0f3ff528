/*
 * Assigns an EventDetailPresenter to the presenter field of an EventWeekActivity. injectMembers
 * draws it from the provider held since construction, and injectPresenter takes it as an argument.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.EventDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventWeekInjector implements MembersInjector<EventWeekActivity> {
  private final Provider<EventDetailPresenter> presenterProvider;

  public EventWeekInjector(Provider<EventDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventWeekActivity> create(Provider<EventDetailPresenter> presenterProvider) {
    return new EventWeekInjector(presenterProvider);
  }

  @Override 
  public void injectMembers(EventWeekActivity instance) {
    // A provider that returns null leaves presenter null, since nothing here checks the value.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EventWeekActivity instance, EventDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
