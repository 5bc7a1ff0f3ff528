/*
 * Assigns the AudioVideoRepository field of an AudioPresenter that already exists. injectMembers
 * takes one value from the provider and passes it to the static setter. AudioPresenterFactory also
 * calls that setter directly, so both ways of building a presenter set the field the same way.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPresenterMembersInjector implements MembersInjector<AudioPresenter> {
    private final Provider<AudioVideoRepository> repositoryProvider;

    public AudioPresenterMembersInjector(Provider<AudioVideoRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<AudioPresenter> create(Provider<AudioVideoRepository> provider) {
        return new AudioPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(AudioPresenter audioPresenter) {
        injectAudioRepository(audioPresenter, this.repositoryProvider.get());
    }

    /**
     * Stores the argument as given, null included, so a caller can set the field without going
     * through a provider.
     */
    public static void injectAudioRepository(AudioPresenter audioPresenter, AudioVideoRepository audioVideoRepository) {
        audioPresenter.audioRepo = audioVideoRepository;
    }
}
