/*
 * Hands a ShareDialogActivity its EventTracker through the eventTracker field, either drawn from
 * the held provider in injectMembers or passed straight to injectEventTracker.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogInjector implements MembersInjector<ShareDialogActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ShareDialogInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ShareDialogActivity> create(Provider<EventTracker> eventTrackerProvider) {
    return new ShareDialogInjector(eventTrackerProvider);
  }

  @Override 
  public void injectMembers(ShareDialogActivity instance) {
    // The provider is consulted on every call and never when the injector is constructed.
    instance.eventTracker = eventTrackerProvider.get();
  }

  public static void injectEventTracker(ShareDialogActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
