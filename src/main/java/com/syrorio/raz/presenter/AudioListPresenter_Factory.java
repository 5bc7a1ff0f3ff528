/*
 * Dagger factory that builds AudioListPresenter and supplies its repository from a Provider. get
 * creates the presenter through the no-argument constructor, then hands it and a repository drawn
 * from the provider to DataSourceMembersInjector.injectField, so each get call yields a new
 * presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioListPresenter_Factory implements Factory<AudioListPresenter> {
  private final Provider<AudioVideoRepository> repositoryProvider;

  public AudioListPresenter_Factory(Provider<AudioVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioListPresenter get() {
    AudioListPresenter instance = newInstance();
    DataSourceMembersInjector.injectField(instance, repositoryProvider.get());
    return instance;
  }

  public static AudioListPresenter_Factory create(Provider<AudioVideoRepository> repositoryProvider) {
    return new AudioListPresenter_Factory(repositoryProvider);
  }

  public static AudioListPresenter newInstance() {
    return new AudioListPresenter();
  }
}
