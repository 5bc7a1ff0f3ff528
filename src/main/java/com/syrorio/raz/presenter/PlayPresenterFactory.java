/*
 * Builds a PlayPresenter for Dagger. get() constructs it with no arguments, reads both providers
 * once and passes the BookRepository and the LocalStore to the members injector's injectRepository
 * and injectSession. Those set courseRepo and userRepo. Each get() returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayPresenterFactory implements Factory<PlayPresenter> {
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<LocalStore> sessionProvider;

    public PlayPresenterFactory(Provider<BookRepository> provider, Provider<LocalStore> provider2) {
        this.repositoryProvider = provider;
        this.sessionProvider = provider2;
    }

    public static PlayPresenterFactory create(Provider<BookRepository> provider, Provider<LocalStore> provider2) {
        return new PlayPresenterFactory(provider, provider2);
    }

    public static PlayPresenter newInstance() {
        return new PlayPresenter();
    }

    @Override
    public PlayPresenter get() {
        PlayPresenter newInstance = newInstance();
        PlayPresenterMembersInjector.injectRepository(newInstance, this.repositoryProvider.get());
        PlayPresenterMembersInjector.injectSession(newInstance, this.sessionProvider.get());
        return newInstance;
    }
}
