/*
 * Builds a VideoPresenter for Dagger. get() runs the no-argument constructor, reads the
 * AudioVideoRepository provider once and hands the value to the members injector's
 * injectRepository. It returns a new presenter on each call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenterFactory implements Factory<VideoPresenter> {
    private final Provider<AudioVideoRepository> repositoryProvider;

    public VideoPresenterFactory(Provider<AudioVideoRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static VideoPresenterFactory create(Provider<AudioVideoRepository> provider) {
        return new VideoPresenterFactory(provider);
    }

    public static VideoPresenter newInstance() {
        return new VideoPresenter();
    }

    @Override
    public VideoPresenter get() {
        VideoPresenter newInstance = newInstance();
        VideoPresenter_MembersInjector.injectRepository(newInstance, this.repositoryProvider.get());
        return newInstance;
    }
}
