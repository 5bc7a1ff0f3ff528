/*
 * Dagger factory that builds a WordTransPresenter3 with its no-arg constructor, then sets its
 * dictRepository field by passing a WordService from profileProvider to
 * WordTransPresenter3MembersInjector.injectProfile; each get call yields a new instance.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordTransPresenter3Factory implements Factory<WordTransPresenter3> {
    private final Provider<WordService> profileProvider;

    public WordTransPresenter3Factory(Provider<WordService> profileProvider) {
        this.profileProvider = profileProvider;
    }

    public static WordTransPresenter3Factory create(Provider<WordService> profileProvider) {
        return new WordTransPresenter3Factory(profileProvider);
    }

    public static WordTransPresenter3 newInstance() {
        return new WordTransPresenter3();
    }

    @Override
    public WordTransPresenter3 get() {
        WordTransPresenter3 instance = newInstance();
        WordTransPresenter3MembersInjector.injectProfile(instance, profileProvider.get());
        return instance;
    }
}
