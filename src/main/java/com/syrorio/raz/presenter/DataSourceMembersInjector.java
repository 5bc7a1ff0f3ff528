/*
 * Injects an AudioVideoRepository into an AudioListPresenter's repository field. The instance path
 * resolves the value from its provider on every injectMembers call, while the static injectField
 * lets a caller that already holds a repository assign it with no injector instance.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourceMembersInjector implements MembersInjector<AudioListPresenter> {
  private final Provider<AudioVideoRepository> provider;

  public DataSourceMembersInjector(Provider<AudioVideoRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AudioListPresenter> create(
      Provider<AudioVideoRepository> provider) {
    return new DataSourceMembersInjector(provider);
  }

  @Override
  public void injectMembers(AudioListPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(AudioListPresenter instance, AudioVideoRepository repository) {
    instance.repository = repository;
  }
}
