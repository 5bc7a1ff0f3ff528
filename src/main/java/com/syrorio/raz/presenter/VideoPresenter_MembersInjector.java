/*
 * Sets the videoRepository field of an already constructed VideoPresenter to an
 * AudioVideoRepository. injectMembers asks the provider for a value on every call and hands it to
 * the static injectRepository, which can also be called directly with a repository already in
 * hand.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPresenter_MembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<AudioVideoRepository> dataProvider;

  public VideoPresenter_MembersInjector(Provider<AudioVideoRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<AudioVideoRepository> dataProvider) {
    return new VideoPresenter_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    injectRepository(instance, dataProvider.get());
  }

  public static void injectRepository(VideoPresenter instance, AudioVideoRepository repository) {
    instance.videoRepository = repository;
  }
}
