/*
 * Writes a SessionManager into the studentManager field of an EventWebActivity, either obtained
 * from the stored provider in injectMembers or passed directly to injectStudentManager.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventWebInjector implements MembersInjector<EventWebActivity> {
  private final Provider<SessionManager> studentManagerProvider;

  public EventWebInjector(Provider<SessionManager> studentManagerProvider) {
    this.studentManagerProvider = studentManagerProvider;
  }

  public static MembersInjector<EventWebActivity> create(Provider<SessionManager> studentManagerProvider) {
    return new EventWebInjector(studentManagerProvider);
  }

  @Override 
  public void injectMembers(EventWebActivity instance) {
    // Nothing is fetched until this call, because the constructor only keeps the provider.
    instance.studentManager = studentManagerProvider.get();
  }

  public static void injectStudentManager(EventWebActivity instance, SessionManager studentManager) {
    instance.studentManager = studentManager;
  }
}
