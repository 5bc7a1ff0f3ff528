/*
 * Dagger members injector for AudioListAdapter2. On injectMembers it takes one LocalStore from its
 * provider and writes it into the adapter's repository field. The static injectRepository lets a
 * caller set that field directly without a provider.
 */
package com.syrorio.raz.adapter;

import com.syrorio.raz.data.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioListAdapterMembersInjector implements MembersInjector<AudioListAdapter2> {
  private final Provider<LocalStore> repositoryProvider;

  public AudioListAdapterMembersInjector(Provider<LocalStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AudioListAdapter2> create(
      Provider<LocalStore> repositoryProvider) {
    return new AudioListAdapterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AudioListAdapter2 instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AudioListAdapter2 instance, LocalStore repository) {
    // A plain field write, possible because repository is package-visible and this class shares
    // the package.
    instance.repository = repository;
  }
}
