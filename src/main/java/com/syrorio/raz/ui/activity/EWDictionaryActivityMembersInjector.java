/*
 * Supplies an EWDictionaryActivity with its EventTracker: each injectMembers call takes one value
 * from the stored provider, and the static setter writes it to the errorReporter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EWDictionaryActivityMembersInjector implements MembersInjector<EWDictionaryActivity> {
  private final Provider<EventTracker> provider;

  public EWDictionaryActivityMembersInjector(Provider<EventTracker> provider) {
    this.provider = provider;
  }

  public static MembersInjector<EWDictionaryActivity> create(Provider<EventTracker> provider) {
    return new EWDictionaryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(EWDictionaryActivity instance) {
    injectErrorReporter(instance, provider.get());
  }



  /**
   * Assigns directly with no null check, so passing null clears the field.
   */
  public static void injectErrorReporter(EWDictionaryActivity instance, EventTracker errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
