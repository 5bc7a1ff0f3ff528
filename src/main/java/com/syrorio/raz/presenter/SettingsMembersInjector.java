/*
 * Dagger MembersInjector that sets VideoListPresenter's videoApi field from an
 * AudioVideoRepository provider. injectMembers resolves the provider on every call and passes the
 * value to the static injectRepository, which writes the field directly and so needs the same
 * package.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMembersInjector implements MembersInjector<VideoListPresenter> {
  private final Provider<AudioVideoRepository> provider;

  public SettingsMembersInjector(Provider<AudioVideoRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<VideoListPresenter> create(
      Provider<AudioVideoRepository> provider) {
    return new SettingsMembersInjector(provider);
  }

  @Override
  public void injectMembers(VideoListPresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(VideoListPresenter instance,
      AudioVideoRepository repository) {
    instance.videoApi = repository;
  }
}
