/*
 * Builds an AudioPresenter for Dagger. get() creates a bare presenter through the no-argument
 * constructor, then asks the repository provider for an AudioVideoRepository and writes it in
 * through the members injector's static setter. Each call to get() returns a new presenter and
 * asks the provider again.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPresenterFactory implements Factory<AudioPresenter> {
    private final Provider<AudioVideoRepository> repositoryProvider;

    public AudioPresenterFactory(Provider<AudioVideoRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static AudioPresenterFactory create(Provider<AudioVideoRepository> provider) {
        return new AudioPresenterFactory(provider);
    }

    public static AudioPresenter newInstance() {
        return new AudioPresenter();
    }

    @Override
    public AudioPresenter get() {
        AudioPresenter newInstance = newInstance();
        AudioPresenterMembersInjector.injectAudioRepository(newInstance, this.repositoryProvider.get());
        return newInstance;
    }
}
