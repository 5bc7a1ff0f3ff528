/*
 * Injects the single EventTracker dependency into a CWDictionaryActivity's eventTracker field,
 * taking it from the Provider held since construction. setNetworkHelper assigns a given tracker
 * directly instead.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CWDictionaryActivityMembersInjector implements MembersInjector<CWDictionaryActivity> {
  private final Provider<EventTracker> networkHelperProvider;

  public CWDictionaryActivityMembersInjector(Provider<EventTracker> networkHelperProvider) {
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<CWDictionaryActivity> create(Provider<EventTracker> networkHelperProvider) {
    return new CWDictionaryActivityMembersInjector(networkHelperProvider);
  }

  @Override
  public void injectMembers(CWDictionaryActivity instance) {
    // Calling injectMembers again replaces any tracker set earlier, including one set through
    // setNetworkHelper.
    instance.eventTracker = networkHelperProvider.get();
  }

  public static void setNetworkHelper(CWDictionaryActivity instance, EventTracker networkHelper) {
    instance.eventTracker = networkHelper;
  }
}
