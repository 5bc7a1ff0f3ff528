/*
 * Supplies VideoPlayerActivity with a presenter through Dagger: injectMembers gets one
 * VideoPresenter from the stored provider, and injectPresenter writes it to the activity's
 * presenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPresenter> presenterProvider;

  public VideoPlayerActivity_MembersInjector(Provider<VideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPresenter> presenterProvider) {
    return new VideoPlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoPlayerActivity instance, VideoPresenter presenter) {
    // Same-package assignment, so presenter must not be private; a null from the provider is
    // stored unchanged.
    instance.presenter = presenter;
  }
}
