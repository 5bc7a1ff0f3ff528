/*
 * Dagger members injector that writes a WordService into WordTransPresenter3's dictRepository
 * field; injectMembers pulls a value from profileProvider per call, and the static injectProfile,
 * also used by WordTransPresenter3Factory, does the assignment.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordTransPresenter3MembersInjector implements MembersInjector<WordTransPresenter3> {
    private final Provider<WordService> profileProvider;

    public WordTransPresenter3MembersInjector(Provider<WordService> profileProvider) {
        this.profileProvider = profileProvider;
    }

    public static MembersInjector<WordTransPresenter3> create(Provider<WordService> profileProvider) {
        return new WordTransPresenter3MembersInjector(profileProvider);
    }

    @Override
    public void injectMembers(WordTransPresenter3 instance) {
        injectProfile(instance, profileProvider.get());
    }


    public static void injectProfile(WordTransPresenter3 instance,
                                     WordService profile) {
        instance.dictRepository = profile;
    }
}
