/*
 * Assigns an AudioPresenter and an EventTracker into an AudioCNActivity: the providers passed to
 * create are held first, and values are drawn from them only inside injectMembers. A null provider
 * is not rejected when stored; it fails with a NullPointerException only once injectMembers calls
 * get on it.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.AudioPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioCNInjector implements MembersInjector<AudioCNActivity> {
  private final Provider<AudioPresenter> audioListPresenterProvider;
  private final Provider<EventTracker> eventTrackerProvider;

  public AudioCNInjector(Provider<AudioPresenter> audioListPresenterProvider, Provider<EventTracker> eventTrackerProvider) {
    this.audioListPresenterProvider = audioListPresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<AudioCNActivity> create(Provider<AudioPresenter> audioListPresenterProvider, Provider<EventTracker> eventTrackerProvider) {
    return new AudioCNInjector(audioListPresenterProvider, eventTrackerProvider);
  }

  @Override 
  public void injectMembers(AudioCNActivity instance) {
    // The presenter is resolved before the tracker, so a failure in the presenter provider leaves
    // both fields untouched.
    instance.audioListPresenter = audioListPresenterProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
  }

  public static void injectAudioListPresenter(AudioCNActivity instance, AudioPresenter audioListPresenter) {
    instance.audioListPresenter = audioListPresenter;
  }

  public static void injectEventTracker(AudioCNActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
