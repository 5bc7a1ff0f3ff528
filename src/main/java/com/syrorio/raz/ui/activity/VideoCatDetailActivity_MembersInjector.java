/*
 * Injects a VideoListPresenter and an EventTracker into VideoCatDetailActivity through Dagger.
 * injectMembers draws one value from each provider, presenter then tracker, and the static setters
 * assign them to the presenter and tracker fields.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.VideoListPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCatDetailActivity_MembersInjector implements MembersInjector<VideoCatDetailActivity> {
  private final Provider<VideoListPresenter> presenterProvider;

  private final Provider<EventTracker> trackerProvider;

  public VideoCatDetailActivity_MembersInjector(
      Provider<VideoListPresenter> presenterProvider, Provider<EventTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VideoCatDetailActivity> create(
      Provider<VideoListPresenter> presenterProvider,
      Provider<EventTracker> trackerProvider) {
    return new VideoCatDetailActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(VideoCatDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // The tracker is fetched only after the presenter has been set, so a failing presenter get
    // leaves tracker unset.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(VideoCatDetailActivity instance,
      VideoListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(VideoCatDetailActivity instance, EventTracker tracker) {
    // A caller can also use this setter on its own to set just the tracker with a value it already
    // has.
    instance.tracker = tracker;
  }
}
